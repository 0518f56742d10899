/*
 * Lists the devices from the user's share groups and opens the share screen for a tapped device.
 * onResume asks requestViewModel for the group list, and the observer registered in createObserver
 * fills the adapter on success or shows a network message on failure. A row click stores the
 * chosen bean and its id in the CameraManageCurrentCameraMsg singleton before CameraShareActivity
 * starts. This means the current-camera state is already set when that screen opens.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupBinding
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

class CameraShareGroupActivity : BaseActivity<BaseViewModel, ActivityCameraShareGroupBinding>() {
    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance and its
     * LiveData survive configuration changes.
     */
    private val requestViewModel by lazy {
        ViewModelProvider(this).get(RequestCameraShareGroupViewModel::class.java)
    }
    internal val mAdapter:CameraShareGroupListAdapter by lazy { CameraShareGroupListAdapter() }
    override fun layoutId(): Int {
        return R.layout.activity_camera_share_group
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()

        initRecycleView()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            CameraManageCurrentCameraMsg.getInstance()
                .apply(bean)
            //记录当前设备名称和id
            CameraManageCurrentCameraMsg.getInstance().devId = bean.id

            // This launch comes after the singleton updates, so the current device is set by the
            // time the new activity is created.
            startActivity<CameraShareActivity>()
        }

    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initView reloads the list every time the activity returns
        // to the foreground, including after CameraShareActivity is closed.
        requestViewModel.getMyGroupList()
    }
    private fun initTop() {
        getTitleBar(this)?.apply {
            setTitleText(getString(R.string.s_camerashare_title))
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mMyGroupListResult.observe(this@CameraShareGroupActivity, Observer {
            parseState(it,{bean->
                bean?.let {
                    // The rows are replaced only when devices is non-null. A null result leaves
                    // the previously shown rows in place.
                    if (bean.devices.isNotNull()){
                        mAdapter.setNewInstance(bean.devices.toMutableList())
                    }
                }
            },{
                // The failure branch of parseState passes the error on to showNetworkMsg, and the
                // adapter contents stay unchanged.
                showNetworkMsg(it)
            })
        })
    }
}
