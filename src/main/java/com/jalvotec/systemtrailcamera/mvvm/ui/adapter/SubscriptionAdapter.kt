/*
 * Lists plan usage grouped by camera plan. Header rows are bound by convertHeader from a
 * CameraPlanInfoItem, and body rows by convert from a PlanInfo, both taken from a
 * SubscriptionBean's data. The casts assume that pairing, so a bean holding the other type throws
 * ClassCastException. Tapping a row's change icon passes its PlanInfo to onChange when it is set.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraPlanInfoItem
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SubscriptionBean
import com.jalvotec.systemtrailcamera.util.DateTimeUtil

import java.util.Date

/**
 * 套餐使用情况列表适配器
 */
class SubscriptionAdapter(
        var onChange: ((plan: PlanInfo) -> Unit)? = null
) : BaseSectionQuickAdapter<SubscriptionBean<Any>, BaseViewHolder>(R.layout.item_subscription_header, R.layout.item_subscription_body, mutableListOf<SubscriptionBean<Any>>()) {
    override fun convert(holder: BaseViewHolder, item: SubscriptionBean<Any>) {
        val plan = item.data as PlanInfo
        // Discount type 2 uses discountPrice. A string form of "0.0" is shortened to "0", so such
        // a plan reads as the symbol, "0/" and the monthly or yearly label.
        val price = if (plan.discountType == 2) plan.discountPrice.toString() else plan.price.toString()
        val cyclePrice = if (price == "0.0") "0" else price
        val cycleUnit = if (plan.planType == 2) context.getString(R.string.dataplan_year) else context.getString(R.string.dataplan_monthly)
        // The bottom line shows only when the next row exists and is a header, so the last row
        // hides it. A pic of 99999 shows the no-limit text, and the free tip shows only when
        // isFree is 0.
        holder.setGone(R.id.bottomLine, !(holder.adapterPosition + 1 < data.size && data[holder.adapterPosition + 1].isHeader))
                .setText(R.id.tvCameraName, plan.pointname)
                .setText(R.id.tvTime, DateTimeUtil.getCouponTimeFormatText(Date(plan.expireTimeStamp)))
                .setText(R.id.tvPicCount, plan.usedPic.toString())
                .setText(R.id.tvPicTotal, if (plan.pic == 99999) context.getString(R.string.no_limit) else plan.pic.toString())
                .setText(R.id.tvPrice, plan.symbol + cyclePrice + "/" + cycleUnit)
                .setGone(R.id.tvFreeTip, plan.isFree != 0)
        holder.getView<ImageView>(R.id.ivChange).setOnClickListener {
            onChange?.invoke(plan)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: SubscriptionBean<Any>) {
        val subscription = item.data as CameraPlanInfoItem
        helper.setText(R.id.tvPlan, subscription.planName)
                .setText(R.id.tvCameraCount, subscription.planNum.toString())
    }
}
