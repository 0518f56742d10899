/*
 * Shows the invite history for the current camera as a vertical list. initView sets the title,
 * attaches the adapter to the RecyclerView and then requests records by the camera's devId. The
 * observer registered in createObserver fills the adapter when the result arrives.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareInviteRecordBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareInviteRecordAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareInviteRecordViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareInviteRecordActivity : BaseActivity<BaseViewModel, ActivityCameraShareInviteRecordBinding>() {
    override fun layoutId(): Int = R.layout.activity_camera_share_invite_record

    override fun initView(savedInstanceState: Bundle?) {
        iniTop()
        initRecycleView()
        requestData()
    }

    private val requestViewModel:RequestCameraShareInviteRecordViewModel by viewModels()

    private fun requestData() {
        // With no current camera, no request is made and the list stays empty.
        CameraManageCurrentCameraMsg.getInstance()?.apply {
            requestViewModel.getInviteRecord(devId)
        }
    }

    private fun initRecycleView() {
        mDatabind.rv.init(LinearLayoutManager(this), mAdapter)
    }
    /**
     * Created on first access in initRecycleView, and this same instance later receives the data.
     */
    internal val mAdapter by lazy {
        CameraShareInviteRecordAdapter()
    }

    private fun iniTop() {
        getTitleBar()?.apply {
            setTitleText(R.string.s_email_history)
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mInviteRecordResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // sortedBy orders ascending, so the record with the earliest updateTimeStamp comes
                // first. A null result passes null to setNewInstance.
                mAdapter.setNewInstance(it?.sortedBy { record -> record.updateTimeStamp }?.toMutableList())
            }, {
                // On error only a message is shown, and the adapter is not touched.
                showNetworkMsg(it)
            })
        })
    }
}
