package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

/**
 * A picture whose HD appointment changed on one screen (its id and new hdImgFlag), for the other
 * screens showing it. Two entries are the same picture when their ids match.
 */
class PictureState(val id: Int, var hdImgFlag: Int) {

    override fun equals(other: Any?): Boolean = other is PictureState && other.id == id

    override fun hashCode(): Int = id
}
