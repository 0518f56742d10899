/*
 * Shows the user's own camera share applications in a list: initView sets up the title bar and
 * list, then asks the request view model to load the data, and createObserver feeds each result to
 * the adapter or reports the error.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareMyApplyBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareMyApplyAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareMyApplyViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareMyApplyActivity :
    BaseActivity<BaseViewModel, ActivityCameraShareMyApplyBinding>() {


    /**
     * Created lazily on first use in initRecycleView; the same instance later receives the loaded
     * list.
     */
    private val mAdapter by lazy { CameraShareMyApplyAdapter() }

    private val requestViewModel:RequestCameraShareMyApplyViewModel by viewModels()

    override fun layoutId(): Int =R.layout.activity_camera_share_my_apply

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()

        // Starts the load each time initView runs; the result comes back through
        // mShareApplyListResult.
        requestViewModel.getShareApplyList()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)

    }

    private fun initTop() {
        val titleBar = getTitleBar()
        // A null title bar leaves the title unset.
        titleBar?.setTitleText(R.string.s_noti_myapply)
    }

    override fun createObserver() {
        super.createObserver()
        this.requestViewModel.mShareApplyListResult.observe(this) {
            // On success the loaded list replaces the adapter's data; on failure the error is
            // shown as a network message.
            parseState(it,
                { list ->
                    mAdapter.setNewInstance(list?.toMutableList())
                },
                { error ->
                    showNetworkMsg(error)
                })
        }
    }

}
