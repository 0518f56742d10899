package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.text.TextUtils
import com.jalvotec.systemtrailcamera.util.IPCDeviceUtil

// Binds the camera when it has no IoT id yet, otherwise checks the device status.
internal class LiveStreamBindOrCheckAction(
    private val activity: LiveStreamActivity
) : (() -> Unit) {
    /**
     * TextUtils.isEmpty treats a null or empty iotId as unbound, so both cases bind instead of
     * checking status.
     */
    override fun invoke() {
        val videoInfo = activity.camera
        if (TextUtils.isEmpty(videoInfo.iotId)) {
            activity.bindDeviceInternal(activity.camera, true)
        } else {
            IPCDeviceUtil.checkDeviceStatu(
                videoInfo.iotId, CameraAliveOnChangeAction(activity)
            )
        }
    }
}
