/*
 * Collects an email address, an optional message and a GPS choice, then sends a share invitation
 * for the current camera to that address. The static start helper passes a group number as an
 * intent extra, and inviteEmail reads it back before calling the request view model. The observer
 * registered in createObserver handles the send result. On success it closes two earlier share
 * screens and then this one; on failure it shows a tip for an unknown user or a general network
 * message. The title bar's right text opens the invite history screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteEmailBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareInviteEmailViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareInviteEmailViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.hideSoftKeyboard
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras

class CameraShareInviteEmailActivity : BaseActivity<CameraShareInviteEmailViewModel, ActivityCameraShareInviteEmailBinding>() {
    companion object {
        /**
         * groupNum is stored under the key "groupNum", and inviteEmail reads that same key, so the
         * two must change together.
         */
        fun start(context: Context,groupNum:String) {
            var intent= Intent(context, CameraShareInviteEmailActivity::class.java)
            intent.putExtra("groupNum",groupNum)
            context.startActivity(intent)
        }
    }

    private val requestViewModel: RequestCameraShareInviteEmailViewModel by viewModels()

    override fun layoutId(): Int = R.layout.activity_camera_share_invite_email

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        initTop()

    }

    private fun initTop() {
        getTitleBar()?.apply {
            setTitleText(R.string.s_email_title)
            this.tvTitleRight.visibility = View.VISIBLE
            this.tvTitleRight.setText(R.string.s_email_history)
            this.tvTitleRight.setOnClickListener{
                // The history screen finds its camera through CameraManageCurrentCameraMsg rather
                // than through this intent.
                startActivity(Intent(this@CameraShareInviteEmailActivity,CameraShareInviteRecordActivity::class.java).putExtras())
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mSendShareEmailResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                showToast(R.string.s_invite_success)
                // On success, the visitor-invite and group-manager screens are closed through
                // AppManager before this one finishes, so the user leaves the whole share flow.
                AppManager.getAppManager().finishActivity(CameraShareInviteVisitorActivity::class.java)
                AppManager.getAppManager().finishActivity(CameraShareGroupManagerActivity::class.java)
                finish()
            }, {
                // A user-does-not-exist error gets its own tip; every other error goes to
                // showNetworkMsg.
                if (it.errCode == ErrorMsg.ERROR_USER_DOSE_NOT_EXIST){
                    ToastUtils.showShort(R.string.invite_email_empty_tip)
                }else{
                    showNetworkMsg(it)
                }
            })
        })
    }

    fun inviteEmail(view: View) {
        hideSoftKeyboard(this)
        // Validation only checks for an "@". For example, "a@" passes, while "abc" clears the
        // field and shows the error tip without sending anything.
        if (mViewModel.email.get().contains("@").not()) {
            mViewModel.email.set("")
            mViewModel.isShowErrorTip.set(true)
            return
        }
        // The GPS choice is sent as "1" when on and as an empty string when off.
        val withGps = if (mViewModel.isGpsOpen.get()) "1" else ""
        // If there is no current camera or the groupNum extra is missing, nothing is sent and no
        // message is shown.
        CameraManageCurrentCameraMsg.getInstance()?.apply {
            val groupNum=intent.getStringExtra("groupNum")
            groupNum?.apply {
                // devId and nickName come from the current camera message, and this is the
                // groupNum.
                requestViewModel.sendShareEmail(devId, this, mViewModel.email.get(), withGps, nickName, mViewModel.message.get())
            }
        }

    }
}
