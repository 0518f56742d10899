/*
 * Shows a non-cancelable failure dialog whose message text is replaced by msg only when msg is
 * non-empty. The close icon and the confirm button both just dismiss it, and everything is built
 * once from the init block.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogHdPhotoFailureBinding

class HdPhotoFailureDialog(context: Context,var msg:String = "") : Dialog(context,R.style.dialog) {
    init {
        initView()
    }
    private fun initView() {
        val dataBinding: DialogHdPhotoFailureBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.dialog_hd_photo_failure, null, false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.ivClose.setOnClickListener {  dismiss() }
        // An empty msg leaves tvMsg with the text from the layout; msg is read only here, so
        // changing it after construction does not update the view.
        if (!TextUtils.isEmpty(msg)) {
            dataBinding.tvMsg.text = msg
        }
        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
