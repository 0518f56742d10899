/*
 * Failure handler that hands the AppException unchanged to CameraFragment.showNetworkMsg, without
 * mapping it through ErrorMsg.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class CameraFragmentGetPictureError(private val fragment: CameraFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Failures are passed straight to the fragment's shared network error display.
        fragment.showNetworkMsg(it)
    }
}
