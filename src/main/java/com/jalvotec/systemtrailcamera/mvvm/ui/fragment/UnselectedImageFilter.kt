/*
 * Predicate that is true for images whose id is not in currentIds; an empty set lets every image
 * pass.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

class UnselectedImageFilter(private val currentIds: Set<Int>) : (UserDeviceImage) -> Boolean {
    override fun invoke(it: UserDeviceImage): Boolean {
        return !currentIds.contains(it.id)
    }

}
