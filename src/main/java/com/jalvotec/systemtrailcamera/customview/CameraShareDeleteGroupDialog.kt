/*
 * A bottom-anchored, full-width confirm sheet for deleting the DeviceGroupVOS in bean. The close
 * icon only dismisses, and with no cancel listener set, cancelling reports nothing.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS

class CameraShareDeleteGroupDialog(
    context: Context,
    var onDeleteClick: ((bean: DeviceGroupVOS) -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    var bean: DeviceGroupVOS? = null

    init {
        initView()
        with(window!!) {
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initView() {
        setContentView(R.layout.dialog_camera_share_delete_group)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.btnDelete).setOnClickListener {
            // Does nothing until bean is assigned, and it does not dismiss, so the callback must
            // close the dialog if needed.
            bean?.let { onDeleteClick?.invoke(it) }
        }
    }
}
