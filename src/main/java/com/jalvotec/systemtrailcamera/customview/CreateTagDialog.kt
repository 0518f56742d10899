/*
 * Bottom-anchored, full-width, wrap-content-height dialog for entering a tag name, using
 * GalleryTextWatcher with 20 just as the album dialog does. Confirm passes the raw text, including
 * empty text, to onConfirmClick and neither dismisses nor hides the keyboard, so closing is left
 * to the caller. Cancel hides the keyboard, runs onCancelListener and then dismisses. No keyboard
 * action listener is set, so Done is not treated as confirm.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogCreateTagBinding
import com.jalvotec.systemtrailcamera.util.GalleryTextWatcher
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil

/**
 * 创建标签
 */
class CreateTagDialog(context: Context, var onConfirmClick: ((name: String) -> Unit)? = null, var onCancelListener: (() -> Unit)? = null) : Dialog(context, R.style.dialog) {
    init {
        initView()
        val window = window

        // The window is set up only after initView has set the content. The !! assumes the dialog
        // has a window.
        window!!.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height follows the content, so the dialog grows only as tall as its layout.
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        val dataBinding = DataBindingUtil.inflate<DialogCreateTagBinding>(LayoutInflater.from(context), R.layout.dialog_create_tag, null, false)
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.et.addTextChangedListener(GalleryTextWatcher(dataBinding.et, 20))

        dataBinding.et.isFocusable = true
        dataBinding.et.isFocusableInTouchMode = true
        dataBinding.et.requestFocus()
        // Focus is requested again and the soft keyboard is shown 150 ms after setup.
        dataBinding.et.postDelayed(
            {
                dataBinding.et.requestFocus()
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(dataBinding.et, InputMethodManager.SHOW_IMPLICIT)
            },
            150
        )
        dataBinding.tvConfirm.setOnClickListener {
            // No empty check is made here, unlike the album dialog's onConfirm.
            onConfirmClick?.invoke(dataBinding.et.text.toString())

        }
        dataBinding.tvCancel.setOnClickListener {
            SoftKeyboardUtil.hideKeyboard(dataBinding.et)
            onCancelListener?.invoke()
            dismiss()
        }
    }
}
