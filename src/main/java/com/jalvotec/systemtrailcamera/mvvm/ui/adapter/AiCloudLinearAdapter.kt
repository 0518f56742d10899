/*
 * Binds cloud images and videos and switches between browsing and multi-selection. Outside edit
 * mode a tap goes to itemClickListener. In edit mode a tap toggles the item in selectItem, a set
 * the caller owns and reads back. In SELECT_HD_MODE, adding is also limited by file type, by
 * item.isCanSelect and by the picture and video caps checked in isCanHdSelect. Each change redraws
 * every row and reports the set through onSelectChange.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudLinearBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.Except
import com.jalvotec.systemtrailcamera.util.ToastUtil

class AiCloudLinearAdapter(
    var itemClickListener: ((UserDeviceImage) -> Unit)? = null,//item点击事件
    var onDeleteLimitListener: (() -> Unit)? = null,
    var onHdLimitListener: (() -> Unit)? = null,
    var onSelectChange: ((Set<UserDeviceImage>) -> Unit)? = null,
    val selectItem: MutableSet<UserDeviceImage>,
) : BaseQuickAdapter<UserDeviceImage, BaseDataBindingHolder<ItemAiCloudLinearBinding>>(
    R.layout.item_ai_cloud_linear,
    mutableListOf()
) {
    companion object {
        val SELECT_UN_LIMIT_MODE = 0
        val SELECT_HD_MODE = 1
    }

    /**
     * Any assignment, even of the same value, empties the selection and rebinds all rows so
     * checkboxes and edit styling update together.
     */
    var isEdit: Boolean = false
        set(value) {
            field = value
            selectItem.clear()
            notifyDataSetChanged()
        }
    /**
     * Compared against SELECT_UN_LIMIT_MODE (0) and SELECT_HD_MODE (1).
     */
    var selectModel = 0
    /**
     * Caps checked by isCanHdSelect; the item being added counts toward them.
     */
    var limitHdPicCount = 10
    var limitHdVideoCount = 10
    override fun convert(
        holder: BaseDataBindingHolder<ItemAiCloudLinearBinding>,
        item: UserDeviceImage
    ) {
        holder.dataBinding?.let {
            it.isEdit = isEdit
            it.bean = item
            // In unlimited edit mode every row shows its checkbox; otherwise it shows only when
            // item.isCanSelect(isEdit) is true.
            it.select.visibility = if ((selectModel == SELECT_UN_LIMIT_MODE && isEdit) || item.isCanSelect(isEdit)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.select.setImageResource(
                if (selectItem.contains(item)) {
                    R.drawable.btn_common_agree_select
                } else {
                    R.drawable.btn_common_agree_normal
                }
            )
            // A new listener is set on every bind, so it always refers to the item currently bound
            // to this row.
            it.iv.setOnClickListener(object : View.OnClickListener {
                @Except
                override fun onClick(v: View?) {
                    if (isEdit) {
                        if (selectModel == SELECT_HD_MODE) {
                            // This check runs before the remove branch, so in HD mode a fileType 5
                            // item gets the toast whether or not it is already in the set.
                            if (item.fileType == 5) {
                                ToastUtil(context).showToast(R.string.a_1080_limit)
                                return
                            }
                            if (!item.isCanSelect(isEdit)) {
                                return
                            }
                        }
                        // A tap on an item already in the set always removes it; only adding is
                        // subject to the mode rules.
                        if (selectItem.contains(item)) {
                            selectItem.remove(item)
                        } else {
                            if (selectModel == SELECT_UN_LIMIT_MODE) {
                                selectItem.add(item)
                            } else {
                                if (isCanHdSelect(item)) {
                                    selectItem.add(item)
                                }else{
                                    // The item is not added and the caller is told the cap was
                                    // reached.
                                    onHdLimitListener?.invoke()
                                }
                            }
                        }
                        // All rows are rebound, not just this one, because checkbox visibility and
                        // images depend on the shared selection state.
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

    //验证是否可以选择设置为高清
    fun isCanHdSelect(item: UserDeviceImage): Boolean {
        // fileType 3 counts as video and every other type as a picture, both for items already
        // selected and for the candidate. With both caps at 10 and ten pictures already selected,
        // another picture makes picCount 11 and returns false, while a video makes videoCount 1
        // and returns true.
        var picCount = 0
        var videoCount = 0
        selectItem.forEach {
            if (it.fileType == 3) {
                videoCount++
            } else {
                picCount++
            }
        }
        if (item.fileType == 3) {
            videoCount++
        } else {
            picCount++
        }
        // Because the candidate is already included, <= lets the selection reach each cap exactly
        // but not go past it.
        return picCount <= limitHdPicCount && videoCount <= limitHdVideoCount
    }
}
