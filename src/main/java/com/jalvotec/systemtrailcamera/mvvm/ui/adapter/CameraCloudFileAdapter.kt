/*
 * Shows a camera's cloud images and runs a selection mode over them. When isEdit is false, a tap
 * on an image passes it to itemClickListener. When isEdit is true, a tap adds the item to or
 * removes it from selectItem, redraws every row and reports the set through onSelectChange.
 * selectModel decides whether selection is unlimited or capped at limitHdCount, and
 * onHdLimitListener is called when a tap would go past the cap. Setting isEdit in either direction
 * empties selectItem, so callers must read the selection before leaving edit mode.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraCloudFileBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.Except
import com.jalvotec.systemtrailcamera.util.ToastUtil
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * 云服务相机内存图片适配器
 * @property itemClickListener ((UserDeviceImage) -> Unit)?
 * @property onDeleteLimitListener (() -> Unit)?
 * @property onHdLimitListener (() -> Unit)?
 * @property onSelectChange ((MutableSet<UserDeviceImage>) -> Unit)?
 * @property isEdit Boolean
 * @property limitHdCount Int
 * @property selectModel Int
 * @property selectItem MutableSet<UserDeviceImage>
 * @constructor
 */

class CameraCloudFileAdapter(
    var itemClickListener: ((UserDeviceImage) -> Unit)? = null,
    var onDeleteLimitListener: (() -> Unit)? = null,
    var onHdLimitListener: (() -> Unit)? = null,
    var onSelectChange: ((MutableSet<UserDeviceImage>) -> Unit)? = null
) : BaseQuickAdapter<UserDeviceImage, BaseDataBindingHolder<ItemCameraCloudFileBinding>>(
    R.layout.item_camera_cloud_file, ArrayList()
) {

    /**
     * These are the two values selectModel is compared with. Any other value skips the file-type
     * checks but still takes the capped branch when an item is added.
     */
    companion object {
        /**
         * 无限制模式
         */
        val SELECT_UN_LIMIT_MODE = 0

        /**
         * 限定数量（如最多选择10个）
         */
        val SELECT_HD_MODE = 1
    }

    /**是否为选择模式*/
    var isEdit = false
        set(value) {
            field = value
            // Changing mode drops the current selection and rebinds all rows, so the isEdit
            // binding and the check icons match the new mode.
            selectItem.clear()
            notifyDataSetChanged()
        }

    /** 选择图片的限制数量 */
    var limitHdCount: Int = 10

    /**
     * 图片选择模式，无限制和最多选择指定数量的图片
     */
    var selectModel: Int = SELECT_UN_LIMIT_MODE

    /**
     * 已选中的项
     */
    val selectItem: MutableSet<UserDeviceImage> = LinkedHashSet()

    /**
     * Binds one row: the isEdit and bean variables, the visibility of the check icon, and the
     * checked or unchecked image based on membership in selectItem.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemCameraCloudFileBinding>,
        item: UserDeviceImage
    ) {
        holder.dataBinding?.let {
            it.isEdit = isEdit
            it.bean = item
            // Groups as (unlimited mode && editing) || item.isCanSelect(isEdit). In capped mode
            // the icon shows only when isCanSelect allows it, and outside edit mode it still
            // depends on isCanSelect(false).
            it.select.visibility =
                if (selectModel == SELECT_UN_LIMIT_MODE && isEdit || item.isCanSelect(isEdit)) View.VISIBLE else View.GONE
            it.select.setImageResource(if (selectItem.contains(item)) R.drawable.btn_common_agree_select else R.drawable.btn_common_agree_normal)
            // A new listener is set on every bind and captures this row's item, so a recycled view
            // always acts on the item it currently shows.
            it.iv.setOnClickListener(object : View.OnClickListener {
                @Except
                override fun onClick(v: View) {
                    if (isEdit) {
                        // Items are screened before toggling only in capped mode; in unlimited
                        // mode any tapped item can be toggled.
                        if (selectModel == SELECT_HD_MODE) {
                            // 视频文件不能选择
                            if (item.fileType == 3 || item.fileType == 5) {
                                ToastUtil(context).showToast(context.getString(R.string.cloud_video_no_hd))
                                return
                            }
                            if (!item.isCanSelect(isEdit)) {
                                return
                            }
                        }
                        // Tapping an item that is already selected always removes it, even at the
                        // cap, which frees room for another choice.
                        if (selectItem.contains(item)) {
                            selectItem.remove(item)
                        } else {
                            if (selectModel == SELECT_UN_LIMIT_MODE) {
                                selectItem.add(item)
                            } else {
                                // Example: with limitHdCount 10 and ten items chosen, an eleventh
                                // tap leaves the set unchanged and calls onHdLimitListener. The
                                // equality check assumes the set never already holds more than
                                // limitHdCount items.
                                if (selectItem.size == limitHdCount) {
                                    onHdLimitListener?.invoke()
                                } else {
                                    selectItem.add(item)
                                }
                            }
                        }
                        // This is reached even when the cap blocked the add. The live selectItem
                        // set is passed on, not a copy.
                        notifyDataSetChanged()
                        onSelectChange?.invoke(selectItem)
                    } else {
                        itemClickListener?.invoke(item)
                    }
                }
            })
            it.executePendingBindings()
        }
    }
}
