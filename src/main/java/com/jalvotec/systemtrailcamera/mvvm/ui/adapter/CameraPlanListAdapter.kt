/*
 * Lists a camera's data plans, one row per DeviceDataPlan, with a purchase button that passes the
 * row's plan to toPurchase. A row with an empty plan name shows a "no plan" string and hides its
 * validity date. Otherwise it shows the plan name and the "valid till" text built by
 * getExpireTime.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraPlanBinding
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.util.ArrayList
import java.util.Date

class CameraPlanListAdapter(private val toPurchase: (DeviceDataPlan) -> Unit) :
    BaseQuickAdapter<DeviceDataPlan, BaseDataBindingHolder<ItemCameraPlanBinding>>(R.layout.item_camera_plan, ArrayList()) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCameraPlanBinding>, item: DeviceDataPlan) {
        holder.dataBinding?.let {
            it.bean = item
            // The date text is filled before the empty-name check; that branch then hides it when
            // there is no plan.
            it.tvValidDate.text = getExpireTime(item.expireTimeStamp)
            if (TextUtils.isEmpty(item.planName)) {
                // 没有订阅套餐
                it.tvPlanName.text = context.getString(R.string.dataplan_no_plan)
                it.tvValidDate.visibility = View.GONE
            } else {
                it.tvPlanName.text = item.planName
                it.tvValidDate.visibility = View.VISIBLE
            }
            it.btnPurchase.setOnClickListener { toPurchase(item) }
            it.executePendingBindings()
        }
    }

    /**
     * The timestamp is read as milliseconds through Date(Long). Example: 0 returns "" at once. Any
     * other value returns the localized valid-till prefix, a space and DateTimeUtil's formatted
     * date, or "" if formatting throws.
     */
    private fun getExpireTime(timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        return try {
            MyApplication.getInstance()
                .getString(R.string.camera_setting_valid_till) + " " + DateTimeUtil.getTimeFormatLong(
                Date(timeStamp)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


}
