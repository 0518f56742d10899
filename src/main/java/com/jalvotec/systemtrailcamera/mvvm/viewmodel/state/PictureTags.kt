package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

/**
 * A picture whose tags changed on one screen (its id and new tags), for the other screens showing
 * it. Two entries are the same picture when their ids match.
 */
class PictureTags(val id: Int, var tags: ArrayList<UserDeviceImage.ImgTag>) {

    override fun equals(other: Any?): Boolean = other is PictureTags && other.id == id

    override fun hashCode(): Int = id
}
