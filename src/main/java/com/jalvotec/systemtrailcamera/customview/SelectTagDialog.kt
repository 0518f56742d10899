/*
 * Shows a bottom-anchored, non-cancelable dialog that lists TagBean items in a multi-select list,
 * with confirm and cancel actions and an optional create row. The constructor builds the views and
 * the adapter, so setNewData must be called afterwards to fill and size the list. setSelect only
 * marks items that are already loaded. Confirm hands the selected subset to onConfirmClick, and
 * getSelectList reads the same selection on demand.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectTagBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectTagDialog(
    context: Context,

    var onConfirmClick: ((MutableList<TagBean>) -> Unit)? = null,
    var onCreateClick: (() -> Unit)? = null,
    var onCancelClick: (() -> Unit)? = null,
    var isShowCreate: Boolean = true
) :

    Dialog(context, R.style.dialog) {
    lateinit var dataBinding: DialogSelectTagBinding
    lateinit var mAdapter: MultiSelectAdapter<TagBean>

    init {
        initView()
        // Stretches the window to full width, lets its height follow the content and pins it to
        // the bottom edge.
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun initView() {

        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_tag,
            null,
            false
        )
        setCancelable(false)
        setContentView(dataBinding.root)
        if(!isShowCreate){
            dataBinding.llCreateAlbum.visibility = View.GONE
        }



        dataBinding.tvConfirm.setOnClickListener {
            // Passes a new list holding only the checked items, then closes; with a null callback
            // the dialog just closes.
            onConfirmClick?.invoke(mAdapter.data.filter { it.isSelect }.toMutableList())
            dismiss()
        }

        dataBinding.llCreateAlbum.setOnClickListener {
            onCreateClick?.invoke()
            dismiss()
        }
        // Dismisses before calling back, unlike confirm and create, which call back first.
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClick?.invoke()

        }

        mAdapter = MultiSelectAdapter()
        dataBinding.rv.init(mAdapter)


    }


    fun setNewData(data: List<TagBean>) {
        val layoutParams = dataBinding.rv.layoutParams
        // Rows are sized at 56dp each, so 3 tags give 168dp, while more than 5 tags give a fixed
        // 224dp.
        if (data.size > 5) {
            layoutParams.height = ScreenUtil.dip2px(224f)
        } else {
            layoutParams.height = ScreenUtil.dip2px((56 * data.size).toFloat())
        }
        dataBinding.rv.layoutParams = layoutParams
        mAdapter.setNewInstance(data)
    }

    fun setSelect(data: List<TagBean>) {
        // Marks every loaded tag whose name equals any given tag's name; existing selections are
        // kept and never cleared.
        mAdapter.data.forEach { tag ->
            data.forEach {
                if (tag.name == it.name) {
                    tag.isSelect = true
                }
            }

        }
        mAdapter.notifyDataSetChanged()
    }

    fun getSelectList(): List<TagBean> {
        return mAdapter.data.filter { it.isSelect }.toMutableList()

    }




}
