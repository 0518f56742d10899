/*
 * Predicate that is true for any image whose id equals the id of the image given at construction.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

/**
 * 选择对应图片过滤器
 */
class SameImageIdFilter(private val addedItem: UserDeviceImage) : (UserDeviceImage) -> Boolean {
    override fun invoke(it: UserDeviceImage): Boolean {
        return it.id == addedItem.id
    }

}
