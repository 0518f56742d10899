/*
 * Failure handler that shows the ErrorMsg text for the exception as a toast, then closes the
 * pull-to-refresh header with no delay.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

/**
 * Error callback for a request that also drives pull-to-refresh, so the spinner is closed here as
 * well as in the success path.
 */
internal class CameraFragmentBalanceError(
    private val cameraFragment: CameraFragment
) : Function1<AppException, Unit>
{
    override fun invoke(it: AppException) {
        val errorMsgMapping = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
        cameraFragment.showToast(errorMsgMapping!!)
        // Without this the refresh header stays open after a failed load.
        cameraFragment.mDatabind.smartRefreshLayout.finishRefresh(0)
    }
}
