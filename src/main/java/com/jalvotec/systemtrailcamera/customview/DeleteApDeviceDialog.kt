/*
 * A non-cancelable yes/no dialog with a fixed title and, as content, the given text or a default
 * question. The delete button dismisses and then runs onDeleteClick, which is a public var and may
 * be set or replaced after construction. dataBinding is public, so callers can also reach the
 * views directly.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogDeleteApDeviceBinding

/**
 * Asks whether to remove an AP device (ApSettingListActivity): delete closes the dialog and runs
 * onDeleteClick, cancel only closes it. Without a content the first question is shown; the
 * confirm button's word can be changed with setConfirmText.
 */
class DeleteApDeviceDialog(
    context: Context,
    content: String? = null,
    var onDeleteClick: (() -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    val dataBinding: DialogDeleteApDeviceBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_ap_device, null, false)

    init {
        setCancelable(false)
        setContentView(dataBinding.root)
        dataBinding.tvTitle.setText(R.string.ap_setting_list_delete_dialog_title)
        // Only null falls back to the default question; an empty string is shown as it is.
        dataBinding.tvContent.text = content ?: context.getString(R.string.ap_setting_list_delete_dialog_question)
        dataBinding.tvCancel.setOnClickListener { dismiss() }
        dataBinding.tvDelete.setOnClickListener {
            dismiss()
            onDeleteClick?.invoke()
        }
    }

    fun setConfirmText(text: String) {
        dataBinding.tvDelete.text = text
    }
}
