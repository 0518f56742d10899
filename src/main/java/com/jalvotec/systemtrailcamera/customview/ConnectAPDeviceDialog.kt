/*
 * Shows a non-cancelable two-button prompt. Cancel just dismisses. Confirm dismisses first and
 * then runs onConfirmClick, so the callback runs after the dialog is closed. The binding is a
 * public lateinit field assigned during construction, so callers can reach its views once the
 * dialog exists.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogConnectApDeviceBinding

class ConnectAPDeviceDialog(context: Context, var onConfirmClick: (() -> Unit)? = null) : Dialog(
    context,
    R.style.dialog
) {
    lateinit var dataBinding: DialogConnectApDeviceBinding
    init {
        initView()
    }

    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_connect_ap_device,
            null,
            false
        )

        setCancelable(false)
        setContentView(dataBinding.root)


        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }
}
