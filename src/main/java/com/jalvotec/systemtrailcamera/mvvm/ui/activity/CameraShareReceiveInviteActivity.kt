/*
 * Shows the camera-share invitations the user has received and lets them approve or refuse each
 * one. On start it requests the invitation list. The adapter's approve and refuse buttons call
 * invitePassOrNot with true or false. Two observers handle the results: one fills the adapter with
 * the list, and the other reacts to a reply and then requests the list again. Errors from either
 * call go to showNetworkMsg.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareReceiveInviteBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareReceiveInviteAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareReceiveInviteViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareReceiveInviteActivity :
    BaseActivity<BaseViewModel, ActivityCameraShareReceiveInviteBinding>() {

    private val mAdapter: CameraShareReceiveInviteAdapter by lazy {
        CameraShareReceiveInviteAdapter()
    }

    private val requestViewModel by viewModels<RequestCameraShareReceiveInviteViewModel>()

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_receive_invite
    }

    /**
     * The title and list are set up before the first invitation-list request is sent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTop()

        initRecycleView()

        requestViewModel.getInviteList()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(
            mAdapter,
        )

        // The callback passes whatever item the adapter supplies, with true for approve and false
        // for refuse.
        mAdapter.setOnApproveClick {
            requestViewModel.invitePassOrNot(it, true)
        }
        mAdapter.setOnRefuseClick {
            requestViewModel.invitePassOrNot(it, false)
        }
    }

    private fun initTop() {
        getTitleBar(this)?.setTitleText(R.string.s_noti_invitation)
    }

    override fun createObserver() {
        super.createObserver()

        requestViewModel.mGetInviteListResult.observe(this) {
            // A null list is handed to setNewInstance as null.
            parseState(it, { list ->
                //获取了邀请列表
                mAdapter.setNewInstance(list?.toMutableList())
            }, {
                showNetworkMsg(it)
            })
        }

        requestViewModel.invitePassOrNot.observe(this) {
            parseState(it, {
                //回复了是否接受
                if (requestViewModel.isRefuse) {
                    val string = getString(R.string.s_has_accept_invite)
                    showToast(string)
                }
                //刷新数据
                requestViewModel.getInviteList()
            }, {
                showNetworkMsg(it)
            })
        }
    }
}
