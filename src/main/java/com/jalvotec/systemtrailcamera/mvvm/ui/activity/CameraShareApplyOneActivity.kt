/*
 * Shows the camera groups for one share application, lets the user pick groups to grant, and can
 * add a new group if the device plan allows it. start() passes the application in the "bean"
 * extra, and initView reads it back. Each onResume reloads the group list by the application's did
 * and disables Next. The selection listener turns Next back on once any group is picked. Both
 * observers write nickName or devId to the shared CameraManageCurrentCameraMsg singleton, which
 * the screens started from here rely on.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyOneBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareApplyGroupAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareApplyViewModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareApplyOneActivity : BaseActivity<BaseViewModel, ActivityCameraShareApplyOneBinding>() {
    companion object {
        /**
         * The extra key "bean" must match the key initView reads back.
         */
        fun start(context: Context,bean:CameraShareApplyListResp.Apply) {
            val intent = Intent(context, CameraShareApplyOneActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }


    private var bean: CameraShareApplyListResp.Apply?=null


    override fun layoutId(): Int = R.layout.activity_camera_share_apply_one
    private val requestViewModel: RequestCameraShareApplyViewModel by viewModels()

    private val mAdapter: CameraShareApplyGroupAdapter by lazy { CameraShareApplyGroupAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        bean = intent.getSerializableExtra("bean") as CameraShareApplyListResp.Apply
        // A placeholder name until the group list arrives; the list observer overwrites it with
        // the response's pointName.
        CameraManageCurrentCameraMsg.getInstance().nickName = bean?.pointName
        initTop()
        iniRecycleView()

    }

    private fun requestData() {
        // Does nothing while bean is null, so no request is sent.
        bean?.let { requestViewModel.getGroupList(it.did) }
    }

    private fun iniRecycleView(){
        mDatabind.rv.init(mAdapter)
        mAdapter.setOnSelectChangeListener {
            // For example, if two of three groups are selected, ss holds two groupNums and Next is
            // enabled; if none are selected, it is disabled.
            val ss = mAdapter.data.filter { it.isSelect }.map { it.groupNum }
            mDatabind.btnNext.isEnabled = ss.isNotEmpty()
        }
    }


    /**
     * 头部
     */
    private fun initTop() {
        val titleBar = getTitleBar()
        titleBar?.apply {
            setTitleText(R.string.s_agreeapply_title)
        }
    }

    override fun onResume() {
        super.onResume()
        requestData()
        // Each resume starts with Next disabled until the selection listener reports a selected
        // group.
        mDatabind.btnNext.isEnabled=false
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mShareCameraResult.observe(this) {
            parseState(it, { p ->
                CameraManageCurrentCameraMsg.getInstance().nickName = p?.pointName
                // A null deviceGroupVOS passes null to setNewInstance.
                mAdapter.setNewInstance(p?.deviceGroupVOS?.toMutableList())
            }, { errMsg -> showNetworkMsg(errMsg) })
        }

        requestViewModel.mQueryPlanByDidResult.observe(this) {
            parseState(it, {p ->
                val data = p?.devicePlanVO
                // A missing plan is treated the same as having no share slots left.
                if (data==null){
                    ToastUtils.showShort(R.string.quantity_limit_exceeded)
                }else{
                    if (data.partyCount != 99999){
                        // For example, partyCount 5 and usedParty 5 leave 0 slots, so a toast is
                        // shown; usedParty 3 leaves 2, so the add-group screen opens.
                        if (data.partyCount - data.usedParty <= 0){
                            showToast(R.string.quantity_limit_exceeded)
                        }else{
                            bean?.let {
                                // start takes no device argument, so the device id is put on the
                                // shared singleton before the screen is launched.
                                CameraManageCurrentCameraMsg.getInstance().devId = it.did
                                CameraShareAddGroupActivity.start(this,)
                            }
                        }
                    }else{
                        // 99999 表示不限数量
                        bean?.let {
                            CameraManageCurrentCameraMsg.getInstance().devId = it.did
                            CameraShareAddGroupActivity.start(this,)
                        }
                    }
                }

            }, {errMsg -> showNetworkMsg(errMsg) })
        }
    }









    fun addGroup(view: View){
        // The did is sent as a string, and the answer arrives in the mQueryPlanByDidResult
        // observer.
        bean?.let { requestViewModel.queryPlanByUid(it.did.toString()) }
    }

    fun next(view: View){
        bean?.let { bean ->

            val ss = mAdapter.data.filter { it.isSelect }.map { it.groupNum }.toTypedArray()
            CameraShareApplyTwoActivity.start(this,bean, ss)
        }
    }
}
