/*
 * Loads the invite records of one device, identified by did together with the stored area id, and
 * posts the CameraShareInviteResp list as a ResultState to mInviteRecordResult.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareInviteRecordViewModel  : BaseViewModel() {
    /**
     * Holds no value until getInviteRecord runs; every call reports into this same LiveData.
     */
    var mInviteRecordResult = MutableLiveData<ResultState<List<CameraShareInviteResp>>>()

    fun getInviteRecord(did:Int) {
        request({
            socialService.getInviteRecord(did,MyPreference.getInstance().areaId.toInt());              }, mInviteRecordResult, true)
    }

}
