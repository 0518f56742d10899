/*
 * Shows a dialog anchored at the bottom of the screen that lists CameraBean devices in a
 * MultiSelectAdapter and reports which are ticked. After construction the caller supplies devices
 * with setNewData and may pre-mark some with setSelect. The result is read through onConfirmClick
 * or getSelectList. Selection is held in each bean's isSelect flag, which the adapter and these
 * methods share.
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
import com.jalvotec.systemtrailcamera.databinding.DialogSelectCameraBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectCameraDialog(
    context: Context,
    var onConfirmClick: ((list: MutableList<CameraBean>) -> Unit)? = null,
    var onCreateClick: (() -> Unit)? = null,
    var onCancelClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogSelectCameraBinding
    lateinit var mAdapter: MultiSelectAdapter<CameraBean>

    init {
        initView()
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
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.dialog_select_camera,
            null,
            false)
        // Back presses and outside taps are ignored, so the buttons or a dismiss call close it.
        setCancelable(false)
        setContentView(dataBinding.root)

        dataBinding.tvConfirm.setOnClickListener {
            // The selected devices are collected before dismiss, so the callback sees the state at
            // the moment of the tap.
            onConfirmClick?.invoke(mAdapter.data.filter { it.isSelect }.toMutableList())
            dismiss()
        }

        dataBinding.tvCancel.setOnClickListener {
            // Cancel closes the dialog first, then notifies without passing any selection.
            dismiss()
            onCancelClick?.invoke()
        }

        mAdapter = MultiSelectAdapter()
        dataBinding.rv.init(mAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: MutableList<CameraBean>) {
        // The list height is 56dp per row, so 2 cameras give 112dp and none give 0. Above five
        // rows the height is fixed at 224dp.
        dataBinding.rv.layoutParams = dataBinding.rv.layoutParams.apply {
            height =
                if (data.size > 5) ScreenUtil.dip2px(224f) else ScreenUtil.dip2px(data.size * 56f)
        }
        data.let {
            mAdapter.setNewInstance(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelect(data: List<CameraBean>) {
        // Devices are matched by devid and selections are only added, so earlier ticks are kept.
        // Every bean whose devid appears in data is ticked.
        mAdapter.data.forEach { type ->
            data.forEach {
                if (type.devid == it.devid)
                    type.isSelect = true
            }
        }
        // A single full refresh runs after all flags are set, since any number of rows may have
        // changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Returns a new list of the ticked device beans.
     */
    fun getSelectList() = mAdapter.data.filter { it.isSelect }.toMutableList()
}
