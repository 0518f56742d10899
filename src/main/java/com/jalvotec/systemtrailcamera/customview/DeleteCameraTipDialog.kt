package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraTipBinding

/**
 * Second step of removing a camera: the confirmation, made with the end date of the camera's data
 * plan (dealTime, shown in the message; empty when not known). Confirm closes it and runs
 * onConfirmClick; cancel only closes it.
 */
class DeleteCameraTipDialog(context: Context, val dealTime: String, var onConfirmClick: (() -> Unit)? = null) : Dialog(
    context,
    R.style.dialog
) {
    lateinit var dataBinding: DialogDeleteCameraTipBinding

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_camera_tip, null, false)
        setCancelable(false)
        setContentView(dataBinding.root)
        if (dealTime.isNotEmpty()) {
            dataBinding.tvContent.text = context.getString(R.string.screens30_delete_camera_tip_time, dealTime)
        }
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }
}
