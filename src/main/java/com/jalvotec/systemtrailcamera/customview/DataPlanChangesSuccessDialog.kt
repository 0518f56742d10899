/*
 * Builds the dialog from a data-binding layout in init and fills the plan name and term once from
 * the constructor values, so later changes to planName or time do not reach the screen. Only the
 * close and confirm buttons end it, because back and outside taps are turned off.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanChangeSuccessBinding

/**
 * 套餐变更成功弹窗: the new plan's name and its term; confirm runs the caller's action, close only
 * dismisses.
 */
class DataPlanChangesSuccessDialog(context: Context, var planName: String?, var time: String?) :
    Dialog(context, R.style.dialog) {

    private var onConfirmClick: (() -> Unit)? = null

    init {
        val binding = DataBindingUtil.inflate<DialogDataPlanChangeSuccessBinding>(
            LayoutInflater.from(context), R.layout.dialog_data_plan_change_success, null, false
        )
        setContentView(binding.root)
        setCancelable(false)
        binding.tvDataPlan.text = planName
        binding.tvTime.text = time
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // Dismisses first, then runs the action; if none was set, confirm just closes.
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    fun setOnConfirmClick(onConfirmClick: () -> Unit) {
        this.onConfirmClick = onConfirmClick
    }
}
