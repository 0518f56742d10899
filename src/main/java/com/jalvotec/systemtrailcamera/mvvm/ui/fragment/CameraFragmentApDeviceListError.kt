/*
 * Turns an AppException into a toast: ErrorMsg maps the exception's errCode and errorMsg to the
 * text the fragment shows.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

internal class CameraFragmentApDeviceListError(private val fragment: CameraFragment) : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        val errorMsg = ErrorMsg.getErrorMsg(e.errCode, e.errorMsg)
        // The double-bang throws if getErrorMsg returns null.
        fragment.showToast(errorMsg!!)
    }
}
