/*
 * Sends group setting changes and group deletions to socialService, each under a loading dialog.
 * Each call reports its ResultState through its own LiveData, so observers can tell a setting
 * change from a delete.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareGroupSettingViewModel : BaseViewModel() {
    var mDelDeviceGroupResult = MutableLiveData<ResultState<Any>>()
    var mChangeGroupSet = MutableLiveData<ResultState<Any>>()

    /**
     * Only the bean's groupId goes out with result. The bean is not changed here, so a local copy
     * stays as it was until it is reloaded.
     */
    fun changeGroupSet(bean: DeviceGroupVOS, result: Int) {
        request(
            { socialService.changeGroupSet(bean.groupId, result) },
            mChangeGroupSet,
            isShowDialog = true
        )
    }

    /**
     * The outcome reaches observers of mDelDeviceGroupResult, and the bean passed in is left as it
     * was.
     */
    fun delDeviceGroup(bean: DeviceGroupVOS) {

        request(
            { socialService.delDeviceGroup(bean.groupId) },
            mDelDeviceGroupResult,
            isShowDialog = true
        )
    }
}
