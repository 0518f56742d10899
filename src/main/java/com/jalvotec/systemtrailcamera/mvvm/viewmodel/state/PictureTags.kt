package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

/**
 * A change made to one cloud picture (id) on one screen that the lists of the other screens take
 * over through PictureStateViewModel: its tags. Two changes of the same picture are equal, so a set keeps
 * one per picture.
 */
class PictureTags(val id: Int, var tags: List<UserDeviceImage.ImgTag>) {

    override fun equals(other: Any?): Boolean = other is PictureTags && other.id == id

    override fun hashCode(): Int = id
}
