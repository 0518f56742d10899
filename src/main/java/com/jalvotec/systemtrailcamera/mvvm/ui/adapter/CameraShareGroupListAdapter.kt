/*
 * Lists the Device entries of a group by storing each one in its row's binding and applying the
 * binding straight away; rows have no click handling.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareGroupListBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.Device

class CameraShareGroupListAdapter : BaseQuickAdapter<Device, BaseDataBindingHolder<ItemCameraShareGroupListBinding>>(R.layout.item_camera_share_group_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareGroupListBinding>, item: Device) {
        // A holder without data binding yields null here, and then the row stays unbound.
        holder.dataBinding?.let { dataBinding ->
            dataBinding.bean = item
            dataBinding.executePendingBindings()
        }
    }
}
