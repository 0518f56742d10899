/*
 * Shows QueryNotiByTypeBean notifications with a refill button per row and passes the tapped row's
 * item to a nullable callback. convert binds each visible row and wires its button. The extra
 * setNewInstance overload accepts a list that may be null or hold null rows. It drops the null
 * rows and hands a mutable copy to the base adapter's setNewInstance. A null list is passed on as
 * null.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareOtherBinding
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean

class CameraShareOtherAdapter(
    var onRefillClick: ((QueryNotiByTypeBean) -> Unit)? = null
) : BaseQuickAdapter<QueryNotiByTypeBean, BaseDataBindingHolder<ItemCameraShareOtherBinding>>(R.layout.item_camera_share_other) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareOtherBinding>, item: QueryNotiByTypeBean) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.item = item
            // While onRefillClick is null the button stays tappable but the tap has no effect.
            dataBinding.btnRefill.setOnClickListener { onRefillClick?.invoke(item) }
            dataBinding.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnRefillClickOf") fun setOnRefillClick(value: (QueryNotiByTypeBean) -> Unit) { onRefillClick = value }

    // The view model hands the list over as List; rows are never null.
    @JvmName("setNewList") fun setNewInstance(list: List<QueryNotiByTypeBean?>?) = setNewInstance(list?.filterNotNull()?.toMutableList())
}
