/*
 * Shows a bottom-anchored, full-width multi-select list of tags that back press or an outside
 * touch cannot dismiss; only its confirm or cancel button closes it. The host loads items with
 * setNewData and can pre-select them by name with setSelect. It receives the selected items
 * through onConfirmClick or reads them through getSelectList.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectFilterBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectFilterDialog(context: Context, var onConfirmClick: ((List<TagBean>) -> Unit)? = null) :
    Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogSelectFilterBinding
    lateinit var mAdapter: MultiSelectAdapter<TagBean>

    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM) //可以指定弹窗位置
        val attributes = this.window!!.attributes //获取属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT //指定具体宽度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT //指定具体高度
    }

    private fun initView() {
        //1、使用DataBindingUtil获取Binding对象
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_filter, null, false
        )
        this.setCancelable(false)
        //2、获取DataBinding的根布局并设置为view
        setContentView(dataBinding.root)
        dataBinding.tvConfirm.setOnClickListener {
            val list = mAdapter.data.filter { it.isSelect }.toMutableList()
            onConfirmClick?.invoke(list)
            dismiss()
        }
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mAdapter = MultiSelectAdapter()
        dataBinding.rv.init(mAdapter)
    }

    fun setNewData(data: MutableList<TagBean>) {
        val lp = dataBinding.rv.layoutParams
        // The list height in dp is 56 per row for up to five items, so 3 items give 168 and 5 give
        // 280. Six or more items are fixed at 224, so the list scrolls.
        if (data.size > 5) {
            lp.height = ScreenUtil.dip2px(224f)
        } else {
            lp.height = ScreenUtil.dip2px(56 * data.size)
        }
        dataBinding.rv.layoutParams = lp
        mAdapter.setNewInstance(data)
    }

    /**
     * Only sets flags and never clears them, and it matches by name, so it must follow setNewData.
     * Every adapter item that shares a name with any given bean gets selected.
     */
    fun setSelect(data: MutableList<TagBean>) {
        mAdapter.data.forEach {
            val temp = it
            data.forEach { bean ->
                if (temp.name == bean.name) {
                    temp.isSelect = true
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun getSelectList(): MutableList<TagBean> {
        return mAdapter.data.filter { it.isSelect }.toMutableList()
    }
}
