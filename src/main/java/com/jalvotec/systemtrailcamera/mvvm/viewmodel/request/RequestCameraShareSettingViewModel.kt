/*
 * Sends two per-device share settings to the social service. Each call posts its ResultState into
 * its own LiveData, so observers can tell the two results apart.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareSettingViewModel : BaseViewModel(){
    var mChangeDeviceAutoSettleResult = MutableLiveData<ResultState<Any>>()
    var mChangeDeviceShareSetResult = MutableLiveData<ResultState<Any>>()

    fun changeDeviceAutoSettle(did:Int,autoSettle:Int){
        // Passing true asks the request helper to show a loading dialog until the call finishes.
        request({ socialService.changeDeviceAutoSettle(did,autoSettle) },mChangeDeviceAutoSettleResult,true)
    }

    fun changeDeviceShareSet(did:Int, shareSwitch:Int){
        request({ socialService.changeDeviceShareSet(did,shareSwitch) },mChangeDeviceShareSetResult,true)
    }
}
