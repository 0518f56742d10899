/*
 * Lets the user ask for a verification code for a new email address and then submit that code
 * together with the address. The current address shown on screen comes from MyPreference's
 * userName. The Send and Confirm buttons call the view model, and createObserver subscribes to its
 * result LiveData, where parseState sends each result either to a success action or to
 * showNetworkMsg. A successful code request starts a 60-second countdown that keeps Send disabled.
 * Two text watchers keep Confirm enabled only while the email contains "@" and the code field is
 * non-empty.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityChangeEmailBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestChangeEmailViewModel
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange

class ChangeEmailActivity : BaseActivity<RequestChangeEmailViewModel, ActivityChangeEmailBinding>() {

    private var countDownTimer: android.os.CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.tvCurrentEmail.text = MyPreference.getInstance().userName
        setClick()
    }

    private fun setClick() {
        mDatabind.btnSend.setOnClickListener {
            // The "@" check runs on the trimmed text, but the untrimmed text is what gets passed
            // to the view model.
            if (mDatabind.etNewEmail.text.toString().trim().contains("@")) {
                mViewModel.getCheckMailCode(mDatabind.etNewEmail.text.toString())
            } else {
                mDatabind.tvEmailErrorTips.visibility = View.VISIBLE
            }
        }

        mDatabind.btnConfirm.setOnClickListener {
            mViewModel.changeEmail(mDatabind.etVerificationCode.text.toString(),
                mDatabind.etNewEmail.text.toString())
        }

        // Each field needs its own watcher because a change in either one must re-evaluate
        // Confirm. For example, with the code "1234" and the email "abc", Confirm stays off until
        // "@" is typed, and then the email watcher turns it on.
        mDatabind.etVerificationCode.afterTextChange {
            if (mDatabind.etNewEmail.text.toString().trim().contains("@")) {
                mDatabind.btnConfirm.isEnabled = !TextUtils.isEmpty(it)
            } else {
                mDatabind.btnConfirm.isEnabled = false
            }
        }

        mDatabind.etNewEmail.afterTextChange {
            if (it.trim().contains("@")) {
                mDatabind.btnConfirm.isEnabled = !TextUtils.isEmpty(mDatabind.etVerificationCode.text.toString())
                // Only a Send press without "@" shows the error tip, and it hides again once the
                // email contains "@".
                mDatabind.tvEmailErrorTips.visibility = View.GONE
            } else {
                mDatabind.btnConfirm.isEnabled = false
            }
        }
    }

    private fun initTop(){
        getTitleBar(this)?.tvTitle?.text = getString(R.string.account_change_email)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mGetCheckMailCodeResult.observe(this, Observer {
            parseState(it, {
                startCountDown()
            }, {
                showNetworkMsg(it)
            })
        })
        mViewModel.mCheckMailCodeResult.observe(this, Observer {
            // On success of the mail-code check, a toast is shown and the screen closes.
            parseState(it, {
                showToast(R.string.public_success)
                finish()
            }, {
                showNetworkMsg(it)
            })
        })
        mViewModel.mChangeEmailResult.observe(this, Observer {
            parseState(it, {

            }, {
                showNetworkMsg(it)
            })
        })
    }

    fun startCountDown() {
        mDatabind.btnSend.isEnabled = false
        // The timer runs for 60000 ms and ticks every 1000 ms. Integer division turns 59500 ms
        // left into "59s". Each call replaces the stored timer reference.
        countDownTimer = object :
            android.os.CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.btnSend.text = "${millisUntilFinished / 1000}s"
            }

            // Restores the Send label and enables the button again.
            override fun onFinish() {
                mDatabind.btnSend.text = getString(R.string.public_send)
                mDatabind.btnSend.isEnabled = true
            }
        }.start()
    }

    override fun layoutId(): Int = R.layout.activity_change_email
}
