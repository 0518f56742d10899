/*
 * A non-cancelable two-button dialog whose title and text come from string resources. Cancel only
 * dismisses; delete dismisses and then runs onDeleteClick if one is set. The callback is a public
 * var, so it may be assigned after construction. The binding is assigned in init, before any
 * button can be tapped, so the lateinit is always set.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraBinding

/**
 * First step of removing a camera: asks whether to delete it. Delete closes the dialog and runs
 * onDeleteClick; cancel only closes it.
 */
class DeleteCameraDialog(context: Context, var onDeleteClick: (() -> Unit)? = null) : Dialog(
    context,
    R.style.dialog
) {
    lateinit var dataBinding: DialogDeleteCameraBinding

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_camera, null, false)
        setCancelable(false)
        setContentView(dataBinding.root)
        dataBinding.tvTitle.setText(R.string.cam_delete_camera_title)
        dataBinding.tvContent.setText(R.string.cam_delete_camera_content)
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvDelete.setOnClickListener {
            dismiss()
            onDeleteClick?.invoke()
        }
    }
}
