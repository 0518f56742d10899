/*
 * Lists screenshot records, starting from an empty list that callers fill through the library's
 * data methods. convert stores each record in its binding and makes a tap on the image pass that
 * record to itemClickListener. A null listener makes taps do nothing.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemScreenshotBinding
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord

class ScreenshotAdapter(var itemClickListener: ((entity: LiveStreamRecord) -> Unit)? = null)
    : BaseQuickAdapter<LiveStreamRecord, BaseDataBindingHolder<ItemScreenshotBinding>>(
    R.layout.item_screenshot, mutableListOf<LiveStreamRecord>()) {
    override fun convert(holder: BaseDataBindingHolder<ItemScreenshotBinding>, item: LiveStreamRecord) {
        // Pushes the new bean to the views at once rather than on the next frame, and only when a
        // binding exists.
        holder.dataBinding?.apply {
            bean = item
            iv.setOnClickListener {
                this@ScreenshotAdapter.itemClickListener?.invoke(item)
            }
        }?.executePendingBindings()
    }
}
