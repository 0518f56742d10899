/*
 * Sends a camera time-zone change to the device service on the IO dispatcher and publishes the
 * outcome to mDeviceTimeZoneResult as a ResultState through the request helper.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.app.network.getDeviceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraTimeZoneModel : BaseViewModel() {
    var mDeviceTimeZoneResult = MutableLiveData<ResultState<String>>()//设置照相机时区

    fun setDeviceTimeZone(id: String, timezone: String, type: String) {
        request(
            {
                withContext(Dispatchers.IO) {
                    // A fresh BaseResponse is built rather than passing the service reply on, so
                    // its content can be replaced while the status fields are copied across.
                    val baseResponse = BaseResponse<String>()
                    // The async block is awaited at once, so the service call finishes before its
                    // status, error code and message are read.
                    val async = async {
                        getDeviceService().setDeviceTimeZone(id, timezone, type)
                    }.await()

                    // the response content carries the requested time zone
                    baseResponse.statu = async.statu
                    baseResponse.errCode = async.errCode
                    baseResponse.msg = async.msg
                    baseResponse.content = timezone
                    baseResponse
                }
            }, mDeviceTimeZoneResult, true
        )
    }

}
