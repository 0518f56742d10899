/*
 * Updates the lost-connection banner from a device list. The banner's visibility depends on the
 * lost count and the camera type, and its text puts the count before the tip string. A null list
 * leaves the banner as it is.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import androidx.core.view.isVisible
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean

internal class CameraFragmentLostApDeviceObserver(private val fragment: CameraFragment) : (List<ApDeviceBean>?) -> Unit {
    override fun invoke(it: List<ApDeviceBean>?) {
        if (it != null) {
            with(fragment) {
                // The lost-connection banner shows only for camera type 1 and when at least one
                // sub-device is lost.
                mDatabind.llLostConnect.isVisible = getLostSubDeviceSize(it) > 0
                        && mViewModel.currentCameraType.get() == 1
                // The text is set even while the banner is hidden, so it is already current when
                // the banner next shows.
                mDatabind.tvLostConnect.text =
                    "${getLostSubDeviceSize(it)} ${getString(R.string.camera_ap_lost_connect_tips)}"
            }

        }
    }
}
