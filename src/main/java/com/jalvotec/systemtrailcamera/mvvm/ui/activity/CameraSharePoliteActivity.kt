/*
 * Shows promotion entries from the share request view model in a recycler view. initView sets the
 * title and binds the adapter, then requests the list once for this activity instance. The
 * observer keeps only type 0 entries, puts them in the adapter and calls initFooterText.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraSharePoliteBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraSharePoliteAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraSharePoliteActivity : BaseActivity<BaseViewModel, ActivityCameraSharePoliteBinding>() {
    private val requestViewModel: RequestCameraShareViewModel by viewModels()

    val mAdapter by lazy { CameraSharePoliteAdapter() }
    override fun layoutId() = R.layout.activity_camera_share_polite


    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        // This resolves to the private no-argument overload below, not a recursive call of this
        // override.
        initView()

        // This is requested only when the view is created, not on resume, and the result arrives
        // through mGetGroupListResult.
        requestViewModel.getPromotionList()

    }

    private fun initView() {
        mDatabind.rv.init(mAdapter)
    }

    internal fun initTop() {
        getTitleBar()?.setTitleText(R.string.s_shareintroduce_title)
    }


    override fun createObserver() {
        super.createObserver()
        requestViewModel.mGetGroupListResult.observe(this) {
            parseState(it, {
                // Entries whose type is not 0 are dropped, so types [0, 1, 0] give two rows. A
                // null result skips the update and leaves the adapter unchanged.
                it?.filter { it.type == 0 }?.let { it ->
                    mAdapter.setNewInstance(it.toMutableList())
                    initFooterText()
                }
            })
        }
    }

    private fun initFooterText() {}
}
