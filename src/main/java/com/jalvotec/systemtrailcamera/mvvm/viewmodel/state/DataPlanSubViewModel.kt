/*
 * Holds the bindable state of a data-plan purchase screen. It keeps the plan lists grouped as
 * monthly, package and yearly offers, plus a welfare plan that is shown and clicked through its
 * own flags. It also holds the PlanItem the user chose, with its price both as a number and as
 * display text, the device's current plan as text and as a DevicePlanVO, and the balance.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.databinding.ObservableField
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.DoubleObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

/**
 * There are no methods, so every field is set and read by the screen. isAgree, isShowWelfarePlan
 * and isClickWelfare start false, and each ObservableField holds null until it is set.
 */
class DataPlanSubViewModel : BaseViewModel() {
    // 当前显示的套餐类型
    val currentType: IntObservableField = IntObservableField()

    // 是否已点击同意四款套餐
    val isAgree: BooleanObservableField = BooleanObservableField(false)

    // 是否显示福利套餐
    val isShowWelfarePlan: BooleanObservableField = BooleanObservableField(false)

    // 福利套餐
    val welfarePlan: ObservableField<PlanItem> = ObservableField()

    // 当前选择套餐费用
    val selectPlanPrice: DoubleObservableField = DoubleObservableField()

    // 当前选择套餐页面显示的费用
    val selectPlanPriceText: StringObservableField = StringObservableField()

    // 当前套餐
    val currentPlan: StringObservableField = StringObservableField()

    // 当前套餐
    val currentPlanItem: ObservableField<DevicePlanVO> = ObservableField()

    // 当前选择的流量套餐
    val selectPlan: ObservableField<PlanItem> = ObservableField()

    // 每月优惠
    val monthlyData: ObservableField<List<PlanItem>> = ObservableField()

    // 分量套餐
    val packageData: ObservableField<List<PlanItem>> = ObservableField()

    // 每年优惠
    val yearData: ObservableField<List<PlanItem>> = ObservableField()

    // 余额
    val balance = DoubleObservableField()

    // 是否点击了福利套餐
    val isClickWelfare:BooleanObservableField = BooleanObservableField(false)
}
