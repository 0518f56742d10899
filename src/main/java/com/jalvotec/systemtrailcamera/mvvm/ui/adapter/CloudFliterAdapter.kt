/*
 * Shows selectable filter entries; tapping a row flips that entry's isSelect flag, hands the entry
 * to selectAllListener, then redraws the list. The flag lives on the entry objects themselves, so
 * the list owner sees every toggle without copying anything back.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCloudFilterBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity

class CloudFliterAdapter<T : MultiSelectEntity>(val selectAllListener: ((T) -> Unit)) :
    BaseQuickAdapter<T, BaseDataBindingHolder<ItemCloudFilterBinding>>(
        R.layout.item_cloud_filter,
        ArrayList()
    )  {
    // The dialogs hand their lists over as List; the adapter keeps that same list object.
    @JvmName("setNewList")
    fun setNewInstance(list: List<T>?) = setNewInstance(list as MutableList<T>?)

    override fun convert(holder: BaseDataBindingHolder<ItemCloudFilterBinding>, item: T) {
        holder.dataBinding?.apply {
            bean = item
            llMyTag.setOnClickListener {
                // Flipped before the listener runs, so the listener sees the new state.
                item.isSelect = !item.isSelect

                selectAllListener.invoke(item)

                // Redraws every row, not just this one, so any flags the listener changed on other
                // entries are shown too.
                notifyDataSetChanged()
            }
            executePendingBindings()
        }
    }
}
