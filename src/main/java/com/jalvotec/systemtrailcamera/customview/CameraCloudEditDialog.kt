/*
 * Shows a bottom-anchored delete prompt that is wired with findViewById instead of data binding.
 * It never calls setCancelable(false), so Dialog's default cancel behavior stays in place. Cancel
 * only closes it, and delete runs onDeleteClick before closing.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.jalvotec.systemtrailcamera.R

class CameraCloudEditDialog(context: Context, var onDeleteClick: (() -> Unit)? = null) :
    Dialog(context, R.style.dialog) {
    init {
        initView()
        val dialogWindow = window
        val wLayoutParams = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        wLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        wLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun initView() {
        // The layout must be set before the lookups below; otherwise findViewById returns null and
        // setOnClickListener throws.
        setContentView(R.layout.dialog_camera_cloud_edit)
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            onDeleteClick?.invoke()
            dismiss()
        }

    }
}
