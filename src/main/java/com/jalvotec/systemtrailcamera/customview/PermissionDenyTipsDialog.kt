/*
 * Non-cancelable explanation dialog whose title, body text and example image are all set by
 * resource id through setDialogContent after construction. Cancel runs its callback before
 * dismissing, while confirm dismisses first and then runs its callback.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogPermissionDenyTipsBinding

class PermissionDenyTipsDialog(
    context: Context,
    var onCancelClick: (() -> Unit)? = null,
    var onConfirmClick: (() -> Unit)? = null
) :
    Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    lateinit var dataBinding: DialogPermissionDenyTipsBinding
    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_permission_deny_tips,
            null,
            false
        )
        setCancelable(false)
        setContentView(dataBinding.root)
        dataBinding.tvCancel.setOnClickListener {
            onCancelClick?.invoke()
            this.dismiss()
        }
        dataBinding.tvConfirm.setOnClickListener {
            this.dismiss()
            onConfirmClick?.invoke()
        }
    }


    /**
     * Works only after init, which has already inflated dataBinding. The first two ids go to
     * setText as string resources and the third to setImageResource as a drawable.
     */
    fun setDialogContent(titleRes: Int, contentRes: Int, resId: Int) {
        dataBinding.tvTitle.setText(titleRes)
        dataBinding.tvContent.setText(contentRes)
        dataBinding.ivExample.setImageResource(resId)
    }

}
