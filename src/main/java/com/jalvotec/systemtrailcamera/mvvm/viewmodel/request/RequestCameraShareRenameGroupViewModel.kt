/*
 * Sends a group rename to the social service and posts loading, success or error into
 * mModifyGroupNameResult for observers.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareRenameGroupViewModel: BaseViewModel() {
    var mModifyGroupNameResult = MutableLiveData<ResultState<Any>>()

    fun modifyGroupName(groupid:Int,groupName:String){
        // The service takes the name before the id, so keep this argument order.
        request({ socialService.modifyGroupName(groupName,groupid) },mModifyGroupNameResult,true)
    }
}
