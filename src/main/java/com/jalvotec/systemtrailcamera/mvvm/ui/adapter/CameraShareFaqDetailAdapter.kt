/*
 * Fills an FAQ detail list whose rows are titles, text paragraphs or images, each given by one
 * resource id. The init block links each item type to its own layout, the multi-item base adapter
 * inflates by item.itemType, and convert puts resId into that layout's tv or iv view.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareFaqDetailBean

class CameraShareFaqDetailAdapter : BaseMultiItemQuickAdapter<CameraShareFaqDetailBean, BaseViewHolder>() {
    init {
        addItemType(CameraShareFaqDetailBean.TYPE_TITLE, R.layout.item_camera_share_faq_detail_title)
        addItemType(CameraShareFaqDetailBean.TYPE_CONTENT, R.layout.item_camera_share_faq_detail_content)
        addItemType(CameraShareFaqDetailBean.TYPE_IMAGE, R.layout.item_camera_share_faq_detail_image)
    }

    override fun convert(holder: BaseViewHolder, item: CameraShareFaqDetailBean) {
        // resId is a string resource for the two text types and a drawable for the image type; an
        // itemType outside the three leaves the row as inflated, since the when has no else.
        when (item.itemType) {
            CameraShareFaqDetailBean.TYPE_TITLE -> holder.setText(R.id.tv, item.resId)
            CameraShareFaqDetailBean.TYPE_CONTENT -> holder.setText(R.id.tv, item.resId)
            CameraShareFaqDetailBean.TYPE_IMAGE -> holder.setImageResource(R.id.iv, item.resId)
        }
    }
}
