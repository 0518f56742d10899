package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

/**
 * Selection state is mutable and starts unselected; name is left to each subclass.
 */
abstract class MultiSelectEntity{
    abstract val name: String
    var isSelect: Boolean = false

    // Also called in its setter form (setSelect(...)).
    @JvmName("select")
    fun setSelect(select: Boolean) {
        isSelect = select
    }
}
