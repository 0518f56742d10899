/*
 * Binds each HxgalleryType item to the item_gallery layout through data binding, with no click
 * handling of its own.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemGalleryBinding
import com.jalvotec.systemtrailcamera.entity.HxgalleryType

class GalleryAdapter :
    BaseQuickAdapter<HxgalleryType, BaseDataBindingHolder<ItemGalleryBinding>>(
        R.layout.item_gallery,
        ArrayList()
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemGalleryBinding>,
        item: HxgalleryType
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // Applies the binding now so a recycled row does not show the previous item until the
            // next frame.
            executePendingBindings()
        }
    }

}
