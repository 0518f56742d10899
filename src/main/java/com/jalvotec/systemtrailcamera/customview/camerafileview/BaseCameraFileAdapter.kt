/*
 * Holds the shared selection logic for sectioned camera file lists. Headers get their date text,
 * and item taps either go to itemClickListener or, in edit mode, toggle the item in selectItem.
 * Mode 0 accepts any item. Mode 1 blocks some items and caps picture and video counts through
 * isCanHdSelect, reporting overflows via onHdLimitListener. Subclasses use getSelectVisibility and
 * getSelectDrawable when binding and route clicks to onItemClick.
 */
package com.jalvotec.systemtrailcamera.customview.camerafileview

import android.view.View

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.HeaderTime2Binding
import com.jalvotec.systemtrailcamera.databinding.HeaderTimeBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.ToastUtil

abstract class BaseCameraFileAdapter<T : SectionEntity, VH : BaseViewHolder>(
    sectionHeadResId: Int, layoutResId: Int, data: MutableList<T>
) : BaseSectionQuickAdapter<T, VH>(sectionHeadResId, layoutResId, data) {

    companion object {
        val SELECT_UN_LIMIT_MODE = 0
        val SELECT_HD_MODE = 1
    }

    /**
     * 是否为编辑模式，默认不是
     */
    var isEdit: Boolean = false
        set(value) {
            // Every assignment, even of the same value, empties the selection and redraws all
            // rows, so each edit session starts with nothing ticked; selectItem must already be
            // assigned when this runs.
            field = value
            selectItem.clear()
            notifyDataSetChanged()
        }

    /**
     * 选中的界面模式 0 任意选择  1 需要检查是否为可加hd的指标
     */
    var selectModel = 0

    /**
     * Not created here: it must be assigned before isEdit is set or any row is bound, otherwise
     * access throws.
     */
    lateinit var selectItem: MutableSet<UserDeviceImage>

    var itemClickListener: ((bean: UserDeviceImage) -> Unit)? = null

    var onHdLimitListener: (() -> Unit)? = null

    var onDeleteLimitListener: (() -> Unit)? = null

    var onSelectChange: ((selectSet: MutableSet<UserDeviceImage>) -> Unit)? = null

    var limitHdPicCount = 10

    var limitHdVideoCount = 10

    override fun convertHeader(helper: VH, item: T) {
        if (item is CameraFileSection && helper is BaseDataBindingHolder<*>) {
            when (val dataBinding = helper.dataBinding) {
                is HeaderTime2Binding -> {
                    dataBinding.tv.text = item.header
                }

                is HeaderTimeBinding -> {
                    dataBinding.tv.text = item.header
                }

                else -> {

                }
            }
        }
    }

    /**
     * 是否对当前选定图片加hd
     */
    fun isCanHdSelect(item: UserDeviceImage): Boolean {
        // fileType 0 counts as a picture and any other value as a video; the candidate is added on
        // top of the selection, so with limitHdPicCount 10 and ten pictures selected, one more
        // picture gives 11 and returns false.
        var picCount = 0
        var videoCount = 0
        selectItem.forEach {
            if (it.fileType == 0) {
                picCount++
            } else {
                videoCount++
            }
        }

        if (item.fileType == 0) {
            picCount++
        } else {
            videoCount++
        }

        return picCount <= limitHdPicCount && videoCount <= limitHdVideoCount
    }

    /**
     * 获取勾选的Visibility
     */
    fun getSelectVisibility(item: UserDeviceImage): Int {
        // Mode 0 in edit mode always shows the tick; every other case, including mode 0 outside
        // edit mode, is decided by item.isCanHd(isEdit).
        return if ((selectModel == SELECT_UN_LIMIT_MODE && isEdit)) {
            View.VISIBLE
        } else {
            when (item.isCanHd(isEdit)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

    }

    /**
     * 获取勾选或未勾选的图片res
     */
    fun getSelectDrawable(item: UserDeviceImage): Int = when (selectItem.contains(item)) {
        true -> R.drawable.btn_common_agree_select
        false -> R.drawable.btn_common_agree_normal
    }

    /**
     * 公共的adapter的onitemclick事件，viewholder请将addOnclick全都设置在此处
     */
    fun onItemClick(item: UserDeviceImage) {
        if (isEdit) {
            //加hd模式要检查是否满足hd
            when (selectModel) {
                SELECT_HD_MODE -> {
                    // In HD mode a fileType 5 item with permid 1 only shows a toast, and items
                    // failing isCanHd are ignored without any feedback.
                    if (item.fileType == 5 && item.permid == 1) {
                        ToastUtil(context).showToast(R.string.a_1080_limit)
                        return
                    } else if (!item.isCanHd(isEdit)) {
                        return
                    }
                }

                else -> {

                }
            }
            // Deselecting is always allowed; only adding is checked against the HD caps.
            if (selectItem.contains(item)) {
                selectItem.remove(item)
            } else {
                if (selectModel == SELECT_UN_LIMIT_MODE) {
                    selectItem.add(item)
                } else {
                    if (isCanHdSelect(item)) {
                        selectItem.add(item)
                    } else {
                        onHdLimitListener?.invoke()
                    }
                }
            }
            // Also runs when an add was refused, so listeners receive the unchanged live set.
            notifyDataSetChanged()
            onSelectChange?.invoke(selectItem)
        } else {
            itemClickListener?.invoke(item)
        }
    }

}
