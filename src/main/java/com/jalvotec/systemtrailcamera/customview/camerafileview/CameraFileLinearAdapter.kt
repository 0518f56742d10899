/*
 * Fills each row of the list layout from a CameraFileSection. It binds the edit mode, the image
 * entry and that entry's selection icon and visibility, and sends taps on the image to
 * onItemClick. Sections without a bean are left unbound here.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudLinearBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CameraFileLinearAdapter() : BaseCameraFileAdapter<CameraFileSection, BaseDataBindingHolder<*>>(R.layout.header_time2, R.layout.item_ai_cloud_linear, arrayListOf()) {

    override fun convert(holder: BaseDataBindingHolder<*>, t: CameraFileSection) {
        holder.dataBinding?.let { dataBinding ->
            (dataBinding as ItemAiCloudLinearBinding).let { binding ->

                t.bean?.let { bean ->

                    binding.isEdit = isEdit

                    binding.bean = bean

                    binding.select.visibility = getSelectVisibility(bean)

                    binding.select.setImageResource(getSelectDrawable(bean))

                    binding.iv.setOnClickListener {
                        onItemClick(bean)
                    }

                    // Applies the bindings right away, so a recycled row does not briefly show the
                    // previous entry.
                    dataBinding.executePendingBindings()
                }

            }
        }
    }

}
