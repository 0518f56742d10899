/*
 * Shows a non-cancelable notice for an unlimited data plan, filling three text views from a
 * FreePlanNotiBean once, during construction. The text views are looked up on the dialog's content
 * after the binding is set, and both the close icon and the confirm button just dismiss it.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogUnlimitDataPlanBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.FreePlanNotiBean
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.StringUtils
import java.util.Date

class UnlimitedDataPlanDialog(context: Context, var bean: FreePlanNotiBean) :
    Dialog(context, R.style.dialog) {
    init {
        initView()
    }

    private fun initView() {
        val binding: DialogUnlimitDataPlanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_unlimit_data_plan,
            null,
            false
        )
        setContentView(binding.root)
        setCancelable(false)
        // Only planName is stripped of its "/Monthly" or "/Yearly" suffix; e.g. symbol "$", price
        // 9.99 and planName "Pro/Yearly" give "$9.99  Pro".
        findViewById<TextView>(R.id.tv).text =
            bean.symbol + bean.price + "  " + bean.planName.replace("/Monthly", "")
                .replace("/Yearly","")
        // Date(Long) reads epoch milliseconds, so startTime and expireTime are taken as
        // milliseconds; the two formatted dates are joined by a hyphen.
        findViewById<TextView>(R.id.tvTime).text = DateTimeUtil.getCouponTimeFormatText(
            Date(bean.startTime)
        ) + "-" + DateTimeUtil.getCouponTimeFormatText(
            Date(bean.expireTime)
        )
        // The plan figures here are fixed arguments, not values taken from bean.
        findViewById<TextView>(R.id.tvContent).text = StringUtils.getDataPlanPicText(99999) +
                "\n" + StringUtils.getDataPlanWatchPartyText(99999) +
                "\n" + StringUtils.getDataPlanCloudText(365)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
