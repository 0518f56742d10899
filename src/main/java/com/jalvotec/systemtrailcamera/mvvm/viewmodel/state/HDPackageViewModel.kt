/*
 * Backs an HD package purchase screen. getHdList and getBalance_2 each run one network call
 * through the library's request helper, which posts the outcome as a ResultState into
 * mHdListResult or mBalanceResult for the screen to observe. The remaining observable fields hold
 * the chosen HdListResp, its price as a number and as text, the balance, the agree flag and the
 * package type shown, and are set from outside.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdListResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.QueryBalance
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.DoubleObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 高清套餐视图模型
 */
class HDPackageViewModel : BaseViewModel() {

    // 当前显示的套餐类型
    val currentType: IntObservableField = IntObservableField()

    // 是否已点击同意四款套餐
    val isAgree: BooleanObservableField = BooleanObservableField(false)

    // 当前选择套餐页面显示的费用
    val selectPlanPriceText: StringObservableField = StringObservableField()

    // 余额
    val balance = DoubleObservableField()

    // 获取套餐列表结果
    var mHdListResult: MutableLiveData<ResultState<List<HdListResp>>> = MutableLiveData()

    // 余额查询结果
    var mBalanceResult: MutableLiveData<ResultState<QueryBalance>> = MutableLiveData()

    // 当前选择的流量套餐
    val selectPlan: ObservableField<HdListResp> = ObservableField()

    // 当前选择套餐费用
    val selectPlanPrice: DoubleObservableField = DoubleObservableField()


    /**
     *  获取高清套餐列表
     */
    fun getHdList() {
        // The user ID is read from MyPreference when the call is made, so the request uses
        // whatever ID is stored at that moment.
        request({
            transactionService.getHdList(Constant.APP_TYPE, MyPreference.getInstance().userID)
        }, mHdListResult, true)
    }

    /**
     * 获取余额
     */
    fun getBalance_2() {
        // queryBalance takes the user ID as a String, so toString() is applied here. Its result
        // goes to mBalanceResult, kept apart from the plan list.
        request({
            deviceService.queryBalance(MyPreference.getInstance().userID.toString())
        }, mBalanceResult, true)
    }


}
