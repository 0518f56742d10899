/*
 * Displays invite records: each CameraShareInviteResp is stored in its row's binding as item, and
 * the layout's own expressions render it; the adapter adds no listeners.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareInviteRecordBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp

class CameraShareInviteRecordAdapter : BaseQuickAdapter<CameraShareInviteResp, BaseDataBindingHolder<ItemCameraShareInviteRecordBinding>>(
    R.layout.item_camera_share_invite_record) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareInviteRecordBinding>, item: CameraShareInviteResp) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.item = item
            // Applying the binding here, inside convert, stops a recycled row from showing the
            // previous record for a frame.
            dataBinding.executePendingBindings()
        }
    }
}
