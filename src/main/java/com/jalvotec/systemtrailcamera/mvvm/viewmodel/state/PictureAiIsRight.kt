package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

/**
 * A change made to one cloud picture (id) on one screen that the lists of the other screens take
 * over through PictureStateViewModel: whether the user confirmed its species (isRight). Two changes of the same picture are equal, so a set keeps
 * one per picture.
 */
class PictureAiIsRight(val id: Int, var isRight: Int) {

    override fun equals(other: Any?): Boolean = other is PictureAiIsRight && other.id == id

    override fun hashCode(): Int = id
}
