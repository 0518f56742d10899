/*
 * Exposes the notification list for one notify type: getNotifyList hands
 * deviceService.getNotifyList to the request helper, which posts its ResultState into
 * mNotifyListResult.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Describe : 请求订阅系统ViewModel
 */
class RequestSubscriptionSystemViewModel :
    BaseViewModel() {
    var mNotifyListResult = MutableLiveData<ResultState<List<QueryNotiByTypeBean>>>()


    /**
     * 消息列表
     */
    fun getNotifyList(notifyType: Int) {
        // Every type shares this one LiveData, so observers see only the latest call's outcome.
        request(
            block = { deviceService.getNotifyList(notifyType = notifyType) },
            resultState = mNotifyListResult
        )
    }
}
