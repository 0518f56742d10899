/*
 * A non-cancelable dialog that shows the stored user name and collects a password. Confirm
 * dismisses first and then passes the field's text, which may be empty, to onConfirmClick without
 * any check. Any checking of the password is therefore left to the callback. Cancel only dismisses
 * and reports nothing.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteCameraInputPswBinding
import com.jalvotec.systemtrailcamera.util.MyPreference

/**
 * Last step of removing a camera for an account with a password: the account's e-mail and a
 * password field. Confirm closes it and hands the typed password to onConfirmClick.
 */
class DeleteCameraInputPswDialog(context: Context, var onConfirmClick: ((psw: String) -> Unit)? = null) : Dialog(
    context,
    R.style.dialog
) {
    lateinit var dataBinding: DialogDeleteCameraInputPswBinding

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_camera_input_psw, null, false)
        setCancelable(false)
        setContentView(dataBinding.root)
        // Read once when the dialog is built; a later change of the stored name does not reach
        // this view.
        dataBinding.tvName.text = MyPreference.getInstance().userName
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke(dataBinding.etPsw.text.toString())
        }
    }
}
