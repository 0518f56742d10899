/*
 * Confirm handler for the camera picker. It stores a mutable copy of the chosen cameras in
 * filterDialog.cameraList and then reshows filterDialog through fullScreenShow.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

class CameraConfirmClick(private val fragment: AiCloudFragment) : (List<CameraBean>) -> Unit {
    override fun invoke(it: List<CameraBean>) {
        fragment.filterDialog.cameraList = it.toMutableList()
        fragment.filterDialog.fullScreenShow()
    }
}
