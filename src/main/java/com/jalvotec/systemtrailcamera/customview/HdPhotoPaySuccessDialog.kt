/*
 * Shows a non-cancelable purchase-success dialog with two count lines built from string resources
 * and the picCount and videoCount strings passed in. The close icon only dismisses, while the
 * confirm button dismisses and then runs onConfirmClick if one was given.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogHdPhotoPaySuccessBinding
import me.hgj.jetpackmvvm.base.appContext

/**
 * 高清图片购买成功弹窗
 */
class HdPhotoPaySuccessDialog(context: Context, var picCount:String ="" ,var videoCount:String ="",var onConfirmClick: (() -> Unit)? = null) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val dataBinding: DialogHdPhotoPaySuccessBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.dialog_hd_photo_pay_success, null, false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Example: with picCount "5" this reads the cloud_payhave string, a colon, 5, a space,
        // then the cloud_pics string.
        dataBinding.tvPicCount.text = "${context.getString(R.string.cloud_payhave)}:$picCount ${context.getString(R.string.cloud_pics)}"

        // Unlike the photo line, this one reads its first string through appContext and puts no
        // colon before videoCount.
        dataBinding.tvVideoCount.text = "${appContext.getString(R.string.cloud_hdvideo_have)}$videoCount ${context.getString(R.string.cloud_pics)}"

        dataBinding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }


    }

}
