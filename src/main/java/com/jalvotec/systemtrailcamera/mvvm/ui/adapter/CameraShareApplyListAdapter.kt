/*
 * Lists camera share applications, each with approve and refuse actions that pass the row's Apply
 * to the matching callback. The device language is read once, when the adapter is built, and
 * convert uses it to pick the text size. The setNewList overload removes null entries before
 * giving the list to the base setNewInstance.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareApplyBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp
import java.util.ArrayList
import java.util.Locale

/**
 * 邀请的相机list
 * @property onApproveClick Function1<[@kotlin.ParameterName] CameraShareApplyListResp.Apply, Unit>
 * @property onRefuseClick Function1<[@kotlin.ParameterName] CameraShareApplyListResp.Apply, Unit>
 * @constructor
 */
class CameraShareApplyListAdapter(
    var onApproveClick: ((CameraShareApplyListResp.Apply) -> Unit)? = null,
    var onRefuseClick: ((CameraShareApplyListResp.Apply) -> Unit)? = null
) : BaseQuickAdapter<CameraShareApplyListResp.Apply, BaseDataBindingHolder<ItemCameraShareApplyBinding>>(
    R.layout.item_camera_share_apply, ArrayList()
) {

    /**
     * Always holds "DE" or "EN" after construction; any language other than German becomes "EN".
     */
    var language: String

    init {
        // This runs only once per adapter, so a locale change made while the adapter exists has no
        // effect on its rows.
        language = Locale.getDefault().language.uppercase()
        if (!"DE".equals(language)) {
            language = "EN";
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemCameraShareApplyBinding>,
        item: CameraShareApplyListResp.Apply
    ) {
        holder.dataBinding?.let {
            it.item = item

            // Each listener captures this row's item, so a recycled view reports the application
            // it currently shows.
            it.tvApprove.setOnClickListener {
                onApproveClick?.invoke(item)
            }

            it.tvRefuse.setOnClickListener {
                onRefuseClick?.invoke(item)
            }

            // Example: a German device draws tv at 13dp, and every other language at 16dp.
            if (language.equals("DE")) {
                it.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            } else {
                it.tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }

            it.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnApproveClickOf") fun setOnApproveClick(value: (CameraShareApplyListResp.Apply) -> Unit) { onApproveClick = value }
    @JvmName("setOnRefuseClickOf") fun setOnRefuseClick(value: (CameraShareApplyListResp.Apply) -> Unit) { onRefuseClick = value }

    // The view model hands the list over as List; rows are never null.
    @JvmName("setNewList") fun setNewInstance(list: List<CameraShareApplyListResp.Apply?>?) = setNewInstance(list?.filterNotNull()?.toMutableList())
}
