/*
 * Renders tags where a tap toggles that tag's own isSelect flag. It then tells selectAllListener
 * whether every tag is now selected and refreshes all rows.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemMyTagsBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity

class MyTagsAdapter<T : MultiSelectEntity>(val selectAllListener: (Boolean) -> Unit) :
    BaseQuickAdapter<T, BaseDataBindingHolder<ItemMyTagsBinding>>(
        R.layout.item_my_tags,
        mutableListOf()
    ) {


    override fun convert(holder: BaseDataBindingHolder<ItemMyTagsBinding>, item: T) {
        holder.dataBinding?.let {
            it.bean = item
            it.llMyTag.setOnClickListener {
                item.isSelect = !item.isSelect
                // Starts true and turns false at the first unselected tag. With three tags and two
                // selected, tapping the third reports true, while tapping a selected one reports
                // false.
                var realSelectAll = true
                if (!data.isNullOrEmpty()) {
                    for (d in data) {
                        if (!d.isSelect) {
                            realSelectAll = false
                            break
                        }
                    }
                }
                selectAllListener(realSelectAll)
                notifyDataSetChanged()
            }

            it.executePendingBindings()
        }
    }
}
