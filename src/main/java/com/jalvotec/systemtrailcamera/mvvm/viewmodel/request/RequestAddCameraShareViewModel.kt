/*
 * Sends camera-share requests through socialService. scanCode loads a CameraScanResp for a scanned
 * code into mAddShareCameraResult. sendScanApply takes a CameraScanResp, such as the one scanCode
 * yields, and posts it as a JSON body with the stored user ID and token. Its result goes to
 * msSendScanApplyResult.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @name RequestAddCameraShareViewModel
 * @package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request
 */
class RequestAddCameraShareViewModel : BaseViewModel() {
    var mAddShareCameraResult = MutableLiveData<ResultState<CameraScanResp>>();
    var msSendScanApplyResult = MutableLiveData<ResultState<Any>>();

    fun scanCode(codeInfo: String) {
        request({ socialService.scanCode(codeInfo) }, mAddShareCameraResult, true)
    }

    fun sendScanApply(
        message: String,
        map: CameraScanResp
    ) {
        // The message is written into the passed object itself, so the caller's CameraScanResp
        // still holds it after the call returns.
        map.message = message
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
        request(
            { socialService.sendScanApply(body, MyPreference.getInstance().userID, MyPreference.getInstance().userToken) },
            msSendScanApplyResult,
            true
        )
    }
}
