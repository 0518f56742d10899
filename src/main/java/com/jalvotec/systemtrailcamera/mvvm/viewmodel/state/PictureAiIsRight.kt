package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

/**
 * A picture whose AI result the user marked right or wrong on one screen (its id and isRight), for
 * the other screens showing it. Two entries are the same picture when their ids match.
 */
class PictureAiIsRight(val id: Int, var isRight: Int) {

    override fun equals(other: Any?): Boolean = other is PictureAiIsRight && other.id == id

    override fun hashCode(): Int = id
}
