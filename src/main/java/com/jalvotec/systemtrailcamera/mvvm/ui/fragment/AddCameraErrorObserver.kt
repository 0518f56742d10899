/*
 * Error handler that shows the add-camera button only when the error code says the device list is
 * empty; any other error leaves the button as it is.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.view.View
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.network.AppException

internal class AddCameraErrorObserver(private val fragment: AiCloudFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (it.errCode == ErrorMsg.ERROR_DEVICE_LIST_IS_EMPTY) {
            fragment.mDatabind.btnAddCamera.visibility = View.VISIBLE
        }
    }
}
