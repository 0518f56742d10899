/*
 * Binds the grid rows of the camera file list: each item row gets its bean and the edit flag,
 * takes its tick visibility and image from the base adapter, and forwards taps on the image to
 * onItemClick.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudGridBinding

class CameraFileGridAdapter :
    BaseCameraFileAdapter<CameraFileSection, BaseDataBindingHolder<*>>(
        R.layout.header_time,
        R.layout.item_ai_cloud_grid, ArrayList()
    ) {

    override fun convert(holder: BaseDataBindingHolder<*>, t: CameraFileSection) {
        holder.dataBinding?.let { binding ->
            val dataBinding = binding as ItemAiCloudGridBinding
            // Header sections have no bean and are drawn by convertHeader, so they are skipped
            // here.
            t.bean?.run {
                dataBinding.isEdit = isEdit

                dataBinding.bean = this

                dataBinding.select.visibility = getSelectVisibility(this)
                dataBinding.select.setImageResource(getSelectDrawable(this))

                dataBinding.iv.setOnClickListener { onItemClick(this) }



                // Applies the bindings at once so a reused row does not briefly show the previous
                // item's data.
                dataBinding.executePendingBindings()
            }
        }
    }
}
