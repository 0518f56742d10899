/*
 * Renders the sub-devices nested inside an access-point row. Detail taps send the tapped item, and
 * settings taps send the full sub-device list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemSubApDeviceBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.app.ext.apply
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean

class ApSubDeviceAdapter(
    var detailClick: ((ApDeviceBean) -> Unit)? = null,
    var settingClick: ((MutableList<ApDeviceBean>) -> Unit)? = null
) :
    BaseQuickAdapter<ApDeviceBean, BaseDataBindingHolder<ItemSubApDeviceBinding>>(
        R.layout.item_sub_ap_device, ArrayList()
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemSubApDeviceBinding>,
        item: ApDeviceBean
    ) {
        holder.dataBinding?.run {
            bean = item
            apDetails.setOnClickListener {
                detailClick?.invoke(item)
            }

            apSetting.setOnClickListener {
                // Stores the tapped sub-device in the shared CurrentApDeviceInfo instance before
                // the callback runs, because the callback gets the whole list rather than this
                // item.
                CurrentApDeviceInfo.getInstance().apply(item)
                settingClick?.invoke(data)
            }
            // Only the last row hides the divider: with three items lastIndex is 2, so the row at
            // position 2 is set to GONE.
            viewLine.visibility =
                if (data.lastIndex != holder.layoutPosition) View.VISIBLE else View.GONE
            executePendingBindings()
        }
    }
}
