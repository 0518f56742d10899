/*
 * Shows a short message in a full-screen dialog over the current activity and closes it after
 * about two seconds. The two show methods in the companion are the entry points. The string-id
 * overload resolves its text through the application and passes it to the string overload. That
 * overload creates the dialog, sets the text, starts the countdown and then shows the dialog.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogTipBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.util.AppManager

/**
 *
 * 自定义ToastDialog
 *
 **/
class ToastDialog(context: Context) :
    Dialog(context, R.style.dialog) {

    /**
     * Nullable but assigned during construction, before setText can be reached.
     */
    private var binding: DialogTipBinding? = null

    init {
        initView()
    }

    private fun initView() {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tip, null, false)
        setContentView(binding!!.root)

    }

    private fun setText(msg: String) {
        binding?.tv?.text = msg
    }

    companion object {
        /**
         * 传递字符串
         */
        fun show(msg: String, onFinish: (() -> Unit)? = null) {
            // An empty message creates no dialog and never invokes onFinish.
            if (TextUtils.isEmpty(msg)) return
            val dialog =
                ToastDialog(AppManager.getAppManager().currentActivity())
            dialog.setText(msg)
            // 2000 ms in all, ticking every 1000 ms; onTick is empty, so only onFinish matters.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // The dialog is dismissed only if it is still showing and its window is
                    // attached, e.g. not after its activity has gone; onFinish runs either way.
                    if (dialog.isShowing && dialog.window?.decorView?.isAttachedToWindow == true) {
                        dialog.dismiss()
                    }
                    onFinish?.invoke()
                }
            }.start()
            dialog.fullScreenShow()
        }

        /**
         * 传递stringid
         */
        fun show(msg: Int, onFinish: (() -> Unit)? = null) {
            val text = MyApplication.getInstance().getString(msg)
            show(text, onFinish)
        }
    }
}
