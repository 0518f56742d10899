/*
 * Sends a camera-share invitation email through socialService and posts the outcome as a
 * ResultState to mSendShareEmailResult, which callers observe after calling sendShareEmail.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareInviteEmailViewModel : BaseViewModel() {
    var mSendShareEmailResult = MutableLiveData<ResultState<Any>>()

    fun sendShareEmail(did:Int,groupNum:String,email:String,permiss:String,pointName:String,msg:String) {
        request({
            // The area id is read from MyPreference on every call, so a change to it applies to
            // the next send.
            socialService.sendShareEmail(Constant.APP_TYPE,did,groupNum,email,
                MyPreference.getInstance().areaId.toInt(), permiss, pointName, msg);              }, mSendShareEmailResult, true)
    }

}
