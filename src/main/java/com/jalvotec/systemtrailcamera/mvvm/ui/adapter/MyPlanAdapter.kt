/*
 * Renders a device's data plans as one card per DevicePlanVO, showing usage against limits, cloud
 * storage days, purchase and expiry dates, and a status tag. Each bind first restores the default
 * icons, text colors and visibility. The isQueue value then picks one of three looks: inactive
 * with a take-effect button, in effect (plain or subscription), or expired with grey styling and
 * an invalid date. The take-effect button hands the row's plan to the callback. Dates are
 * millisecond timestamps formatted by DateTimeUtil.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemMyPlanBinding
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.util.Date

class MyPlanAdapter @JvmOverloads constructor(
    private var takeEffectClick: ((DevicePlanVO) -> Unit)? = null
) : BaseQuickAdapter<DevicePlanVO, BaseDataBindingHolder<ItemMyPlanBinding>>(
    R.layout.item_my_plan,
    mutableListOf()
) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemMyPlanBinding>,
        item: DevicePlanVO
    ) {
        holder.dataBinding?.let {
            it.tvPlanName.text = item.name
            it.tvExpireTime.text = getExpireTime(item.expireTimeStamp)
            // An empty expiry text, which comes from a blank or zero timestamp, hides the line.
            if (TextUtils.isEmpty(getExpireTime(item.expireTimeStamp))) {
                it.tvExpireTime.visibility = View.GONE
            }
            // A limit of 99999 is shown with the no_limit text instead of a number. With 12 used,
            // this reads "12 <pics> / <no limit>"; with a limit of 500, it reads "12 <pics> / 500
            // <pics>".
            it.tvThumbnail.text = if (item.pic == 99999) {
                item.usedPic.toString() + " " + context.getString(R.string.dataplan_pics) + " / " + context.getString(
                    R.string.no_limit
                )
            } else {
                item.usedPic.toString() + " " + context.getString(R.string.dataplan_pics) + " / " + item.pic.toString() + " " + context.getString(
                    R.string.dataplan_pics
                )
            }
            it.tvShareGroup.text = if (item.partyCount == 99999) {
                item.usedParty.toString() + " " + context.getString(R.string.dataplan_a) + " / " + context.getString(
                    R.string.no_limit
                )
            } else {
                item.usedParty.toString() + " " + context.getString(R.string.dataplan_a) + " / " + item.partyCount.toString() + " " + context.getString(
                    R.string.dataplan_a
                )
            }
            it.tvCloudStorage.text = item.cloudDays.toString() + " " + context.getString(R.string.dataplan_day)
            it.tvPurchaseTime.text = DateTimeUtil.getTimeFormatLong(Date(item.buyTimeStamp))

            // Views are recycled, and the expired branch below swaps icons and greys the text.
            // These defaults are reapplied on every bind so that an active plan does not inherit
            // an expired row's look.
            it.ivThumbnail.setImageResource(R.drawable.icon_thumbnail)
            it.ivShareGroup.setImageResource(R.drawable.plan_icon_group)
            it.ivCloudStroage.setImageResource(R.drawable.icon_plan_cloud1)
            it.ivPurchaseTime.setImageResource(R.drawable.icon_plan_time)
            it.rlInvalidTime.visibility = View.GONE
            it.btnTakeEffect.visibility = View.VISIBLE

            it.tvPlanName.setTextColor(context.getColor(R.color.text_color_1))
            it.tvExpireTime.setTextColor(context.getColor(R.color.text_color_2))
            it.tvThumbnailName.setTextColor(context.getColor(R.color.text_color_2))
            it.tvThumbnail.setTextColor(context.getColor(R.color.text_color_2))
            it.tvShareGroupName.setTextColor(context.getColor(R.color.text_color_2))
            it.tvShareGroup.setTextColor(context.getColor(R.color.text_color_2))
            it.tvCloudStorageName.setTextColor(context.getColor(R.color.text_color_2))
            it.tvCloudStorage.setTextColor(context.getColor(R.color.text_color_2))
            it.tvPurchaseTimeName.setTextColor(context.getColor(R.color.text_color_2))
            it.tvPurchaseTime.setTextColor(context.getColor(R.color.text_color_2))
            // The time-limit tip appears only under the last card, for example position 3 of 4
            // plans. The status branches below may hide it or replace its text, so it stays only
            // for a last card that is expired, or in effect with a subType other than 0 or 1.
            if (this.data.size-1 == holder.layoutPosition ){
                it.tvSubscriptTips.visibility=View.VISIBLE
                it.tvSubscriptTips.text=context.getString(R.string.date_plan_display_time_limit)
            }else{
                it.tvSubscriptTips.visibility=View.GONE
            }
            // Any isQueue value other than 0 or 1 falls into the expired styling below.
            if (item.isQueue == 0) {
                //未生效
                it.tvPlanStatus.text = context.getString(R.string.date_plan_inactive)
                it.tvPlanStatus.background = context.getDrawable(R.drawable.bg_plan_tag2)
                it.tvPlanStatus.setTextColor(Color.parseColor("#F1B582"))
                it.btnTakeEffect.visibility = View.VISIBLE

                it.tvSubscriptTips.visibility = View.GONE

            } else if (item.isQueue == 1) {
                //已生效
                it.btnTakeEffect.visibility = View.GONE
                // For subType 1, the tip line is reused for the no-purchase-needed notice, which
                // replaces the last-row text set above.
                if (item.subType == 0) {
                    //非续订的
                    it.tvPlanStatus.text = context.getString(R.string.date_plan_active)
                    it.tvPlanStatus.background = context.getDrawable(R.drawable.bg_plan_tag1)
                    it.tvPlanStatus.setTextColor(Color.parseColor("#5FC586"))
                    it.tvSubscriptTips.visibility = View.GONE
                } else if (item.subType == 1) {
                    //续订的
                    it.tvPlanStatus.text = context.getString(R.string.date_plan_subscription)
                    it.tvPlanStatus.background = context.getDrawable(R.drawable.bg_plan_tag3)
                    it.tvSubscriptTips.text = context.getString(R.string.date_plan_no_need_purchase)

                    it.tvSubscriptTips.visibility = View.VISIBLE
                }
            } else {
                //已失效
                it.rlInvalidTime.visibility = View.VISIBLE
                it.btnTakeEffect.visibility = View.GONE
                it.tvPlanStatus.background = context.getDrawable(R.drawable.bg_plan_tag5)
                it.tvPlanStatus.text = context.getString(R.string.date_plan_invalid)
                it.tvInvalidTime.text = DateTimeUtil.getTimeFormatLong(Date(item.invalidTimeStamp))
                it.tvPlanStatus.setTextColor(Color.parseColor("#FFFFFF"))

                it.ivThumbnail.setImageResource(R.drawable.icon_thumbnail1)
                it.ivShareGroup.setImageResource(R.drawable.plan_icon_group1)
                it.ivCloudStroage.setImageResource(R.drawable.icon_plan_cloud2)
                it.ivPurchaseTime.setImageResource(R.drawable.icon_plan_time1)

                it.tvPlanName.setTextColor(context.getColor(R.color.text_color_3))
                it.tvExpireTime.setTextColor(context.getColor(R.color.text_color_3))
                it.tvThumbnailName.setTextColor(context.getColor(R.color.text_color_3))
                it.tvThumbnail.setTextColor(context.getColor(R.color.text_color_3))
                it.tvShareGroupName.setTextColor(context.getColor(R.color.text_color_3))
                it.tvShareGroup.setTextColor(context.getColor(R.color.text_color_3))
                it.tvCloudStorageName.setTextColor(context.getColor(R.color.text_color_3))
                it.tvCloudStorage.setTextColor(context.getColor(R.color.text_color_3))
                it.tvPurchaseTimeName.setTextColor(context.getColor(R.color.text_color_3))
                it.tvPurchaseTime.setTextColor(context.getColor(R.color.text_color_3))
            }


            // The listener is set on every bind so that it captures this row's item, not one from
            // an earlier binding of the recycled view.
            it.btnTakeEffect.setOnClickListener {
                takeEffectClick?.let { clickFun ->
                    clickFun(item)
                }
            }
            it.executePendingBindings()
        }
    }

    fun setTakeEffectClick(click: (DevicePlanVO) -> Unit) { takeEffectClick = click }

    /**
     * Treats the string as epoch milliseconds. A blank string or "0" gives an empty result;
     * otherwise the result is the valid-till label, read through the application object, plus the
     * formatted date. An exception inside the try leaves the result empty.
     */
    private fun getExpireTime(timeStampStr: String): String {
        if (TextUtils.isEmpty(timeStampStr)) return ""
        val timeStamp = timeStampStr.toLong()
        if (timeStamp == 0L) return ""
        var timeStr = ""
        try {
            timeStr =
                MyApplication.getInstance()
                    .getString(R.string.camera_setting_valid_till) + " " + DateTimeUtil.getTimeFormatLong(
                    Date(timeStamp)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeStr
    }
}
