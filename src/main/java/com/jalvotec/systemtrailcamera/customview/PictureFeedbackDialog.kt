/*
 * Non-cancelable dialog for typing picture feedback, with a character counter shown next to a tip
 * string. The companion show displays it and, after a 100 ms delay, focuses the text field again
 * and asks the input method to open the keyboard. Confirm hides the keyboard, dismisses, and then
 * passes the typed text to the callback. Cancel hides the keyboard and dismisses without calling
 * it.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogPictureFeedbackBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil
import me.hgj.jetpackmvvm.base.appContext

class PictureFeedbackDialog(var activity: Activity, var onConfirmClick: ((String) -> Unit)? = null) :
    Dialog(activity, R.style.dialog) {
    init {
        initView()
    }

    lateinit var dataBinding: DialogPictureFeedbackBinding
    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_picture_feedback,
            null,
            false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        // Focus is requested here, but the keyboard itself is only requested later from show, once
        // the dialog is on screen.
        dataBinding.apply {
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.requestFocus()
        }
        dataBinding.tvConfirm.setOnClickListener {
            SoftKeyboardUtil.hideKeyboard(dataBinding.et)
            this.dismiss()
            // Empty input reaches the callback as an empty string.
            onConfirmClick?.invoke(dataBinding.et.text.toString())
        }
        dataBinding.tvCancel.setOnClickListener {
            SoftKeyboardUtil.hideKeyboard(dataBinding.et)
            this.dismiss()
        }
        // Each of the three hooks rewrites the counter as tip, spacing, current length and "/100".
        // beforeTextChanged sees the text before the edit, so the count left on screen comes from
        // the later hooks. For example, typing a fourth character ends with 4/100.
        dataBinding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                dataBinding.tv.text =
                    appContext.getString(R.string.a_feedback_tip) + "        " + s.length + "/100"
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                dataBinding.tv.text =
                    appContext.getString(R.string.a_feedback_tip) + "        " + s.length + "/100"
            }

            override fun afterTextChanged(s: Editable) {
                dataBinding.tv.text =
                    appContext.getString(R.string.a_feedback_tip) + "        " + s.length + "/100"
            }

        })
        // Fills the counter before any typing, so a new dialog with an empty field shows 0/100.
        dataBinding.tv.text =
            appContext.getString(R.string.a_feedback_tip) + "     " + dataBinding.et.length() + "/100"
    }

    companion object {
        fun show(context: Activity, onClick: ((String) -> Unit)?) {
            val dialog = PictureFeedbackDialog(context, onClick)
            fullScreenShow(dialog)
            // Give the dialog time to attach before asking for the soft keyboard
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.dataBinding.et.apply {
                    this.isFocusable = true
                    this.isFocusableInTouchMode = true
                    this.requestFocus()
                }
                // Flag 0 asks for the keyboard on the feedback field with no extra show flags.
                val inputManager = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                inputManager.showSoftInput(dialog.dataBinding.et, 0)
            }, 100)

        }
    }

}
