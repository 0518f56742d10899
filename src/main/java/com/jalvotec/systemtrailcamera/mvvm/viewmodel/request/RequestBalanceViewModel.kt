/*
 * Fetches the signed-in user's balance. getBalance turns the stored user ID into a string and
 * passes it to deviceService.queryBalance. The result lands in mBalanceResult. It passes false as
 * the request helper's third argument, where the other request view models pass true.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.QueryBalance
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestBalanceViewModel : BaseViewModel() {
    var mBalanceResult = MutableLiveData<ResultState<QueryBalance>>();

    fun getBalance() {
        request({deviceService.queryBalance(MyPreference.getInstance().userID.toString())}, mBalanceResult, false)
    }
}
