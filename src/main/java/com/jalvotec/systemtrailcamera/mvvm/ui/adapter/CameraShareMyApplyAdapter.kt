/*
 * Displays QueryNotiByTypeBean notifications, handing each one to its row's binding as item and
 * leaving all rendering to the layout; rows have no listeners.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareMyApplyBinding
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean

class CameraShareMyApplyAdapter : BaseQuickAdapter<QueryNotiByTypeBean, BaseDataBindingHolder<ItemCameraShareMyApplyBinding>>(R.layout.item_camera_share_my_apply) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareMyApplyBinding>, item: QueryNotiByTypeBean) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.item = item
            // Applying bindings now keeps fast scrolling from showing a reused row's old contents.
            dataBinding.executePendingBindings()
        }
    }
}
