/*
 * Builds its views in onCreate instead of the constructor. So balance must be assigned before the
 * first show, and changes made after that are not pushed to the view.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R

/**
 * 余额不足弹窗: shows the balance (set before show) and offers a top-up; top up dismisses and runs
 * onRecharge, close only dismisses.
 */
class InsufficientBalanceDialog(context: Context, private val onRecharge: () -> Unit) :
    Dialog(context, R.style.dialog) {

    var balance: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_insufficient_balance)
        requireViewById<TextView>(R.id.tvBalance).text = balance
        requireViewById<TextView>(R.id.tvRecharge).setOnClickListener {
            dismiss()
            // Runs after dismiss, so the top-up flow starts with this dialog already closed.
            onRecharge()
        }
        requireViewById<android.view.View>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
