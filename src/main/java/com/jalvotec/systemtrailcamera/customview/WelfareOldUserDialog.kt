/*
 * Offers an existing user a plan welfare deal, showing the plan's contents, the user's balance and
 * a tip with the plan name and price highlighted. When bean is null only the update and info
 * buttons are wired, the plan texts keep their layout values and the later button does nothing.
 * Later swaps this dialog for a WelfareFailureDialog, update dismisses and calls onConfirmClick,
 * and info calls onInfoClick while leaving the dialog open.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogWelfareOldUserBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.jalvotec.systemtrailcamera.util.StringUtils

class WelfareOldUserDialog(
    context: Context,
    var balance:Double,
    var bean: PlanItem?,
    private var onConfirmClick: (() -> Unit)? = null,
    private var onInfoClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    /**
     * These setters replace the constructor callbacks; the listeners read the property on each
     * click, so a later set still takes effect.
     */
    fun setOnConfirmClick(click: () -> Unit) { onConfirmClick = click }
    fun setOnInfoClick(click: () -> Unit) { onInfoClick = click }

    private fun initView() {
        val binding: DialogWelfareOldUserBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_welfare_old_user,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(false)
        bean?.let { bean ->
            val planText = StringUtils.getDataPlanPicText(bean.pic) + "\n" +
                    StringUtils.getDataPlanWatchPartyText(bean.partyCount) + "\n" +
                    StringUtils.getDataPlanCloudText(bean.cloudDays) + "\n" +
                    StringUtils.getDataPlanCameraText(bean.discountPrice, bean.symbol)
            binding.tvContent.text = planText
            binding.tvBalance.text = ": $balance"
            binding.tvLater.setOnClickListener {
                dismiss()
                WelfareFailureDialog(context).fullScreenShow()
            }
            val welfareTip = context.getString(R.string.dataplan_welfare_tip)
            // The template's uppercase XXX takes the plan name and lowercase xxx the symbol and
            // price; e.g. name "Gold", symbol "$" and price 5 fill them with "Gold" and "$5".
            val tip = welfareTip.replace("XXX", bean.name)
                .replace("xxx", bean.symbol + bean.price)
            var highlighted = StringUtils.highLightString(
                tip,
                bean.name,
                ContextCompat.getColor(context, R.color.text_color_one)
            )
            // The first highlighted result is passed back in so the price is marked as well as the
            // name.
            highlighted = StringUtils.highLightString(
                highlighted,
                bean.symbol + bean.price,
                ContextCompat.getColor(context, R.color.text_color_one)
            )
            binding.tv.text = highlighted
        }
        binding.tvUpdate.setOnClickListener {
            dismiss()
            onConfirmClick?.invoke()
        }
        binding.ivInfo.setOnClickListener {
            onInfoClick?.invoke()
        }

    }
}
