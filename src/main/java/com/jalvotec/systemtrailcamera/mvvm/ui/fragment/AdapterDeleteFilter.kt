/*
 * Predicate that is true exactly when an image's id is in the supplied set of ids marked for
 * deletion.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

internal class AdapterDeleteFilter(private val deleteList: HashSet<Int>) : (UserDeviceImage) -> Boolean {
    override fun invoke(item: UserDeviceImage): Boolean {
        return deleteList.contains(item.id)
    }
}
