/*
 * Shows a non-cancelable confirmation dialog with cancel and confirm buttons. The companion show
 * builds it, attaches the caller's callback and displays it through fullScreenShow. Only the
 * confirm button runs the callback, and it does so after the dialog is dismissed.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogMytagLimitBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class MyTagLimitDialog(context: Context, var onConfirmClick: (() -> Unit)? =null) :
    Dialog(context, R.style.dialog) {
    companion object {
        fun show(context: Context, onConfirmClick: (() -> Unit)? =null){
            val dialog = MyTagLimitDialog(context).apply {
                // Wrapping the argument in a lambda gives the dialog a non-null handler even when
                // the caller passes null, in which case a confirm tap simply does nothing.
                this.onConfirmClick={
                    onConfirmClick?.invoke()
                }
            }
            fullScreenShow(dialog)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val binding: DialogMytagLimitBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_mytag_limit,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(false)
        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        // Cancel only dismisses, so tapping it never reaches the caller.
        binding.tvConfirm.setOnClickListener {
            this.dismiss()
            onConfirmClick?.invoke()
        }
    }

}
