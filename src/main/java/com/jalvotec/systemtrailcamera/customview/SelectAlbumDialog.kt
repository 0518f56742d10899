/*
 * Shows a dialog anchored at the bottom of the screen for choosing HxgalleryType albums. The
 * adapter is given setCanMultiSelect(false), and the dialog has a row that fires onCreateClick.
 * setNewData fills the list and preselects the unclassified album, and setSelect replaces the
 * selection by matching names. Confirm hands the ticked items to onConfirmClick, while the create
 * and cancel actions fire their callbacks and close the dialog. Every path reads or writes the
 * isSelect flag stored on each bean.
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
import com.jalvotec.systemtrailcamera.databinding.DialogSelectAlbumBinding
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MultiSelectAdapter
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.demo.app.ext.init

class SelectAlbumDialog(
    context: Context,
    var onConfirmClick: ((list: MutableList<HxgalleryType>) -> Unit)? = null,
    var onCreateClick: (() -> Unit)? = null,
    var onCancelClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    lateinit var dataBinding: DialogSelectAlbumBinding
    lateinit var mAdapter: MultiSelectAdapter<HxgalleryType>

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
        dataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_select_album,
                null,
                false
            )
        // Back presses and outside taps do not close it, so only its three actions or a dismiss
        // call do.
        setCancelable(false)
        setContentView(dataBinding.root)

        dataBinding.tvConfirm.setOnClickListener {
            // If the callback throws, the stack trace is printed and dismiss is skipped, so the
            // dialog stays open.
            try {

                onConfirmClick?.invoke(mAdapter.data.filter { it.isSelect }.toMutableList())
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dataBinding.llCreateAlbum.setOnClickListener {
            // The create callback runs before the dialog closes.
            onCreateClick?.invoke()
            dismiss()
        }

        dataBinding.tvCancel.setOnClickListener {
            dismiss()
            onCancelClick?.invoke()
        }

        mAdapter = MultiSelectAdapter()
        mAdapter.setCanMultiSelect(false)
        dataBinding.rv.init(mAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: MutableList<HxgalleryType>) {
        dataBinding.rv.layoutParams = dataBinding.rv.layoutParams.apply {
            // Each row gets 56dp for up to five rows, so 4 albums give 224dp. Above five rows the
            // height is fixed at 224dp.
            height =
                if (data.size > 5) ScreenUtil.dip2px(224f) else ScreenUtil.dip2px(data.size * 56f)
        }
        // The unclassified album is preselected by default
        data.forEach {
            // Both the literal English name and the localized resource string are accepted. This
            // writes isSelect on the caller's beans before the adapter receives them.
            if (it.name == "Unclassified" || it.name == context.getString(R.string.gallery_unclassified)) {
                it.isSelect = true
            }
        }
        mAdapter.setNewInstance(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelect(data: List<HxgalleryType>) {
        // Clearing every flag first makes this a replacement of the selection rather than an
        // addition. Afterwards only albums whose name appears in data are ticked, and an empty
        // data list leaves nothing selected.
        mAdapter.data.forEach {
            it.isSelect = false
        }
        mAdapter.data.forEach { type ->
            data.forEach {
                if (type.name == it.name)
                    type.isSelect = true
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Each call returns a new list holding the ticked albums.
     */
    fun getSelectList() = mAdapter.data.filter { it.isSelect }.toMutableList()
}
