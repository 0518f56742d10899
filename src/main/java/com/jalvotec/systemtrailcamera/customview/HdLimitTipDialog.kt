/*
 * Non-cancelable dialog built from dialog_hd_limit_tip: tvConfirm only closes it, while tvRefill
 * calls onRefillClick before closing.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R

class HdLimitTipDialog(
    context: Context,
    var onRefillClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        // setContentView must come before the findViewById calls, which look up views in this
        // layout.
        setContentView(R.layout.dialog_hd_limit_tip)
        setCancelable(false)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvRefill).setOnClickListener {
            onRefillClick?.invoke()
            dismiss()
        }
    }
}
