/*
 * Lists access-point devices in data-bound rows, each with a details button and a settings button
 * that pass the row's ApDeviceBean to whichever callback is stored at the moment of the click.
 * Callbacks can come from the constructor or be set later, and replacing one affects rows already
 * on screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemLostConnectApBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean

class LostConnectApAdapter(
    var detailClick: ((ApDeviceBean) -> Unit)? = null,
    var settingClick: ((ApDeviceBean) -> Unit)? = null
) : BaseQuickAdapter<ApDeviceBean, BaseDataBindingHolder<ItemLostConnectApBinding>>(
    R.layout.item_lost_connect_ap,
    mutableListOf()
) {
    // The click listeners are also set in their setter form (setDetailClick { }) by LostConnectedApActivity.
    @JvmName("detailClickOf") fun setDetailClick(click: (ApDeviceBean) -> Unit) { detailClick = click }
    /**
     * As with the detail setter above, the JvmName keeps this method from clashing on the JVM with
     * the generated property setter, which has the same name and parameter type.
     */
    @JvmName("settingClickOf") fun setSettingClick(click: (ApDeviceBean) -> Unit) { settingClick = click }
    override fun convert(
        holder: BaseDataBindingHolder<ItemLostConnectApBinding>,
        item: ApDeviceBean
    ) {
        holder.dataBinding?.let {
            it.bean = item
            it.apDetails.setOnClickListener {
                detailClick?.let { click -> click(item) }
            }
            it.apSetting.setOnClickListener {
                settingClick?.let { click -> click(item) }
            }
            it.executePendingBindings()
        }
    }
}
