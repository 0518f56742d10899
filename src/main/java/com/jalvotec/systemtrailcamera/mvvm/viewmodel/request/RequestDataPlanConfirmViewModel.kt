/*
 * Holds the data-plan screen's network requests. Each public method starts one transactionService
 * call through the library's request helper. Each outcome is posted as a ResultState into the
 * LiveData field of matching type, which observers watch for loading, success or error. The calls
 * share no other state and may run in any order.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DataPlanSub
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanTimeResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestDataPlanConfirmViewModel : BaseViewModel() {
    var mPlanResult = MutableLiveData<ResultState<DataPlanSub>>()
    /**
     * Filled only by queryPlanBydid, with the plan found for the given device id.
     */
    var mDeviceDataPlanResult = MutableLiveData<ResultState<DeviceDataPlan>>()
    var mBuyPlanByCoinsResult = MutableLiveData<ResultState<PlaySuccessResp>>()
    var mPlanTimeResult = MutableLiveData<ResultState<PlanTimeResp>>()

    /**
     * 根据设备id查询计划
     */
    fun queryPlanBydid(did: String) {
        // Passes false for the helper's loading-dialog flag, so this lookup shows no dialog,
        // unlike the purchase and plan-time requests below.
        request({ transactionService.queryPlanBydid(did) }, mDeviceDataPlanResult, false)
    }

    //用金币购买计划
    fun buyPlanByCoins(did: String, planId: String, type: String) {
        // The three strings go to the service unchanged; the response arrives in
        // mBuyPlanByCoinsResult.
        request({ transactionService.buyPlanByCoins(did, planId, type) }, mBuyPlanByCoinsResult, true)
    }

    //获取计划时间
    fun getPlanTime(planId: String) {
        request({ transactionService.getPlanTime(planId) }, mPlanTimeResult, true)
    }


}
