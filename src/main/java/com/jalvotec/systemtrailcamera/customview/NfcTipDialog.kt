/*
 * Bottom-anchored, non-cancelable NFC prompt with two view states: start shows ll1 and hides ll2,
 * and success does the reverse. show starts a 30-second timer that dismisses the dialog when it
 * runs out. success cancels that timer and starts a 1-second timer, which dismisses the dialog and
 * then calls onSuccess. dismiss cancels the 30-second timer, and the next show restarts it from
 * the full 30 seconds.
 */
package com.jalvotec.systemtrailcamera.customview

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.DialogNfcTipBinding

class NfcTipDialog(context: Context, var onSuccess: (() -> Unit)? = null) :
    Dialog(context, R.style.dialog) {

    var timer: CountDownTimer
    var timer2: CountDownTimer

    init {
        initView()
        // Full width with wrap-content height keeps the dialog as a strip along the bottom edge.
        window!!.apply {
            this.setGravity(Gravity.BOTTOM)
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The isShowing check stops the timer from dismissing a dialog that is already
                // closed.
                if (this@NfcTipDialog.isShowing) {
                    this@NfcTipDialog.dismiss()
                }
            }
        }
        timer2 = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (this@NfcTipDialog.isShowing) {
                    this@NfcTipDialog.dismiss()
                }
                // onSuccess runs whether or not the dialog was still showing when the one-second
                // delay ended.
                onSuccess?.invoke()
            }
        }
    }

    lateinit var dataBinding: DialogNfcTipBinding
    private fun initView() {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_nfc_tip,
            null,
            false
        )
        setContentView(dataBinding.root)
        setCancelable(false)
        dataBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    fun success() {
        dataBinding.ll2.visibility = View.VISIBLE
        dataBinding.ll1.visibility = View.GONE
        // Cancelling the 30-second timer stops it from cutting the success view short, so timer2
        // alone decides when the dialog closes.
        timer2.start()
        timer.cancel()
    }

    fun start() {
        dataBinding.ll1.visibility = View.VISIBLE
        dataBinding.ll2.visibility = View.GONE
    }

    override fun show() {
        super.show()
        timer.start()
    }

    override fun dismiss() {
        super.dismiss()
        timer.cancel()
    }
}
