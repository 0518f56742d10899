/*
 * Shows the members of a camera sharing group, each bound to its row through the binding's item
 * variable, and reports taps on the more icon to one nullable callback. convert sets the member,
 * wires the tap to it and applies the binding immediately.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemShareCameraGroupMemberBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember

class CameraShareGroupMemberAdapter(
    var onMoreClick: ((CameraShareGroupMember) -> Unit)? = null
) : BaseQuickAdapter<CameraShareGroupMember, BaseDataBindingHolder<ItemShareCameraGroupMemberBinding>>(R.layout.item_share_camera_group_member) {
    override fun convert(holder: BaseDataBindingHolder<ItemShareCameraGroupMemberBinding>, item: CameraShareGroupMember) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.item = item
            // The callback is read at tap time, so it can be set after the list is shown; the
            // setter below takes another JVM name because the property's own setter already uses
            // this one.
            dataBinding.ivMore.setOnClickListener { onMoreClick?.invoke(item) }
            dataBinding.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnMoreClickOf") fun setOnMoreClick(value: (CameraShareGroupMember) -> Unit) { onMoreClick = value }
}
