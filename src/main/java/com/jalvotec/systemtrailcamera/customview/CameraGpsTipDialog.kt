/*
 * Shows a non-cancelable confirmation prompt. Confirm runs onConfirmClick and then dismisses,
 * while cancel only dismisses. Callers open it through toShow, which hands the dialog to
 * fullScreenShow instead of calling show() directly.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogCameraGpsTipBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class CameraGpsTipDialog(context: Context, var onConfirmClick: (() -> Unit)? = null) :
    Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val binding =
            DataBindingUtil.inflate<DialogCameraGpsTipBinding>(
                LayoutInflater.from(context),
                R.layout.dialog_camera_gps_tip,
                null,
                false
            )
        setContentView(binding.root)

        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
    }

    /**
     * Use this instead of show() so display goes through the shared fullScreenShow helper.
     */
    fun toShow(){
        fullScreenShow(this)
    }
}
