/*
 * Shows a dialog anchored at the bottom of the screen that lists AnimaBean tags in a
 * MultiSelectAdapter and reports which ones are ticked. After building it, the caller fills it
 * with setNewData, may pre-mark tags with setSelect, then shows it. Confirm passes the ticked
 * beans to onConfirmClick, and Cancel closes the dialog and fires onCancelClick. Selection lives
 * in each bean's isSelect flag, and the adapter's data list is what Confirm and getSelectList
 * read.
 */
package com.jalvotec.systemtrailcamera.customview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAiTagBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectAiTagDialog(
    context: Context,
    var onConfirmClick: ((list: MutableList<AnimaBean>) -> Unit)? = null,
    var onCreateClick: (() -> Unit)? = null,
    var onCancelClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogSelectAiTagBinding
    lateinit var mAdapter: MultiSelectAdapter<AnimaBean>

    init {
        initView()
        // The window is set to full width and its own content height, pinned to the bottom edge.
        with(window!!) {
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        dataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_select_ai_tag,
                null,
                false
            )
        // Back presses and outside taps do not close it, so it closes through its buttons or a
        // dismiss call.
        setCancelable(false)
        setContentView(dataBinding.root)

        dataBinding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss and gets a new list holding the selected beans
            // themselves.
            onConfirmClick?.invoke(mAdapter.data.filter { it.isSelect }.toMutableList())
            dismiss()
        }

        dataBinding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClick?.invoke()
        }

        mAdapter = MultiSelectAdapter()
        dataBinding.rv.init(mAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: MutableList<AnimaBean>) {
        dataBinding.rv.layoutParams = dataBinding.rv.layoutParams.apply {
            // Each row gets 56dp for up to five rows, so 3 tags give 168dp and an empty list gives
            // 0. Above five rows the height is fixed at 224dp.
            height =
                if (data.size > 5) ScreenUtil.dip2px(224f) else ScreenUtil.dip2px(data.size * 56f)
        }
        data.let {
            mAdapter.setNewInstance(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelect(data: List<AnimaBean>) {
        // This only sets flags, so tags that were already ticked stay ticked even when absent from
        // data. Matching is by name, so every bean sharing a listed name is ticked.
        mAdapter.data.forEach { type ->
            data.forEach {
                if (type.name == it.name)
                    type.isSelect = true
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Each call builds a new list of the beans whose isSelect is true.
     */
    fun getSelectList() = mAdapter.data.filter { it.isSelect }.toMutableList()

}
