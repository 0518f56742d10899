/*
 * Loads the current user's subscription data. Both methods read the user ID from MyPreference when
 * called and hand a service call to the request helper, which posts the ResultState into the
 * matching LiveData field. queryPlanByUid goes through transactionService, while getFreePlanNoti
 * goes through deviceService.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.app.network.transactionService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraPlanInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.FreePlanNotiBean
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Describe : 请求订阅ViewModel
 */
class RequestSubscriptionViewModel :
    BaseViewModel() {
    var mQueryPlanByUidResult = MutableLiveData<ResultState<CameraPlanInfo>>()
    /**
     * Fed only by getFreePlanNoti and kept apart from the plan result, so each call is observed on
     * its own.
     */
    var mFreePlanNotiResult = MutableLiveData<ResultState<FreePlanNotiBean>>()


    /**
     * 查询用户已订购的套餐
     */
    fun queryPlanByUid() {
        request(
            block = { transactionService.queryPlanByUid(userId = MyPreference.getInstance().userID) },
            resultState = mQueryPlanByUidResult
        )
    }

    /**
     * 获取免费套餐通知
     */
    fun getFreePlanNoti() {
        // Passes isShowDialog = false, unlike queryPlanByUid.
        request(
            block = { deviceService.getFreePlanNoti(uid = MyPreference.getInstance().userID) },
            resultState = mFreePlanNotiResult,
            isShowDialog = false
        )
    }

}
