/*
 * A non-cancelable confirm dialog with a time line filled by setBean and two separate callbacks.
 * The close icon and cancel share onCloseClick, and confirm runs onConfirmClick. Each button
 * dismisses before running its callback, so the callback may open another dialog. The binding is a
 * property rather than a local because setBean writes into it after construction.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDataPlanTipBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanTimeResp
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.util.Date

/**
 * 套餐变更提示弹窗: shows the term the chosen plan would run (setBean) before the purchase;
 * confirm runs the caller's purchase, cancel and close run the close action.
 */
class DataPlanTipDialog(context: Context) : Dialog(context, R.style.dialog) {

    private var onConfirmClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null
    private val binding = DataBindingUtil.inflate<DialogDataPlanTipBinding>(
        LayoutInflater.from(context), R.layout.dialog_data_plan_tip, null, false
    )

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.ivClose.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    /**
     * Both timestamps are wrapped in Date, which takes milliseconds since the epoch. Each is
     * formatted by DateTimeUtil.getCouponTimeFormatText into one of the two slots of
     * dataplan_tip_time. Call this before show, because nothing else fills tvTime.
     */
    fun setBean(bean: PlanTimeResp) {
        binding.tvTime.text = context.getString(
            R.string.dataplan_tip_time,
            DateTimeUtil.getCouponTimeFormatText(Date(bean.startTimeStamp)),
            DateTimeUtil.getCouponTimeFormatText(Date(bean.expireTimeStamp))
        )
    }

    fun setOnConfirmClick(onConfirmClick: () -> Unit) {
        this.onConfirmClick = onConfirmClick
    }

    fun setOnCloseClick(onCloseClick: () -> Unit) {
        this.onCloseClick = onCloseClick
    }
}
