/*
 * Describes one coupon and derives its display text: a validity label from the expiry timestamp, a
 * code label, a reminder with the info text inserted, and a near-expiry flag for unused coupons.
 * Every text getter reads localized strings from the application instance on each access, so that
 * instance must exist first. Companion binding adapters let layouts pick the card background by
 * discount and a used or expired badge by status and device language.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.DateTimeUtil

import java.util.Date
import java.util.Locale

data class CouponInfo(
    val appType: Int,
    val area: Int,
    val areaId: Int,
    val code: String,
    val createTime: String,
    val discount: Double,
    val expirTime: String,
    val expirTimeStamp: Long,
    val id: Int,
    val info: String,
    val newSign: Int,
    val repeatUse: Int,
    var status: Int,
    val updateTime: String,
    val url: String,
    val userEmail: String
) {

    /**
     * Recomputed on every read from expirTimeStamp, which is taken as epoch milliseconds.
     */
    val expirTimeStampFormat: String
        get() = MyApplication.getInstance()
            .getString(R.string.s_noti_validity) + ": " + DateTimeUtil.getCouponTimeFormatText(
            Date(expirTimeStamp)
        )

    val codeFormat: String
        get() = MyApplication.getInstance()
            .getString(R.string.s_noti_promotioninfo) + ": " + code

    /**
     * 是否要显示优惠券即将到期提示
     */
    val isShowSoonExpireTip: Boolean
        get() = when (status) {
            0 -> {
                // 未使用
                // 7天之内过期
                val expireTimeDiff = expirTimeStamp - System.currentTimeMillis()
                // Integer division truncates, so 7.9 days left gives 7 and shows the tip, while
                // 8.5 days gives 8 and does not; an already expired coupon still at status 0 gives
                // zero or less, so it also shows.
                val dayDiff = expireTimeDiff / (24 * 60 * 60 * 1000)
                dayDiff <= 7
            }
            else -> false
        }

    val infoFormat: String
        get() {
            val stringXXX = MyApplication.getInstance()
                .getString(R.string.s_noti_remind)
            // Every "XXX" in the localized template is replaced by info.
            return stringXXX.replace("XXX", info)
        }

    companion object {

        @JvmStatic
        @BindingAdapter("couponBackGroup")
        fun couponBackGroup(ll: LinearLayout, discount: Double) {
            // Exact double comparison: only 8.0 selects the second background, and any other
            // value, such as 8.5, gets the default.
            if (discount == 8.0) {
                ll.setBackgroundResource(R.drawable.img_a48_coupon2)
            } else {
                ll.setBackgroundResource(R.drawable.img_a48_coupon)
            }
        }

        /**
         * 根据状态显示已使用或已过期的角标（德语或英语），未使用时隐藏
         */
        @JvmStatic
        @BindingAdapter("couponStatusDrawable")
        fun couponStatusDrawable(iv: ImageView, status: Int) {
            val defaultLanguage = Locale.getDefault().language
                .uppercase()
            // Any language other than German falls back to the English badges.
            val language =
                if ("DE" == defaultLanguage)
                    "DE"
                else
                    "EN"

            // A status other than 0, 1 or 2 leaves the view's visibility and image as they were,
            // which matters when a view is reused.
            when (status) {
                // 未使用
                0 -> iv.visibility = View.GONE
                // 已使用
                1 -> {
                    iv.visibility = View.VISIBLE
                    if (language.contains("DE")) {
                        iv.setImageResource(R.drawable.icon_a51_de_used)
                    } else iv.setImageResource(R.drawable.icon_a51_en_used)
                }
                // 过期了
                2 -> {
                    iv.visibility = View.VISIBLE
                    if (language.contains("DE")) {
                        iv.setImageResource(R.drawable.icon_a51_de_expired)
                    } else iv.setImageResource(R.drawable.icon_a51_en_expired)
                }
            }
        }
    }
}
