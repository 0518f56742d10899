/*
 * Shows CouponInfo rows in a data-bound list and passes taps on each row's copy and tvAmz views to
 * two nullable callbacks; convert binds the item, wires both taps to it and applies the binding at
 * once.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareCouponBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class CameraShareCouponAdapter(
    var onCopyClick: ((CouponInfo) -> Unit)? = null,
    var onToAmzClick: ((CouponInfo) -> Unit)? = null
) : BaseQuickAdapter<CouponInfo, BaseDataBindingHolder<ItemCameraShareCouponBinding>>(R.layout.item_camera_share_coupon) {
    override fun convert(holder: BaseDataBindingHolder<ItemCameraShareCouponBinding>, item: CouponInfo) {
        holder.dataBinding?.let { dataBinding ->
            dataBinding.bean = item
            // clickNoRepeat ignores taps that come within 2000 ms of the last handled one, so a
            // double tap copies once; the tvAmz listener below has no such gap.
            dataBinding.tvCopy.clickNoRepeat(2000L) { onCopyClick?.invoke(item) }
            dataBinding.tvAmz.setOnClickListener { onToAmzClick?.invoke(item) }
            dataBinding.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnCopyClickOf") fun setOnCopyClick(value: (CouponInfo) -> Unit) { onCopyClick = value }
    /**
     * The properties already have JVM setters with these names and parameter types, so these
     * methods need other JVM names.
     */
    @JvmName("setOnToAmzClickOf") fun setOnToAmzClick(value: (CouponInfo) -> Unit) { onToAmzClick = value }
}
