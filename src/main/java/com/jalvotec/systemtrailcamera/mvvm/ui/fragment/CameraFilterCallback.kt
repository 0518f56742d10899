/*
 * Opens a SelectCameraDialog that lists all cameras from aiCloudFilterBean in the fragment's view
 * model, with the given cameras preselected. Confirm writes the choice back to filterDialog, and
 * cancel just reshows it.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Context

import com.jalvotec.systemtrailcamera.customview.SelectCameraDialog
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

class CameraFilterCallback(private val context: Context, private val fragment: AiCloudFragment) :
    (List<CameraBean>) -> Unit {
    override fun invoke(it: List<CameraBean>) {
        val dialog = SelectCameraDialog(context).apply {
            setNewData(fragment.mViewModel.aiCloudFilterBean.cameraList)
            // Passes a new mutable copy, so the caller's list stays unchanged.
            setSelect(it.toMutableList())
            onConfirmClick = CameraConfirmClick(fragment)
            onCancelClick = CameraCancelClick(fragment)
        }
        dialog.fullScreenShow()
    }
}
