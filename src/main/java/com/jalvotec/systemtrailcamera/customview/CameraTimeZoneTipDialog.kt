/*
 * A non-cancelable notice built with data binding; only tvConfirm dismisses it.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogCameraTimeZoneTipBinding

class CameraTimeZoneTipDialog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent, then handed to setContentView, which attaches it to the
        // dialog's window.
        val binding: DialogCameraTimeZoneTipBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_camera_time_zone_tip,
                null,
                false
            )
        setContentView(binding.root)
        this.setCancelable(false);
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
