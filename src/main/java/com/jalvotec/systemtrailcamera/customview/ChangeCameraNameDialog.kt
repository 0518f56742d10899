/*
 * Shows a bottom-anchored, full-width dialog for editing a camera name, prefilled with the name
 * passed in. The constructor builds the content and wires the listeners in initView, then adjusts
 * the window. The confirm button and the keyboard Done action both pass the field's current text
 * to onConfirmClick and then dismiss, while cancel only dismisses. Back presses and outside taps
 * do not close it because the dialog is not cancelable.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogChangeCameraNameBinding
import com.jalvotec.systemtrailcamera.util.InputFilterUtil

/**
 * 修改相机名称弹窗
 */
class ChangeCameraNameDialog(context: Context, val name: String, var onConfirmClick: ((name: String) -> Unit)? = null) : Dialog(context, R.style.dialog) {

    init {
        initView()
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun initView() {
        val dataBinding = DataBindingUtil.inflate<DialogChangeCameraNameBinding>(LayoutInflater.from(context), R.layout.dialog_change_camera_name, null, false)
        setContentView(dataBinding.root)
        setCancelable(false)

        // Focus and the soft keyboard are requested from a runnable posted 150 ms later, not right
        // away while the dialog is still being built.
        dataBinding.etModifyName.postDelayed(
            {
                dataBinding.etModifyName.requestFocus()
                val inputManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(dataBinding.etModifyName, InputMethodManager.SHOW_IMPLICIT)
            },
            150
        )
        dataBinding.etModifyName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onConfirmClick?.invoke(dataBinding.etModifyName.text.toString())
                // Unlike the confirm button, the Done path hides the keyboard itself before
                // dismissing.
                KeyboardUtils.hideSoftInput(dataBinding.etModifyName)
                this.dismiss()
                // Returning true consumes the Done action. Any other action returns false, so the
                // IME's default handling still applies.
                return@setOnEditorActionListener true
            }
            false
        }
        dataBinding.etModifyName.setText(name)
        // Places the cursor after the last character. For example, "Cam01" gives a selection at 5.
        dataBinding.etModifyName.setSelection(name.length)
        // The filter is set after setText, so the prefilled name is not run through it; only later
        // edits are. Assigning the array also replaces any filters declared in the layout.
        dataBinding.etModifyName.filters = arrayOf(InputFilterUtil().inputFilter)
        dataBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }
        dataBinding.tvConfirm.setOnClickListener {
            onConfirmClick?.invoke(dataBinding.etModifyName.text.toString())
            this.dismiss()
        }
    }
}
