/*
 * Lists camera-share applications and lets the user approve or refuse each one. The list is
 * requested in onResume, and the result replaces the adapter's data. Approval is handed to
 * CameraShareApplyOneActivity. Refusal is sent from here, and a successful refusal requests the
 * whole list again instead of editing the adapter locally. Both results go through parseState, and
 * failures are shown by showNetworkMsg.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyListBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareApplyListAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareApplyViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareApplyListActivity : BaseActivity<BaseViewModel, ActivityCameraShareApplyListBinding>() {

    val requestViewModel by viewModels<RequestCameraShareApplyViewModel>()
    /**
     * Created lazily when initRecycleView first uses it. The click handlers and the list observer
     * then share this one instance.
     */
    val mAdapter by lazy { CameraShareApplyListAdapter() }

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_apply_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop();
        initRecycleView();
    }

    private fun initTop() {
        getTitleBar(this)?.setTitleText(R.string.s_apply_title)
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initView reloads the list on first show and on every
        // return, including coming back from the approval screen.
        requestViewModel.getShareApplyList()
    }

    private fun initRecycleView() {

        mDatabind.rv.run {
            init(mAdapter)
        }

        mAdapter.setOnApproveClick {
            // Nothing is sent from this screen for approval. The clicked item goes to the detail
            // screen, and the list refreshes through onResume when the user comes back.
            CameraShareApplyOneActivity.start(this, it)
        }

        mAdapter.setOnRefuseClick {
            requestViewModel.refuseApply(it)
        }

    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mShareApplyListResult.observe(this) {
            parseState(
                it,
                { result ->
                    mAdapter.setNewInstance(result?.allList)
                },
                { errData ->
                    showNetworkMsg(errData)
                }
            )
        }

        // A refusal result carries no list, so success triggers a fresh getShareApplyList, whose
        // observer then replaces the adapter contents.
        requestViewModel.mRefuseApplyResult.observe(this) {
            parseState(
                it,
                { result ->
                    requestViewModel.getShareApplyList()
                },
                { errData ->
                    showNetworkMsg(errData)
                }
            )
        }

    }
}
