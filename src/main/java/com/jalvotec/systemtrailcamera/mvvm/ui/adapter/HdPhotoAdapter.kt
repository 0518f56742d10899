/*
 * Lists HD photos as data-bound rows that either open on tap or, in edit mode, toggle a selection.
 * isEdit and selectItem are shared by every row: convert draws each check mark from selectItem,
 * and clicks update the set and report it through onSelectChange.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemHdPhotoBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.Except

class HdPhotoAdapter( var itemClickListener: ((UserDeviceImage) -> Unit)? = null, var onSelectChange: ((Set<UserDeviceImage>) -> Unit)? = null): BaseQuickAdapter<UserDeviceImage, BaseDataBindingHolder<ItemHdPhotoBinding>>(R.layout.item_hd_photo, ArrayList()) {
    /**
     * Switching mode in either direction empties the selection and redraws every row so the check
     * marks appear or disappear.
     */
    var isEdit = false
        set(value) {
            field = value
            selectItem.clear()
            notifyDataSetChanged()
        }
    val selectItem = mutableSetOf<UserDeviceImage>()
    override fun convert(
        holder: BaseDataBindingHolder<ItemHdPhotoBinding>,
        item: UserDeviceImage
    ) {
        holder.dataBinding?.let {
            it.isEdit = isEdit
            it.bean = item

            if (isEdit) {
                it.select.visibility = View.VISIBLE
            } else {
                it.select.visibility = View.GONE
            }
            it.select.setImageResource(if (selectItem.contains(item)) R.drawable.btn_common_agree_select else R.drawable.btn_common_agree_normal)

            it.iv.setOnClickListener(object : View.OnClickListener {
                @Except
                override fun onClick(v: View?) {
                    if(isEdit){
                        if(selectItem.contains(item)){
                            selectItem.remove(item)
                        }else{
                            selectItem.add(item)
                        }
                        // Every row is redrawn, and onSelectChange receives the live mutable set
                        // itself rather than a copy, so later toggles change what the listener
                        // holds.
                        notifyDataSetChanged()
                        onSelectChange?.invoke(selectItem)
                    }else{
                        itemClickListener?.invoke(item)
                    }
                }
            })
            // Applies isEdit and bean at once, so a recycled row doesn't keep showing the previous
            // item's data until the binding's next scheduled update.
            it.executePendingBindings()
        }
    }
}
