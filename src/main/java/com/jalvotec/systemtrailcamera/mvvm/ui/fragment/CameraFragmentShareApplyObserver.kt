/*
 * Confirms a successful result with the add-share tip toast, whatever the payload is.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.R

/**
 * The payload is ignored. Only a tip is shown.
 */
internal class CameraFragmentShareApplyObserver(
    private val cameraFragment: CameraFragment
) : Function1<Any?, Unit>
{
    override fun invoke(result: Any?) {
        cameraFragment.showToast(R.string.addcamera_addshare_tip)
    }
}
