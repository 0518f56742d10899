/*
 * On failure, zeroes the view model's notifyCount, then shows the ErrorMsg text for the exception
 * as a toast.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

internal class CameraFragmentShareNotifyCountError(private val fragment: CameraFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // On failure the count is reset to zero so a stale badge number is not left showing.
        fragment.mViewModel.notifyCount.set(0)
        fragment.showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)!!)
    }
}
