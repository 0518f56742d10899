/*
 * Binds SrTaskEntity items, or any subtype chosen as T, to item_ai_super_task rows. Each bind sets
 * the layout's bean variable and runs executePendingBindings, so a recycled row shows the new task
 * at once instead of on the next frame.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemAiSuperTaskBinding
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity

class AiSuperTaskAdapter<T : SrTaskEntity> :
    BaseQuickAdapter<T, BaseDataBindingHolder<ItemAiSuperTaskBinding>>(
        R.layout.item_ai_super_task,
        mutableListOf()
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemAiSuperTaskBinding>, item: T) {
        holder.dataBinding?.bean = item
        holder.dataBinding?.executePendingBindings()
    }
}
