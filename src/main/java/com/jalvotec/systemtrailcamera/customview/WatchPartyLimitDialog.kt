/*
 * Asks the user to confirm or leave a watch party limit prompt and reports the choice through two
 * optional callbacks. Back press cannot close it; each button dismisses first and then invokes its
 * callback.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogWatchPartyLimitBinding

/**
 * The callbacks are mutable and read at click time, so they can be set after construction; a null
 * callback makes its button only dismiss.
 */
class WatchPartyLimitDialog(
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
    var onCloseClick: (() -> Unit)? = null,
) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }
    private fun initView() {
        val binding: DialogWatchPartyLimitBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_watch_party_limit,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }
}
