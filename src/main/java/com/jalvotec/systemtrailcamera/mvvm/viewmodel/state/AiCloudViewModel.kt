/*
 * Plain bindable state with no logic: a time label, an integer mode, a replaceable filter bean and
 * a filter count starting at 0.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class AiCloudViewModel : BaseViewModel() {
    val timeText = StringObservableField()
    val mModel = IntObservableField()
    var aiCloudFilterBean = AiCloudFilterBean()
    var filterCount = IntObservableField(0)
}
