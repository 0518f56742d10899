/*
 * Click handler that reopens the fragment's filterDialog through fullScreenShow when the camera
 * picker is cancelled.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class CameraCancelClick(private val fragment: AiCloudFragment) : () -> Unit {
    override fun invoke() {
        fragment.filterDialog.fullScreenShow()
    }
}
