/*
 * Works like the monthly close sheet, except that confirm hands over the DeviceGroupVOS held in
 * bean. Callers set bean before the user confirms. The close icon and a cancel both reach
 * onCloseClick, and confirming never dismisses the dialog.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS

class CameraShareCloseShareDialog(
    context: Context,
    var onCloseClick: (() -> Unit)? = null,
    var onConfirmClick: ((bean: DeviceGroupVOS) -> Unit)? = null
) : Dialog(context, R.style.dialog) {

    /**
     * The group that the confirm button reports; while it is null, confirm does nothing.
     */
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
        setContentView(R.layout.dialog_camera_share_close_share)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
            onCloseClick?.invoke()
        }
        setOnCancelListener {
            onCloseClick?.invoke()
        }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Needs both bean and the callback to be non-null, and the dialog stays open either
            // way.
            bean?.let { onConfirmClick?.invoke(it) }
        }
    }

    // Its callers set these in the setter form.
    @JvmName("setOnCloseClickOf") fun setOnCloseClick(value: () -> Unit) { onCloseClick = value }
    @JvmName("setOnConfirmClickOf") fun setOnConfirmClick(value: (bean: DeviceGroupVOS) -> Unit) { onConfirmClick = value }
    /**
     * The JVM name differs from the property's own generated setter, which already has the
     * signature setBean(DeviceGroupVOS).
     */
    @JvmName("setBeanOf") fun setBean(value: DeviceGroupVOS?) { bean = value }
}
