/*
 * Binds system notice rows to SystemNoticeBean and passes taps to two optional callbacks. A tap on
 * the row goes to onDetailClick, and a tap on the read label goes to onReadClick.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemSystemNoticeSimBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean

/**
 * Both callbacks are vars, so they can be set after construction, and either may stay null, in
 * which case that tap does nothing.
 */
class SystemNoticeAdapter(var onDetailClick: ((SystemNoticeBean) -> Unit)? = null, var onReadClick: ((SystemNoticeBean) -> Unit)? = null) : BaseQuickAdapter<SystemNoticeBean, BaseDataBindingHolder<ItemSystemNoticeSimBinding>>(R.layout.item_system_notice_sim, null) {
    override fun convert(holder: BaseDataBindingHolder<ItemSystemNoticeSimBinding>, item: SystemNoticeBean) {
        holder.dataBinding?.let {
            it.bean = item
            it.ll.setOnClickListener {
                onDetailClick?.invoke(item)
            }
            it.tvRead.setOnClickListener {
                onReadClick?.invoke(item)
            }
            // Applies the binding immediately so a recycled row shows this item straight away.
            it.executePendingBindings()
        }
    }
}
