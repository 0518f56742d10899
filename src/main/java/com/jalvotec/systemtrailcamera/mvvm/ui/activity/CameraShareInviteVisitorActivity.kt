/*
 * Runs the visitor-invite screen of a camera share group; it is opened with a group number and
 * offers two paths. The QR path fetches the user's details first. A stored nickname opens the
 * share-code screen at once. Otherwise a dialog asks for a nickname and saves it through the view
 * model, and that screen opens after a successful save. The email path passes the group number on
 * to the email invite screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.SetNickNameDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteVisitorBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.adapterShow
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareInviteVisitorViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareInviteVisitorActivity :
    BaseActivity<BaseViewModel, ActivityCameraShareInviteVisitorBinding>() {

    companion object {
        /**
         * The extra key "groupNum" must match the key that initData reads.
         */
        fun start(context: Context, groupNum: String) {
            val intent = Intent(context, CameraShareInviteVisitorActivity::class.java)
            intent.putExtra("groupNum", groupNum)
            context.startActivity(intent)
        }
    }

    private var groupNum: String? = null
    /**
     * This is filled only by a fetched or newly saved nickname, so it may still be empty when
     * passed on.
     */
    var nickName = ""

    private val requestViewModel: RequestCameraShareInviteVisitorViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_invite_visitor
    }

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.setTitleText(R.string.s_invitation_title)
        initData()
    }

    private fun initData() {
        groupNum = intent.getStringExtra("groupNum")
        // Closes the screen when it was started without a group number.
        groupNum ?: finish()
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mUserDetailResult.observe(this) { resultState ->
            parseState(resultState, {
                // A null success value is ignored, so no screen opens.
                if (it != null) {
                    if (!TextUtils.isEmpty(it.nickName)) {
                        nickName = it.nickName
                        toCameraShareCode()
                    } else {
                        showSetNickNameDialog()
                    }
                }
            }, {
                showNetworkMsg(it)
            })
        }
        requestViewModel.mSetUserDetailResult.observe(this) { resultState ->
            parseState(resultState, {
                // The submitted name is read from tempNickName and cleared, so a later save does
                // not reuse it.
                nickName = requestViewModel.tempNickName
                requestViewModel.tempNickName = ""
                toCameraShareCode()
            }, {
                showNetworkMsg(it)
            })
        }
    }

    private fun showSetNickNameDialog() {
        SetNickNameDialog(this).apply {
            // Skipping the dialog still continues to the share-code screen, with the current
            // nickName.
            this.setOnCancelClick {
                toCameraShareCode()
            }
            this.setOnConfirmClick {
                requestViewModel.setUserDetailInfo(it)
            }
        }.adapterShow()
    }

    private fun toCameraShareCode() {
        CameraShareCodeActivity.start(this, nickName)
    }

    fun inviteQr(view: View) {
        // The observer in createObserver chooses the next step once this result arrives.
        requestViewModel.getUserDetailInfo()
    }

    fun inviteEmail(view: View) {
        // When groupNum is null, nothing happens.
        groupNum?.let {
            CameraShareInviteEmailActivity.start(this, it)
        }
    }
}
