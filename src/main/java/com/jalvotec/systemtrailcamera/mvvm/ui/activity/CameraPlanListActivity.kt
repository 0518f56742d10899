/*
 * Lists the user's data plans and sends a chosen plan to purchase. initView installs the adapter
 * with toPurchase as its click callback, then asks the view model to query plans. createObserver
 * loads the result into the adapter and toggles the empty-state text, or shows a network message
 * on failure. Purchase either stores the plan's device id in the shared current-camera singleton
 * and opens an in-app screen, or opens a web page in a browser.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.View
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraPlanListBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraPlanListAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDataPlanSubViewModel
import com.jalvotec.systemtrailcamera.util.AppUtils
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity

class CameraPlanListActivity : BaseActivity<RequestDataPlanSubViewModel, ActivityCameraPlanListBinding>() {

    lateinit var cameraPlanListAdapter: CameraPlanListAdapter

    override fun layoutId(): Int = R.layout.activity_camera_plan_list

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        // Assigned before the query is issued, so the result observer has an adapter to fill.
        cameraPlanListAdapter = CameraPlanListAdapter (::toPurchase)
        mDatabind.rvCameraPlan.init(cameraPlanListAdapter)
        mViewModel.queryUserPlanApp()
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.account_data_plan)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mQueryUserPlanResult.observe(this) {
            parseState(it, { list ->
                list?.let {
                    mDatabind.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    // The cast assumes the delivered list is a MutableList of DeviceDataPlan.
                    cameraPlanListAdapter.setNewInstance(it as MutableList<DeviceDataPlan>)
                }
            }, {
                showNetworkMsg(it)
            })
        }
    }

    fun toPurchase(bean : DeviceDataPlan) {
        if (AppUtils.isSamsungPhone(true)) {
            // The device id reaches the next screen through this singleton, not through an intent
            // extra.
            CameraManageCurrentCameraMsg.getInstance().devId = bean.did
            startActivity<NewDataPlanActivity>()
        }else{
            // Other devices buy the plan on the web page
            val uri: Uri = Uri.parse("https://dataplan.example/#/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Tags the browser launch with this app's package so the browser can reuse its window
            // for repeat launches.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from a purchase screen.
        SamsungPayHelper.getInstance().getOwnerList()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraPlanListActivity::class.java))
        }
    }
}
