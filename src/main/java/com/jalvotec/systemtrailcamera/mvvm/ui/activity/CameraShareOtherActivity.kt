/*
 * Shows a list fetched through the request view model in a recycler view, with a refill action on
 * each row. initView sets the title and binds the adapter. onResume asks the view model for the
 * list. The observer in createObserver then fills the adapter on success or shows a network
 * message on failure.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MemberRechargeActivity
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareOtherBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareOtherAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareOtherViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras

class CameraShareOtherActivity : BaseActivity<BaseViewModel, ActivityCameraShareOtherBinding>() {
    private val requestViewModel: RequestCameraShareOtherViewModel by viewModels()

    /**
     * Lazy, so the instance bound to the recycler view in initRecycleView is the same one the
     * observer later fills.
     */
    val mAdapter by lazy { CameraShareOtherAdapter() }
    override fun layoutId() = R.layout.activity_camera_share_other


    override fun initView(savedInstanceState: Bundle?) {
        iniTop()
        initRecycleView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on resume rather than in initView reloads the list on every return to this
        // screen, including after the recharge screen closes.
        requestData()
    }

    private fun requestData(){
        requestViewModel.getOtherList()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        mAdapter.setOnRefillClick {
            // The recharge screen is opened with the isShowTariff extra set to false.
            startActivity(Intent(this, MemberRechargeActivity::class.java).putExtras(
                "isShowTariff" to false
            ))
        }
    }


    private fun iniTop() {
        getTitleBar()?.setTitleText(R.string.s_noti_other)
    }


    override fun createObserver() {
        super.createObserver()
        requestViewModel.mOtherListResult.observe(this) {
            // On success the whole adapter list is replaced, not appended to.
            parseState(it, {
                mAdapter.setNewInstance(it)
            }, {
                showNetworkMsg(it)
            })
        }
    }
}
