/*
 * Holds an integer selector and a notification count for data binding, and fetches share
 * notifications into mCameraShareNotifyResult, which observers read as a ResultState.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareNotifyResp
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class AiCloudAndGalleryManagerViewModel : BaseViewModel() {
    val mCurrentType: IntObservableField = IntObservableField(0)
    var mCameraShareNotifyResult: MutableLiveData<ResultState<CameraShareNotifyResp>> =
        MutableLiveData()
    var notifyCount = IntObservableField(0)

    fun getShareNotify() {
        // request runs this suspend call in the view model's scope and posts its outcome as
        // success or error; area id and user name are read from MyPreference on every call, and
        // the false flag keeps the loading dialog off.
        request(
            { socialService.getShareNotify(Constant.APP_TYPE, MyPreference.getInstance().areaId.toInt(), MyPreference.getInstance().userName) },
            mCameraShareNotifyResult,
            false
        )
    }
}
