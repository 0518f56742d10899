/*
 * Holds live-stream screen state: the recording state (starting at 2), the connection state
 * (starting at 1) and the screen orientation, which starts as Configuration.ORIENTATION_PORTRAIT.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import android.content.res.Configuration
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

class LiveStreamStateViewModel : BaseViewModel() {

    // 录制状态
    val recordState: IntObservableField = IntObservableField(2)

    // 连接状态
    val connectState: IntObservableField = IntObservableField(1)

    // 屏幕方向
    val screenOrientation: IntObservableField = IntObservableField(Configuration.ORIENTATION_PORTRAIT)
}
