/*
 * Confirms leaving a share with a toast, then requests the balance again through the fragment's
 * camera request view model.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.R

internal class CameraFragmentQuitShareObserver(
    private val cameraFragment: CameraFragment
) : Function1<Any?, Unit>
{
    /**
     * The payload is ignored. On success the balance is queried again after leaving the share.
     */
    override fun invoke(result: Any?) {
        cameraFragment.showToast(
            cameraFragment.getString(R.string.s_quit_share_success)
        )
        cameraFragment.requestCameraViewModel.queryBalance()
    }
}
