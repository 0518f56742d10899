/*
 * A bottom-anchored, full-width dialog lists tags for multi-selection in a recycler adapter.
 * Callers load rows with setNewData and may pre-mark them with setSelect. The chosen tags come
 * back through onConfirmClick or getSelectList. Selection state lives in each TagBean's isSelect
 * flag, so those objects are shared with whoever supplied them.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAdviseTagBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectAdviseTagDialog(
    context: Context,
    var onConfirmClick: ((MutableList<TagBean>) -> Unit)? = null,
    var onCreateClick: (() -> Unit)? = null,
    var onCancelClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogSelectAdviseTagBinding
    lateinit var mAdapter: MultiSelectAdapter<TagBean>

    init {
        initView()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }


    private fun initView() {

        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_advise_tag,
            null,
            false
        )
        // Back press and outside touches do nothing, so the dialog closes only via its buttons or
        // an explicit dismiss.
        setCancelable(false)
        setContentView(dataBinding.root)

        dataBinding.tvConfirm.setOnClickListener {
            // The selected items are collected before dismiss, into a new list that holds the same
            // TagBean objects.
            onConfirmClick?.invoke(mAdapter.data.filter { it.isSelect }.toMutableList())
            dismiss()
        }

        dataBinding.tvCancel.setOnClickListener {
            dismiss()
            // Unlike confirm, cancel dismisses first and then runs its callback.
            onCancelClick?.invoke()
        }

        mAdapter = MultiSelectAdapter<TagBean>()
        dataBinding.rv.init(mAdapter)


    }




    fun setNewData(data: MutableList<TagBean>) {
        val layoutParam = dataBinding.rv.layoutParams
        // Rows are 56dp high; beyond five rows the list scrolls inside a fixed height
        if (data.size > 5) {
            layoutParam.height = ScreenUtil.dip2px(224f)
        } else {
            // For example, 3 tags give 168dp and an empty list gives zero height.
            layoutParam.height = ScreenUtil.dip2px((data.size * 56).toFloat())
        }
        dataBinding.rv.layoutParams = layoutParam
        mAdapter.setNewInstance(data)
    }

    fun setSelect(data: List<TagBean>) {
        // Matches by name and only sets flags, never clears them; call after setNewData, or there
        // is nothing to match.
        mAdapter.data.forEach { tagBean ->
            data.forEach { selectBean ->
                if (tagBean.name == selectBean.name) {
                    tagBean.isSelect = true
                }
            }
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Reads the current flags without closing the dialog.
     */
    fun getSelectList(): MutableList<TagBean> {
        return mAdapter.data.filter { it.isSelect }.toMutableList()
    }


}
