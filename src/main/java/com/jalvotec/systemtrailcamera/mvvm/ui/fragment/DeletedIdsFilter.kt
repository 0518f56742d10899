/*
 * Predicate that matches an image whose id is in the given set of deleted ids; any Set
 * implementation is accepted.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

internal class DeletedIdsFilter(private val deletedIds: Set<Int>) : (UserDeviceImage) -> Boolean {
    override fun invoke(item: UserDeviceImage): Boolean {
        return deletedIds.contains(item.id)
    }
}
