/*
 * Renders selectable filter entries and keeps their isSelect flags according to a mode. In
 * single-select mode a tap makes that entry the only selected one, and in multi-select mode each
 * tap toggles its own entry. Selection lives on the items themselves, getAllSelect reads it back
 * as row indices, and every change triggers notifyDataSetChanged so all rows rebind. setNewList
 * hands lists to the base adapter's MutableList overload through a cast.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCloudFilterBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity

class MultiSelectAdapter<T : MultiSelectEntity> :
    BaseQuickAdapter<T, BaseDataBindingHolder<ItemCloudFilterBinding>>(
        R.layout.item_cloud_filter,
        mutableListOf()
    ) {

    //是否是可以多选的
    var isCanMultiSelect: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Also called in its setter form (setCanMultiSelect(...)).
    @JvmName("canMultiSelect")
    fun setCanMultiSelect(canMultiSelect: Boolean) {
        isCanMultiSelect = canMultiSelect
    }

    // The dialogs hand their lists over as List; the adapter keeps that same list object.
    @JvmName("setNewList")
    fun setNewInstance(list: List<T>?) = setNewInstance(list as MutableList<T>?)

    override fun convert(
        holder: BaseDataBindingHolder<ItemCloudFilterBinding>,
        item: T
    ) {
        holder.dataBinding?.let {
            it.bean = item
            it.llMyTag.setOnClickListener {
                // Single-select: tapping the entry that is already selected returns early, so it
                // cannot be deselected. Tapping another entry clears every entry and then selects
                // it, so with A selected, tapping B leaves only B selected.
                if (!isCanMultiSelect) {
                    if (!item.isSelect) {
                        val newSelectStatus = !item.isSelect
                        if (!isCanMultiSelect) {
                            //如果该项不是多选状态进入这里,将所有项的选择状态都变成未选
                            for (d in data) {
                                d.isSelect = false
                            }
                        }
                        item.isSelect = newSelectStatus
                        notifyDataSetChanged()
                    } else {
                        return@setOnClickListener
                    }
                }else{
                    // Multi-select: only the tapped entry flips, because the inner mode check is
                    // false here and the other entries keep their state.
                    val newSelectStatus = !item.isSelect
                    if (!isCanMultiSelect) {
                        //如果该项不是多选状态进入这里,将所有项的选择状态都变成未选
                        for (d in data) {
                            d.isSelect = false
                        }
                    }
                    item.isSelect = newSelectStatus
                    notifyDataSetChanged()
                }
            }
            it.executePendingBindings()
        }
    }

    /**
     * Returns positions in data order; entries 0 and 2 selected gives [0, 2], and an empty list
     * when nothing is selected.
     */
    fun getAllSelect():List<Int>{
        val selectList= ArrayList<Int>()
        data.forEachIndexed { index, t ->
            if(t.isSelect){
                selectList.add(index)
            }
        }
        return selectList
    }
}
