package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

/**
 * A change made to one cloud picture (id) on one screen that the lists of the other screens take
 * over through PictureStateViewModel: the state of its HD request (hdImgFlag: 1 being made, 3 failed). Two changes of the same picture are equal, so a set keeps
 * one per picture.
 */
class PictureState(val id: Int, var hdImgFlag: Int) {

    override fun equals(other: Any?): Boolean = other is PictureState && other.id == id

    override fun hashCode(): Int = id
}
