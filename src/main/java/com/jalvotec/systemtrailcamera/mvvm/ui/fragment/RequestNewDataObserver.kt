/*
 * On success, reloads all of the fragment's data, then copies the view model's cycle day into the
 * current-camera singleton.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg

internal class RequestNewDataObserver(private val fragment: AiCloudFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.requestNewAllData()
        CameraManageCurrentCameraMsg.getInstance().cycleDays = fragment.requestViewViewModel.cycleDay
    }
}
