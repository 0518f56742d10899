/*
 * Sends device verification, binding, time and naming calls to deviceService through the request
 * extension, and each method reports its outcome as a ResultState in its own MutableLiveData
 * field. Callers observe those fields. The view model keeps no other state and does not enforce
 * any call order, so steps such as verifying before binding are up to the caller. The user ID and
 * token come from MyPreference inside each request lambda.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalvotec.systemtrailcamera.entity.AddCameraBean
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindApBean
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference

import java.util.TimeZone

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestNameCameraViewModel: BaseViewModel() {
    var mVerifyBindingResult= MutableLiveData<ResultState<Any?>>()
    var mSetDeviceInfoResult= MutableLiveData<ResultState<Any?>>()
    var mBindDeviceResult= MutableLiveData<ResultState<AddCameraBean>>()
    var mNewSetTimeResult= MutableLiveData<ResultState<Any?>>()
    var mApBindResult= MutableLiveData<ResultState<BindApBean>>()
    var mApChangeNameResult= MutableLiveData<ResultState<Any?>>()
    fun verifyBinding(code: String) {
        request({
            deviceService.verifyBinding(code,Constant.APP_TYPE.toString())
        }, mVerifyBindingResult,true)
    }
    fun bindDevice(code: String,name: String) {
        request({
            // Sends the phone's GMT offset from DateUtil and the default zone ID, such as
            // "Europe/Berlin", so the device can set its clock during binding.
            deviceService.bindDevice(code, Constant.APP_TYPE.toString(), name, "", "", DateUtil.getOffsetGMT().toString(), TimeZone.getDefault().id)
        }, mBindDeviceResult,true)
    }
    fun newSetTime(id:Int) {
        request({
            // The offset is read again on every call, so a timezone change between binding and
            // this call is picked up.
            deviceService.newSetTime(DateUtil.getOffsetGMT().toString(), id.toString())
        }, mNewSetTimeResult,true)
    }
    fun setDeviceInfo(pointname:String,dserial:String) {
        request({
            deviceService.setDeviceInfo(pointname, dserial, MyPreference.getInstance().userID)
        }, mSetDeviceInfoResult,true)
    }

    fun apDeviceBind(codeInfo: String, deviceName: String) {
        request({
            // The map keys are the field names the bind endpoint receives.
            val map = mapOf(Pair("codeInfo",codeInfo),
                Pair("deviceName",deviceName))
            deviceService.apDeviceBind(map,MyPreference.getInstance().userToken,MyPreference.getInstance().userID.toString())
        }, mApBindResult,true)
    }
    fun modifyDeviceName(deviceName: String,did:String) {
        request({
            // The argument order here is did first, then deviceName, which is the reverse of this
            // method's own parameters.
            deviceService.modifyDeviceName(did,deviceName)
        }, mApChangeNameResult,true)
    }
}
