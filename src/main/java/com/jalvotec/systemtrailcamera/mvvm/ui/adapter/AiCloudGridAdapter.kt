/*
 * Shows UserDeviceImage items in a data-bound grid and, in edit mode, turns taps into changes to
 * the caller-owned selectItem set. In unlimited mode any tapped item is added. In HD mode,
 * fileType 5 shows a toast, unselectable items are ignored, and isCanHdSelect caps picture and
 * video counts, calling onHdLimitListener when a cap would be passed. Each change redraws the list
 * and reports the set through onSelectChange.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemAiCloudGridBinding
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.Except
import com.jalvotec.systemtrailcamera.util.ToastUtil

class AiCloudGridAdapter(
    var itemClickListener: ((UserDeviceImage) -> Unit)? = null,
    var onDeleteLimitListener: (() -> Unit)? = null,
    var onHdLimitListener: (() -> Unit)? = null,
    var onSelectChange: ((Set<UserDeviceImage>) -> Unit)? = null,
    val selectItem: MutableSet<UserDeviceImage>
) :
    BaseQuickAdapter<UserDeviceImage, BaseDataBindingHolder<ItemAiCloudGridBinding>>(
        R.layout.item_ai_cloud_grid,
        ArrayList()
    ) {

    companion object {
        val SELECT_UN_LIMIT_MODE = 0
        val SELECT_HD_MODE = 1
    }

    var isEdit = false
        set(value) {
            field = value
            // Toggling edit mode either way empties the shared selection, so no selection carries
            // over.
            selectItem.clear()
            notifyDataSetChanged()
        }

    //默认选择模型
    var selectModel = SELECT_UN_LIMIT_MODE

    var limitHdPicCount = 10

    var limitHdVideoCount = 10

    override fun convert(
        holder: BaseDataBindingHolder<ItemAiCloudGridBinding>,
        item: UserDeviceImage
    ) {
        val binding = holder.dataBinding
        binding?.isEdit = isEdit
        binding?.bean = item
        // While editing in unlimited mode the checkbox always shows; otherwise it hides for items
        // isCanSelect rejects.
        binding?.select?.visibility =
            if ((selectModel != SELECT_UN_LIMIT_MODE || !isEdit) && !item.isCanSelect(isEdit)) View.GONE else View.VISIBLE
        binding?.select?.setImageResource(
            if (selectItem.contains(item)) R.drawable.btn_common_agree_select
            else R.drawable.btn_common_agree_normal
        )

        //点击：编辑模式下切换选中，否则回调点击
        binding?.iv?.setOnClickListener @Except {
            if (isEdit) {
                //hd模式
                if (selectModel == SELECT_HD_MODE) {
                    //该类型文件不支持高清，提示后返回
                    if (item.fileType == 5){
                        ToastUtil(context).showToast(R.string.a_1080_limit)
                        return@setOnClickListener
                    }
                    //不可选择的文件直接跳过
                    if (!item.isCanSelect(isEdit)) return@setOnClickListener
                }
                // Deselecting skips every limit check.
                if (selectItem.contains(item)) {
                    selectItem.remove(item)
                } else {
                    if (selectModel == SELECT_UN_LIMIT_MODE) {
                        selectItem.add(item)
                    } else {
                        if (isCanHdSelect(item)){
                            selectItem.add(item)
                        }else{
                            onHdLimitListener?.invoke()
                        }
                    }
                }
                // Full refresh, because every visible checkbox image depends on the set.
                notifyDataSetChanged()
                onSelectChange?.invoke(selectItem)
            } else {
                itemClickListener?.invoke(item)
            }

        }
        binding?.executePendingBindings()
    }

    fun isCanHdSelect(item: UserDeviceImage):Boolean{
        var picCount = 0
        var videoCount = 0
        for (image in selectItem){
            // fileType 3 counts as video; every other type counts as a picture.
            if (image.fileType == 3) videoCount++ else picCount++
        }
        // The candidate is counted as already added, so the limit is inclusive: with
        // limitHdPicCount 10 and ten pictures selected, another picture makes 11 and returns
        // false.
        if (item.fileType == 3) videoCount++ else picCount++
        return picCount <= limitHdPicCount && videoCount <= limitHdVideoCount
    }


}
