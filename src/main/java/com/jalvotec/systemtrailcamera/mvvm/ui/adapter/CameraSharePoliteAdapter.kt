/*
 * Shows CameraShareBannerBean entries in a data-bound list, each stored as bean in its row's
 * layout, with no click handling in the adapter.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraSharePoliteBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean

class CameraSharePoliteAdapter : BaseQuickAdapter<CameraShareBannerBean, BaseDataBindingHolder<ItemCameraSharePoliteBinding>>(R.layout.item_camera_share_polite) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraSharePoliteBinding>, item: CameraShareBannerBean) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.bean = item
            // Without this call the binding would apply on the next frame, and a reused row could
            // briefly show the previous banner.
            dataBinding.executePendingBindings()
        }
    }
}
