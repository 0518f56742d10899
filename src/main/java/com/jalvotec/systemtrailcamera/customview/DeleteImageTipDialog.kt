/*
 * A confirmation dialog for deleting images, inflated through data binding, with close, cancel and
 * confirm controls. Only confirm runs the callback. The companion show builds one and displays it
 * through fullScreenShow.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteImageTipBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class DeleteImageTipDialog (
    context: Context,
    var onConfirmClick: (() -> Unit)? = null,
) : Dialog(context, R.style.dialog){

    init {
        initView()
    }

    private fun initView() {
        val binding: DialogDeleteImageTipBinding =  DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.dialog_delete_image_tip,null,false);
        setContentView(binding.root)
        // Back presses and outside taps cannot close it, so the three controls are the only way
        // out.
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed first and the callback runs after; close and cancel never
            // invoke it.
            dismiss()
            onConfirmClick?.invoke()
        }

    }

    companion object {
        fun show(context: Context,onConfirmClick:(()->Unit)?=null){
            val dialog = DeleteImageTipDialog(context)
            // The wrapper is installed even when onConfirmClick is null, and then it does nothing.
            dialog.onConfirmClick={
                onConfirmClick?.invoke()
            }
            fullScreenShow(dialog)
        }
    }

}
