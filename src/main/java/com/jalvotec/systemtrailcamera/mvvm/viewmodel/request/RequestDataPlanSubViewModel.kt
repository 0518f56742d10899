/*
 * Wraps each data-plan and transaction call of transactionService in the shared request helper,
 * which publishes the call's ResultState into a LiveData kept for that operation for the UI to
 * observe. Calls made for the current user read the user ID from MyPreference when the request
 * runs, not when the view model is created. Overlapping calls of one method report into the same
 * LiveData in completion order.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DataPlanSub
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanTimeResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestDataPlanSubViewModel : BaseViewModel() {

    /**
     * These holders are var, so reassigning one leaves observers attached to the old instance
     * without later results.
     */
    var mPlanResult = MutableLiveData<ResultState<DataPlanSub>>()
    var mDeviceDataPlanResult = MutableLiveData<ResultState<DeviceDataPlan>>()
    var mBuyPlanByCoinsResult = MutableLiveData<ResultState<PlaySuccessResp>>()
    var mPlanTimeResult = MutableLiveData<ResultState<PlanTimeResp>>()
    val mQueryUserPlanResult = MutableLiveData<ResultState<List<DeviceDataPlan>>>()
    val mTakeEffectResult = MutableLiveData<ResultState<Any>>()

    fun getPlanList(did: Int) {

        request({ transactionService.getPlanList(Constant.APP_TYPE, did, MyPreference.getInstance().userID) }, mPlanResult, true)
    }

    fun queryPlanBydid(did: String) {
        // This is the only call here that passes false as request's third argument, and its did is
        // a String while getPlanList and activeQueuePlan take an Int.
        request({ transactionService.queryPlanBydid(did) }, mDeviceDataPlanResult, false)
    }

    fun buyPlanByCoins(did: String, planId: String, type: String) {

        request({
            transactionService.buyPlanByCoins(did, planId, type)
        }, mBuyPlanByCoinsResult, true)
    }

    fun getPlanTime(planId: String) {
        request({
            transactionService.getPlanTime(planId)
        }, mPlanTimeResult, true)
    }

    fun queryUserPlanApp() {
        request({
            transactionService.queryUserPlanApp(
                MyPreference.getInstance().userID
            )
        }, mQueryUserPlanResult, true)
    }

    /**
     * The result is typed Any, so observers can react to success or failure but get no typed
     * payload.
     */
    fun activeQueuePlan(did: Int, queueId: Int) {
        request({
            transactionService.activeQueuePlan(did, queueId, MyPreference.getInstance().userID)
        }, mTakeEffectResult, true)
    }

}
