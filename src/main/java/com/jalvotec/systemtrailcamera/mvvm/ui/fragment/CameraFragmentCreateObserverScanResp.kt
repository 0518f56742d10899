/*
 * When a non-null scan response arrives, shows a share-apply dialog; the dialog gets a callback
 * that sends the entered message with that same response.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.customview.CameraShareSendApplyDialog
import com.jalvotec.systemtrailcamera.mvvm.app.ext.adapterShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp

internal class CameraFragmentCreateObserverScanResp(
    private val cameraFragment: CameraFragment
) : Function1<CameraScanResp?, Unit>
{
    override fun invoke(resp: CameraScanResp?) {
        if (resp != null) {
            // context is null while the fragment is not attached, so no dialog is shown then.
            cameraFragment.context?.apply {
                CameraShareSendApplyDialog(
                    this,
                    resp,
                    CameraFragmentCreateObserverScanMessage(cameraFragment, resp)
                ).adapterShow()
            }
        }
    }
}
