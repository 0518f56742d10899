/*
 * Builds a bottom-anchored prompt that the back key and outside taps cannot dismiss. Cancel only
 * closes it, while the associate button runs onDeleteClick before closing. init inflates the
 * content first and then pins the window to the bottom edge with full width and wrapped height.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogAssociateEmailTipsBinding
import androidx.databinding.DataBindingUtil

class AssociateEmailTipsDialog(context: Context, var onDeleteClick: (() -> Unit)? = null) :
    Dialog(context, R.style.dialog) {
    init {
        initView()
        val dialogWindow = window
        // window is non-null for a Dialog created from a context; its attributes object is changed
        // in place for the size below.
        val wLayoutParams = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        wLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        wLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        val binding: DialogAssociateEmailTipsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_associate_email_tips, null, false
        )

        setContentView(binding.root)

        setCancelable(false)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss, so it can still use the dialog while it is showing.
        binding.tvAssociate.setOnClickListener {
            onDeleteClick?.invoke()
            dismiss()
        }

    }
}
