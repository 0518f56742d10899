/*
 * Shows a fixed welfare failure notice that closes only through its close icon or its update
 * button, both of which just dismiss it; it takes no data or callbacks.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogWelfareFailureBinding

class WelfareFailureDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val binding: DialogWelfareFailureBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_welfare_failure,
            null,
            false
        )
        setContentView(binding.root)
        // Not cancelable, so back press and outside taps leave it open.
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvUpdate.setOnClickListener {
            dismiss()
        }
    }
}
