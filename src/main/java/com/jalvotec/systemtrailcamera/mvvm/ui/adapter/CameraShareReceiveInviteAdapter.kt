/*
 * Shows received camera-share invitations as data-bound rows and passes each row's approve or
 * refuse tap, with that row's invite, to optional callbacks. The callbacks can be set through the
 * constructor, the properties or the setter functions. A list with null rows is filtered before
 * being handed to the base adapter, and a null list stays null.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareReceiveInviteBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp

class CameraShareReceiveInviteAdapter(
    var onApproveClick: ((CameraShareInviteResp) -> Unit)? = null,
    var onRefuseClick: ((CameraShareInviteResp) -> Unit)? = null
) : BaseQuickAdapter<CameraShareInviteResp, BaseDataBindingHolder<ItemCameraShareReceiveInviteBinding>>(
    R.layout.item_camera_share_receive_invite,
    ArrayList()
) {

    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareReceiveInviteBinding>, item: CameraShareInviteResp) {
        holder.dataBinding?.apply {
            this.item = item
            // Listeners are set again on every bind so a recycled row reports the invite it now
            // shows. The callback is read at tap time, so one set after binding still fires.
            tvApprove.setOnClickListener { onApproveClick?.invoke(item) }
            tvRefuse.setOnClickListener { onRefuseClick?.invoke(item) }
            // Applies the new item at once so a recycled row does not briefly show the previous
            // invite.
            executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnApproveClickOf") fun setOnApproveClick(value: (CameraShareInviteResp) -> Unit) { onApproveClick = value }
    @JvmName("setOnRefuseClickOf") fun setOnRefuseClick(value: (CameraShareInviteResp) -> Unit) { onRefuseClick = value }

    // The view model hands the list over as List; rows are never null.
    @JvmName("setNewList") fun setNewInstance(list: List<CameraShareInviteResp?>?) = setNewInstance(list?.filterNotNull()?.toMutableList())
}
