/*
 * Sets the add-camera button from the camera list: it is shown when the list is null or empty or
 * no camera has shareType 2, and hidden once any camera does.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.view.View
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

internal class CameraListObserver(private val fragment: AiCloudFragment) : (List<CameraBean>?) -> Unit {
    override fun invoke(it: List<CameraBean>?) {
        if (it.isNullOrEmpty()) {
            fragment.mDatabind.btnAddCamera.visibility = View.VISIBLE
        } else {
            val myDevice = it.find { camera -> camera.shareType == 2 }
            fragment.mDatabind.btnAddCamera.visibility =
                if (myDevice != null) View.GONE else View.VISIBLE
        }
    }
}
