/*
 * A non-cancelable two-button dialog whose layout supplies all its text. Cancel only dismisses;
 * confirm dismisses and then runs onConfirmClick when one is set. The callback is a public var, so
 * it can be supplied after construction. The binding is inflated in init, so the lateinit is set
 * before any click.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraTipBinding

/**
 * Second step of removing a camera: the confirmation, made with the time the removal was asked
 * for (dealTime). Confirm closes it and runs onConfirmClick; cancel only closes it.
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
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }
}
