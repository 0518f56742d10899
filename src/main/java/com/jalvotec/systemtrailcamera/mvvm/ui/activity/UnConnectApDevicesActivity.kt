/*
 * Shows the devices returned by the user's group-list request and opens the sharing screen for a
 * tapped device. The request is sent again on every onResume, and the observer set up in
 * createObserver replaces the adapter's list when a result arrives. A tap copies the chosen device
 * into the shared CameraManageCurrentCameraMsg instance before CameraShareActivity starts, so that
 * screen reads the device from that instance rather than from intent extras.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityUnconnectApDevicesBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.app.ext.apply
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareGroupListAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareGroupViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity

class UnConnectApDevicesActivity : BaseActivity<BaseViewModel, ActivityUnconnectApDevicesBinding>() {
    /**
     * Created on first use and scoped to this activity, so the observer and the onResume request
     * use the same instance.
     */
    private val requestViewModel: RequestCameraShareGroupViewModel by lazy {
        ViewModelProvider(this).get(RequestCameraShareGroupViewModel::class.java)
    }
    private val mAdapter: CameraShareGroupListAdapter by lazy {
        CameraShareGroupListAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_unconnect_ap_devices
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // Fills the shared current-camera instance from the tapped device first; devId is
            // assigned afterwards, so bean.id is the value left in place whatever apply did to it.
            CameraManageCurrentCameraMsg.getInstance().apply(bean)
            CameraManageCurrentCameraMsg.getInstance().devId = bean.id
            startActivity<CameraShareActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched each time the screen comes back to the foreground, including on
        // return from CameraShareActivity.
        requestViewModel.getMyGroupList()
    }

    private fun initTop() {
        getTitleBar()?.apply {
            setTitleText(getString(R.string.camera_unconnect_ap_devices))
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mMyGroupListResult.observe(this) {
            // parseState takes the success handler first and the failure handler second; a failure
            // only shows a message and leaves the current list shown.
            parseState(it, {
                if (it != null) {
                    // When devices is null, the adapter keeps whatever list it already shows
                    // instead of being emptied.
                    if (it.devices.isNotNull()) {
                        mAdapter.setNewInstance(it.devices.toMutableList())
                    }
                }
            }, {
                showNetworkMsg(it)
            })
        }
    }
}
