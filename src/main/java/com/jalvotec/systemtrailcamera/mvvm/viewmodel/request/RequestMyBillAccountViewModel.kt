/*
 * Fetches the current user's bill account through the device service and exposes the outcome as a
 * ResultState in LiveData for observers.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MyBilAccountResp
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestMyBillAccountViewModel: BaseViewModel() {
    /**
     * getBill posts each request's result state here, so observers should subscribe before calling
     * it.
     */
    var mBillAccountResult: MutableLiveData<ResultState<MyBilAccountResp>> = MutableLiveData()

    fun getBill() {
        // The user ID is read from MyPreference on every call, not cached.
        request({ deviceService.getBill(MyPreference.getInstance().userID) }, mBillAccountResult, false)
    }
}
