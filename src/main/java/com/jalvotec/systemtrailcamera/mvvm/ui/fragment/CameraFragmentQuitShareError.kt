/*
 * Turns a failed request's errCode and errorMsg into text with ErrorMsg and shows it as a toast,
 * leaving all other state as it was.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

/**
 * Only shows a toast on failure. No refresh state is touched here.
 */
internal class CameraFragmentQuitShareError(
    private val cameraFragment: CameraFragment
) : Function1<AppException, Unit>
{
    override fun invoke(it: AppException) {
        val errorMsgMapping = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
        cameraFragment.showToast(errorMsgMapping!!)

    }
}
