/*
 * Callback that, when invoked, opens the remote control settings for the camera bean given at
 * construction.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

internal class CameraFragmentRemoteControlAction(
    private val cameraFragment: CameraFragment,
    private val cameraBean: CameraBean
) : Function0<Unit> {
    override fun invoke() {
        cameraFragment.toRemoteControlSetting(cameraBean)
    }


}
