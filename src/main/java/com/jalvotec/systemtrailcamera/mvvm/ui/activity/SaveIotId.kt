/*
 * Sends an iotId, the stored user ID and the device serial to the device service, using an empty
 * string when the serial is null. Any exception thrown during the call is caught, so the function
 * never throws, and it only logs the outcome.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.MyPreference

import timber.log.Timber

suspend fun saveIotId(iotId: String, device: CameraBean) {
    val result = runCatching {
        deviceService.saveIotId(
            iotId,
            MyPreference.getInstance().userID,
            device.serial ?: ""
        )
    }
    // A response that returns but does not report success logs nothing.
    if (result.isSuccess && result.getOrNull()?.isSuccess() == true) {
        Timber.e("直播绑定成功，保存iotId成功, iotId == $iotId")
    }
    if (result.exceptionOrNull() != null) {
        Timber.e("直播绑定成功，保存iotId失败, iotId == $iotId")
    }
}
