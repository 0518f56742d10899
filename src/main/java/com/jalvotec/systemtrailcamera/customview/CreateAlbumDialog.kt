/*
 * Bottom-anchored, full-width dialog that collects a new album name from one text field watched by
 * GalleryTextWatcher with the argument 20. The confirm button and the keyboard Done action both go
 * through onConfirm. It rejects empty text with a toast; otherwise it hands the text to
 * onConfirmClick without dismissing, so the caller decides when to close. Cancel hides the
 * keyboard, runs onCancelListener and then dismisses. The binding is a public lateinit field
 * assigned in initView, so it is set once construction finishes.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogCreateAlbumBinding
import com.jalvotec.systemtrailcamera.util.GalleryTextWatcher
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil
import com.jalvotec.systemtrailcamera.util.ToastUtil

/**
 * 新建相册 弹窗
 */
class CreateAlbumDialog(context: Context, var onConfirmClick: ((name: String) -> Unit)? = null, var onCancelListener: (() -> Unit)? = null) : Dialog(context, R.style.dialog) {
    lateinit var dataBinding: DialogCreateAlbumBinding

    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
    }


    private fun initView() {
        dataBinding = DataBindingUtil.inflate<DialogCreateAlbumBinding>(LayoutInflater.from(context), R.layout.dialog_create_album, null, false)
        setContentView(dataBinding.root)
        setCancelable(false)


        dataBinding.et.addTextChangedListener(GalleryTextWatcher(dataBinding.et, 20))
        dataBinding.et.isFocusable = true
        dataBinding.et.isFocusableInTouchMode = true
        // Focus is requested here and again in the delayed runnable, which also asks for the soft
        // keyboard.
        dataBinding.et.requestFocus()


        // The keyboard request waits 150 ms after setup.
        dataBinding.et.postDelayed(
            {
                dataBinding.et.requestFocus()
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(dataBinding.et, InputMethodManager.SHOW_IMPLICIT)
            },
            150
        )
        dataBinding.et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onConfirm()
                return@setOnEditorActionListener true
            }
            // Actions other than Done are not consumed, so the IME handles them as usual.
            return@setOnEditorActionListener false
        }
        dataBinding.tvConfirm.setOnClickListener {
            onConfirm()
        }

        dataBinding.tvCancel.setOnClickListener {
            SoftKeyboardUtil.hideKeyboard(dataBinding.et)
            onCancelListener?.invoke()
            dismiss()
        }
    }

    /**
     * 确认点击
     */
    private fun onConfirm() {
        // Only zero-length text counts as empty. For example, "" shows the toast, but "  " passes
        // and is sent on unchanged.
        if (TextUtils.isEmpty(dataBinding.et.text.toString())){
            ToastUtil(context).showToast(R.string.gallery_namenull)
            return
        }
        // The dialog stays open after a valid confirm, so closing it is up to the callback.
        onConfirmClick?.invoke(dataBinding.et.text.toString())
    }
}
