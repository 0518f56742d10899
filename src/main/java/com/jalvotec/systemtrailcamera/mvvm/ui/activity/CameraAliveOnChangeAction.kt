/*
 * Reacts to an integer state. Only state 1 triggers an alive call for the activity camera's iotId,
 * and every other value is ignored.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.util.IPCDeviceUtil

internal class CameraAliveOnChangeAction(
    private val activity: LiveStreamActivity
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 1) IPCDeviceUtil.aliveDevice(activity.camera.iotId)
    }
}
