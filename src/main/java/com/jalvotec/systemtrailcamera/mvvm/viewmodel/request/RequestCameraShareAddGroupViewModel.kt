/*
 * Sends a create-group request through socialService with a device id and a group name, and
 * publishes the outcome as a ResultState in mCreateGroupResult for observers.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 摄像机分享--》创建分组
 */
class RequestCameraShareAddGroupViewModel : BaseViewModel() {

    /**
     * Observers read the success or failure of createGroup here, and the payload is untyped Any.
     */
    var mCreateGroupResult = MutableLiveData<ResultState<Any>>()
    fun createGroup(did: Int, groupName: String) {
        request(
            { socialService.createGroup(did, groupName) },
            mCreateGroupResult,
            true
        )
    }


}
