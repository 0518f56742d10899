/*
 * Binds each access-point device to an item_ap_device row, sends its network, details and settings
 * taps to optional callbacks, and nests the device's sub-devices in a child list. Each bind builds
 * a new ApSubDeviceAdapter and passes it detailClick and subAPSettingClick, so one detail handler
 * serves both levels. Settings taps on a sub-device deliver the child's whole list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemApDeviceBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import me.hgj.jetpackmvvm.demo.app.ext.init

class ApDeviceAdapter(
    var networkClick: ((ApDeviceBean) -> Unit)? = null,
    var detailClick: ((ApDeviceBean) -> Unit)? = null,
    var settingClick: ((ApDeviceBean) -> Unit)? = null,
    var subAPSettingClick: ((MutableList<ApDeviceBean>) -> Unit)? = null
) :
    BaseQuickAdapter<ApDeviceBean, BaseDataBindingHolder<ItemApDeviceBinding>>(
        R.layout.item_ap_device, ArrayList()
    ) {

    // The click listeners are also set in their setter form (setNetworkClick { }) by CameraFragment.
    @JvmName("networkClickOf") fun setNetworkClick(click: (ApDeviceBean) -> Unit) { networkClick = click }
    @JvmName("detailClickOf") fun setDetailClick(click: (ApDeviceBean) -> Unit) { detailClick = click }
    @JvmName("settingClickOf") fun setSettingClick(click: (ApDeviceBean) -> Unit) { settingClick = click }
    @JvmName("subAPSettingClickOf") fun setSubAPSettingClick(click: (MutableList<ApDeviceBean>) -> Unit) { subAPSettingClick = click }

    override fun convert(
        holder: BaseDataBindingHolder<ItemApDeviceBinding>,
        item: ApDeviceBean
    ) {
        holder.dataBinding?.run {
            bean = item
            apNetwork.setOnClickListener {
                networkClick?.invoke(item)
            }
            apDetails.setOnClickListener {
                detailClick?.invoke(item)
            }
            apSetting.setOnClickListener {
                settingClick?.invoke(item)
            }

            val adapter = ApSubDeviceAdapter()
            rvSubDevices.init(adapter)
            // These callbacks are copied when the row is bound, so a callback set later reaches
            // sub-device rows only on the next rebind. The parent buttons read the property at
            // click time instead.
            adapter.detailClick = detailClick
            adapter.settingClick = subAPSettingClick
            adapter.setNewInstance(item.subDevices)

            executePendingBindings()
        }
    }
}
