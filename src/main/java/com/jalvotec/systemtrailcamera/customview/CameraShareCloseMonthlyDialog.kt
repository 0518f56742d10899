/*
 * Shows a bottom-anchored, full-width sheet in which the close icon and a cancel (back key or
 * outside touch) both end in onCloseClick, while the confirm button only forwards to
 * onConfirmClick and leaves dismissal to the caller.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jalvotec.systemtrailcamera.R

class CameraShareCloseMonthlyDialog(context: Context, var onCloseClick: (() -> Unit)? = null, var onConfirmClick: (() -> Unit)? = null) : Dialog(context, R.style.dialog){
    init {
        initView()
        // Runs after initView, so the content is already set when the window is sized;
        // MATCH_PARENT width with WRAP_CONTENT height lets the layout decide the sheet's height.
        with(window!!) {
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun initView() {
        setContentView(R.layout.dialog_camera_share_close_monthly)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            // dismiss() does not fire the cancel listener, so onCloseClick runs once on this path.
            dismiss()
            onCloseClick?.invoke()
        }
        setOnCancelListener {
            onCloseClick?.invoke()
        }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            onConfirmClick?.invoke()
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnCloseClickOf") fun setOnCloseClick(value: () -> Unit) { onCloseClick = value }
    @JvmName("setOnConfirmClickOf") fun setOnConfirmClick(value: () -> Unit) { onConfirmClick = value }
}
