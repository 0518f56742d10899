/*
 * Builds a fixed, non-cancelable message dialog from a data-bound layout, and its text is set once
 * at construction. Its only output is the optional callback stored by setOnConfirmClick. The close
 * icon and the confirm button both dismiss the dialog and then run that callback. If the callback
 * is not set yet, a tap only closes the dialog.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanCheckFailureBinding

/**
 * 套餐购买前检查失败弹窗: the camera can't take a plan now; confirm and close both dismiss and run
 * the caller's action.
 */
class DataPlanCheckFailureDialog(context: Context) : Dialog(context, R.style.dialog) {

    private var onConfirmClick: (() -> Unit)? = null

    init {
        val binding = DataBindingUtil.inflate<DialogDataPlanCheckFailureBinding>(
            LayoutInflater.from(context), R.layout.dialog_data_plan_check_failure, null, false
        )
        setContentView(binding.root)
        // Back and outside taps do nothing, so the dialog can only end through its two buttons.
        setCancelable(false)
        binding.tvMsg.setText(R.string.dataplan_check_failure_msg)
        binding.ivClose.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    fun setOnConfirmClick(onConfirmClick: () -> Unit) {
        this.onConfirmClick = onConfirmClick
    }
}
