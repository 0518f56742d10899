/*
 * Holds the same fields as AiCloudViewModel except the filter count, with no logic: time label,
 * integer mode and a replaceable filter bean.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class CameraCloudFileViewModel : BaseViewModel() {
    val timeText = StringObservableField()
    val mModel = IntObservableField()
    var aiCloudFilterBean = AiCloudFilterBean()
}
