/*
 * Sends the selected cycle-day value to the view model as a string, paired with the current
 * camera's devId from the shared singleton.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg

internal class CycleDaySelectedListener(private val fragment: AiCloudFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.requestViewViewModel.setCycleDay("${CameraManageCurrentCameraMsg.getInstance().devId}", "$it")
    }
}
