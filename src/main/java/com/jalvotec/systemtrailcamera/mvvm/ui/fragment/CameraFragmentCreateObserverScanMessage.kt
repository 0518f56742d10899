/*
 * Callback that takes a message string and passes it to the fragment's request view model through
 * sendScanApply, together with the scan response given at construction.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp

internal class CameraFragmentCreateObserverScanMessage(
    private val cameraFragment: CameraFragment,
    private val resp: CameraScanResp
) : Function1<String, Unit>
{
    override fun invoke(msg: String) {
       cameraFragment.requestCameraViewModel.sendScanApply(msg,resp)
    }
}
