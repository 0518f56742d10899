/*
 * Invoking this action opens the remote control settings for the activity's current camera.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

private class AcmAndMqttAliveRemoteSettingAction(
    private val activity: LiveStreamActivity
) : () -> Unit {
    override fun invoke() {
        activity.toRemoteControlSetting(activity.camera)
    }
}
