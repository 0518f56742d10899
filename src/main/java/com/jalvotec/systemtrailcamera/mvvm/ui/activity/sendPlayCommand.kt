/*
 * Writes command byte 53 over an already open session, and resets readDataSize and starts doPlay
 * on the UI thread only when the write returns a positive value.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.p2p.SFP2PSDK
import com.p2p.model.PPCSModel
import timber.log.Timber

suspend fun sendPlayCommand(ppcsModel: PPCSModel?, activity: CameraLiveStreamActivity) {
    // Throws if ppcsModel is null.
    val data = SFP2PSDK.writeDataFinal(
        ppcsModel!!,
        53.toByte(), byteArrayOf(1)
    )
    Timber.e("connect() 设备已连接 data is $data")
    if (data > 0) {
        activity.readDataSize = 0
        activity.runOnUiThread { activity.doPlay(ppcsModel) }
    }
}
