/*
 * Marks a system notice as read and reports the outcome together with that notice's ID.
 * readSystemNotice awaits the service call on Dispatchers.IO, then rebuilds the reply so observers
 * of mReadSystemNoticeResult know which notice it concerns.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Describe : 请求系统通知
 */
class RequestSystemNoticeViewModel : BaseViewModel() {

    val mReadSystemNoticeResult = MutableLiveData<ResultState<String?>>()

    /**
     * 标记系统消息已读
     */
    fun readSystemNotice(id: String) {
        request(
            block = {
                withContext(Dispatchers.IO){
                    // A new response is built so that content can carry the ID rather than the
                    // server's content.
                    val baseResponse = BaseResponse<String?>()
                    val readSystemNotice = async { deviceService.readSystemNotice(id = id) }
                    val await = readSystemNotice.await()
                    baseResponse.statu = await.statu
                    baseResponse.errCode = await.errCode
                    baseResponse.msg = await.msg
                    // For example, readSystemNotice("42") yields content "42" beside the server's
                    // statu, errCode and msg.
                    baseResponse.content = id
                    baseResponse
                }
            },
            resultState = mReadSystemNoticeResult,
            isShowDialog = true
        )
    }
}
