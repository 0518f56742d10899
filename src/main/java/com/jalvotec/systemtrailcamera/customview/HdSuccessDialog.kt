/*
 * Shows a non-cancelable processing notice whose title, body and button labels are all set in code
 * from string resources. The confirm button only dismisses; the go button dismisses and then runs
 * onGoClick, which can be given in the constructor or later through setOnGoClickAction.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogHdSuccessBinding

class HdSuccessDialog(context: Context, var onGoClick: (() -> Unit)? = null) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    /**
     * Lets Java code construct the dialog with just a context, leaving onGoClick null.
     */
    constructor(context: Context) : this(context, null)

    private fun initView() {
        val dataBinding: DialogHdSuccessBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.dialog_hd_success, null, false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.tvTitle.text = context.getString(R.string.hd_processing_title)
        dataBinding.tvTime.text = context.getString(R.string.hd_processing_content)
        dataBinding.tvConfirm.text = context.getString(R.string.public_ok)
        dataBinding.tvGo.text = context.getString(R.string.cloud_subscribego)
        dataBinding.tvConfirm.setOnClickListener {  dismiss() }
        dataBinding.tvGo.setOnClickListener {
            dismiss()
            onGoClick?.invoke()
        }
    }

    fun setOnGoClickAction(action: Runnable?) {
        // Wraps the Runnable in a Kotlin lambda; passing null clears any earlier action.
        onGoClick = if (action == null) null else { { action.run() } }
    }
}
