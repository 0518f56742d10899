/*
 * A bottom-anchored, full-width confirmation dialog with cancel and confirm buttons. Back press
 * and outside taps cannot close it, so it ends only through cancel, which just dismisses it, or
 * confirm, which runs onConfirmClick and then dismisses it.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogUnbindAccountBinding

/**
 *
 * 解绑账号
 *
 **/
class UnbindAccountDialog(
    context: Context,
    var dealTime: String? = "",
    var onConfirmClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    /**
     * Inflation comes first so the content view exists before the window is placed at the bottom.
     */
    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM) //显示的位置
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


    private fun initView() {
        //绑定layout里面的所有组件
        val dataBinding = DataBindingUtil.inflate<DialogUnbindAccountBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_unbind_account, null, false
        )
        setContentView(dataBinding.root)

        setCancelable(false)
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        dataBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirmClick?.invoke()
            dismiss()
        }
    }


}
