/*
 * Tracks a file list's edit mode: whether editing is on, whether the bottom edit bar shows, the
 * header title, and which operation was chosen.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class FileOperationViewModel : BaseViewModel() {

    /**
     * Operation codes stored in currentType, where UNSELECT (0) means no operation is chosen.
     */
    companion object {
        // 操作类型
        const val UNSELECT = 0
        const val SHARE = 1
        const val TAG = 2
        const val HD = 3
        const val DOWNLOAD = 4
        const val DELETE = 5
    }

    // 是否在编辑模式
    val isEditModel = BooleanObservableField()

    // 底部编辑栏是否显示
    val isBottomEditShow = BooleanObservableField()

    // 当前点击状态
    val currentType = IntObservableField()

    // 头部标题
    val titleText = StringObservableField()

}
