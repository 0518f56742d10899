/*
 * Fetches share applications by querying the notification list with the fixed arguments 30 and 0,
 * posting the QueryNotiByTypeBean list as a ResultState to mShareApplyListResult.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareMyApplyViewModel: BaseViewModel() {
    var mShareApplyListResult = MutableLiveData<ResultState<List<QueryNotiByTypeBean>>>()

    fun getShareApplyList() {
        request({
            deviceService.queryNotifyList(30,0)
        },mShareApplyListResult,true)
    }
}
