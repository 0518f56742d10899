/*
 * Lists device groups to choose from, and a tap on a row flips that group's selection. The
 * isSelect flag is stored on each DeviceGroupVOS object, so callers read the choice from the
 * adapter's data items, not from a separate set. onSelectChangeListener is called after every
 * toggle.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ItemCameraShareApplyGroupBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import java.util.ArrayList
import timber.log.Timber

/**
 * 选择群组的listView
 * @property onSelectChangeListener (() -> Unit)?
 * @constructor
 */
class CameraShareApplyGroupAdapter(
    var onSelectChangeListener: (() -> Unit)? = null
) :
    BaseQuickAdapter<DeviceGroupVOS, BaseDataBindingHolder<ItemCameraShareApplyGroupBinding>>(R.layout.item_camera_share_apply_group, ArrayList()) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCameraShareApplyGroupBinding>,
        item: DeviceGroupVOS
    ) {
        holder.dataBinding?.let {

            it.bean = item

            it.ll.setOnClickListener {
                Timber.tag("yedona").d("${item.isSelect}")
                // The flag is flipped in place and then every row is rebound, so the bound bean
                // shows the new state before the listener runs.
                item.isSelect = !item.isSelect
                this.notifyDataSetChanged()
                onSelectChangeListener?.invoke()
            }

            it.executePendingBindings()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnSelectChangeListenerOf") fun setOnSelectChangeListener(value: () -> Unit) { onSelectChangeListener = value }
}
