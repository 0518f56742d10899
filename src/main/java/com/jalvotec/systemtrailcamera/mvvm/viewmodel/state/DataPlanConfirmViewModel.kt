/*
 * Holds the observable state that a data-plan confirmation screen binds to: the camera name, the
 * chosen PlanItem with its descriptive text and dates, the current plan and its end time, the
 * balance, and the bottom button's label and enabled flag.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.databinding.ObservableField
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.DoubleObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * There are no methods, so the screen that owns this model fills every field; only cameraName and
 * isEnable are given starting values.
 */
class DataPlanConfirmViewModel: BaseViewModel() {

    // 摄像头名称
    val cameraName = StringObservableField("")

    // 当前选择的套餐
    val selectPlan: ObservableField<PlanItem> = ObservableField()

    // 当前套餐
    val currentPlan: StringObservableField = StringObservableField()

    // 当前选择套餐描述
    val selectTextPlan: StringObservableField = StringObservableField()

    // 底部按钮文本
    val btnText: StringObservableField = StringObservableField()

    // 当前结束时间
    val currentEndTime: StringObservableField = StringObservableField()

    // 选择结束时间
    val selectEndTime: StringObservableField = StringObservableField()

    // 选择开始时间
    val selectStartTime: StringObservableField = StringObservableField()

    // 余额
    val balance = DoubleObservableField()

    //是否可以点击底部按钮
    val isEnable: BooleanObservableField = BooleanObservableField(false)

}
