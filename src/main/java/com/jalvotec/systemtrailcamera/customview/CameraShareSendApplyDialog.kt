/*
 * A non-cancelable dialog that shows the owner email and point name from the CameraScanResp and
 * collects a message. tvSend dismisses and then passes the typed text to onClickListener, while
 * the close icon and tvCancel dismiss without calling it.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp
import com.jalvotec.systemtrailcamera.util.InputFilterUtil

class CameraShareSendApplyDialog(
    context: Context,
    var bean: CameraScanResp,
    var onClickListener: ((String) -> Unit)
) : Dialog(context, R.style.dialog) {

    init {
        initView()
    }

    private fun initView() {
        // The back key and outside touches cannot close it, so the two dismiss buttons are the
        // only ways out without sending.
        setCancelable(false)
        setContentView(R.layout.dialog_camera_share_send_apply)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvEmail).text = bean.masterEmail
        findViewById<TextView>(R.id.tvCameraName).text = bean.pointName
        val et = findViewById<EditText>(R.id.et)
        // Caps input at 100 characters, then applies the filter from InputFilterUtil.
        et.filters =
            arrayOf(InputFilter.LengthFilter(100), InputFilterUtil().inputFilter)

        findViewById<View>(R.id.tvSend).setOnClickListener {
            dismiss()
            // The text may be empty and is passed on unchanged.
            onClickListener.invoke(et.text.toString())
        }
    }
}
