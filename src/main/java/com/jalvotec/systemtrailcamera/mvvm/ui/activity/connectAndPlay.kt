/*
 * Opens a P2P session to the activity's camera, writes command byte 53 with payload 1, and hands
 * the session to doPlay on the UI thread.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.p2p.SFP2PSDK
import timber.log.Timber

//开始连接并且开始发送播放指令
suspend fun connectAndPlay(activity: CameraLiveStreamActivity) {
    Timber.d("连接池无设备或未连接 发送连接")
    val model = SFP2PSDK.connect(activity.camera.syP2p!!, 4, 10)
    if (model.mSessionModel != null) {
        Timber.e("连接池无设备或未连接 已获取连接")
        val data =
            SFP2PSDK.writeDataFinal(model, 53.toByte(), byteArrayOf(1))
        if (data > 0) {
            Timber.e("connect() 连接池无设备或未连接 data > 0")
            activity.readDataSize = 0
        }
        // doPlay runs whatever the write returned, unlike in sendPlayCommand.
        activity.runOnUiThread { activity.doPlay(model) }
    } else {
        Timber.e("session model为空")
    }
}
