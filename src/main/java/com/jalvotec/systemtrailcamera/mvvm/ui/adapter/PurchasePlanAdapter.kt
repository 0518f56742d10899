/*
 * Shows plan items as cards in a banner carousel. onCreateHolder inflates one plan card layout,
 * and onBindView fills it from a PlanItem. The three description fields are each split on commas
 * into bullet lines and joined into one text. The discount type chooses which prices show, and the
 * level chooses the icon. ViewHolder finds each view lazily on first access, so a card looks up
 * each view once.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanItem
import com.youth.banner.adapter.BannerAdapter

/**
 * 套餐购买Banner适配器
 */
class PurchasePlanAdapter(var list: MutableList<PlanItem>) : BannerAdapter<PlanItem, PurchasePlanAdapter.ViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_purchase_plan, parent, false)
        return ViewHolder(view)
    }

    /**
     * Returns without binding when the library passes a null holder or item. Bullets come from
     * describe, then hdDescribe, then liveDescribe, in that order, and an empty field adds
     * nothing.
     */
    override fun onBindView(holder: ViewHolder?, data: PlanItem?, position: Int, size: Int) {
        if (holder == null || data == null) return
        var descBuffer: StringBuffer = StringBuffer()
        if (TextUtils.isEmpty(data.describe).not()) {
            // Example: "a,b" appends "• a \n• b \n", and each piece keeps the space before its
            // newline.
            data.describe.split(",")?.forEach {
                descBuffer.append("• $it \n")
            }
        }
        if (TextUtils.isEmpty(data.hdDescribe).not()) {
            data.hdDescribe.split(",")?.forEach {
                descBuffer.append("• $it \n")
            }
        }
        if (TextUtils.isEmpty(data.liveDescribe).not()) {
            data.liveDescribe.split(",")?.forEach {
                descBuffer.append("• $it \n")
            }
        }
        // Drops only the final newline so the text view has no blank last line, turning the
        // example above into "• a \n• b ".
        if (descBuffer.isNotEmpty() && descBuffer[descBuffer.length - 1].equals('\n')) {
            descBuffer.deleteCharAt(descBuffer.length - 1)
        }
        holder.tvInfo.text = descBuffer.toString()
        holder.tvName.text = data.name
        holder.tvPrice.text = "${data.symbol} ${data.price}"
        // Draws a line through the original price so it reads as the undiscounted amount.
        holder.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
        // With discountType 1 the struck price is hidden and the plain price shows as the main
        // price. Any other value shows discountPrice beside the struck original. Visibility is set
        // in both branches because holders are reused.
        holder.tvDiscountPrice.text = if (data.discountType == 1) {
            holder.tvPrice.visibility = View.GONE
            "${data.symbol} ${data.price}"
        } else {
            holder.tvPrice.visibility = View.VISIBLE
            "${data.symbol} ${data.discountPrice}"
        }
        // Each listed level sets its own icon, and any other level leaves the image view as it
        // was.
        when (data.level) {
            1 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_plan_basic)
            }
            2 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_plan_premier1)
            }
            4 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_plan_cloud)
            }
            3 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_plan_supreme1)
            }
            10000 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_package_photo)
            }
            10001 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_package_video)
            }
            10002 -> {
                holder.ivPlan.setImageResource(R.drawable.icon_package_live)
            }
            else -> {
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPlan by lazy { itemView.findViewById<ImageView>(R.id.iv_plan) }
        val tvName by lazy { itemView.findViewById<TextView>(R.id.tv_plan_name) }
        val tvInfo by lazy { itemView.findViewById<TextView>(R.id.tv_package_msg1) }
        val tvDiscountPrice by lazy { itemView.findViewById<TextView>(R.id.tv_discount_price) }
        val tvPrice by lazy { itemView.findViewById<TextView>(R.id.tv_plan_price) }
    }
}
