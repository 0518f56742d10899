/*
 * Shows device groups in a data-bound list and passes taps on each row's invite view and more icon
 * to two nullable callbacks the screen sets. convert stores the group in the binding, wires both
 * listeners to that row's item and applies the binding right away.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareGroupBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS

class CameraShareGroupAdapter(
    var onInviteClick: ((DeviceGroupVOS) -> Unit)? = null,
    var onMoreClick: ((DeviceGroupVOS) -> Unit)? = null
) : BaseQuickAdapter<DeviceGroupVOS, BaseDataBindingHolder<ItemCameraShareGroupBinding>>(R.layout.item_camera_share_group) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareGroupBinding>, item: DeviceGroupVOS) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.bean = item
            // The lambda reads onInviteClick when tapped, not when bound, so a callback set after
            // binding still fires; while it is null the tap does nothing.
            dataBinding.tvInvite.setOnClickListener { onInviteClick?.invoke(item) }
            dataBinding.ivMore.setOnClickListener { onMoreClick?.invoke(item) }
            dataBinding.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnInviteClickOf") fun setOnInviteClick(value: (DeviceGroupVOS) -> Unit) { onInviteClick = value }
    @JvmName("setOnMoreClickOf") fun setOnMoreClick(value: (DeviceGroupVOS) -> Unit) { onMoreClick = value }
}
