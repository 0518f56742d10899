/*
 * Shows the user's camera data plans as one flat list and opens the plan screen for a tapped
 * device. The plans are re-requested on every resume, and the observer in createObserver turns
 * each success into adapter data. A tap writes the item's pointname and did into the shared
 * CameraManageCurrentCameraMsg singleton before DataPlanSubActivity starts. Errors reported by
 * parseState go to showNetworkMsg.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivitySubscriptionBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraPlanInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraPlanInfoItem
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SubscriptionBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SubscriptionAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestSubscriptionViewModel
import com.jalvotec.systemtrailcamera.util.ScreenUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

/**
 * 订阅
 */
class SubscriptionActivity :
    BaseActivity<BaseViewModel, ActivitySubscriptionBinding>() {

    private val requestViewModel by viewModels<RequestSubscriptionViewModel>()

    private val mAdapter by lazy { SubscriptionAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()

    }

    /**
     * Requesting here rather than in initView fetches the list again each time the screen returns
     * to the foreground, such as after coming back from DataPlanSubActivity.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun requestData() {
        requestViewModel.queryPlanByUid()
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.account_subscription)
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        // Both singleton fields are written before start, so they already hold the tapped item's
        // values when the next screen opens.
        mAdapter.onChange = {
            CameraManageCurrentCameraMsg.getInstance().nickName = it.pointname
            CameraManageCurrentCameraMsg.getInstance().devId = it.did
            DataPlanSubActivity.start(this)
        }
        initFootView()

    }

    private fun initFootView() {
        val textView = TextView(this).apply {
            text = getString(R.string.contact_customer)
            setTextColor(ContextCompat.getColor(this@SubscriptionActivity, R.color.text_color_two))
            textSize = 16f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            compoundDrawablePadding = ScreenUtil.dip2px(this@SubscriptionActivity, 12f)
            val drawable = ContextCompat.getDrawable(
                this@SubscriptionActivity,
                R.drawable.icon_service
            )?.apply {
                // setCompoundDrawables uses the drawable's own bounds, so without this call the
                // icon would have zero size and not be drawn.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            setCompoundDrawables(
                drawable, null, null, null
            )
            setOnClickListener {


            }
        }
        LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The same 30dp value is used for both the top and bottom margins.
                val topBottomMargin = ScreenUtil.dip2px(this@SubscriptionActivity, 30f)
                setMargins(0, topBottomMargin, 0, topBottomMargin)
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER
            addView(textView)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // parseState passes success data, which may be null, to the first lambda and errors to the
        // second. A null result leaves the current list unchanged.
        requestViewModel.mQueryPlanByUidResult.observe(this) {
            parseState(it, {
                it?.apply {
                    initData(this)
                }
            }, {
                showNetworkMsg(it)
            })
        }
    }

    /**
     * Each plan adds one entry flagged true, holding a new item with an empty list and the plan's
     * name and number. That entry is followed by one entry flagged false for each planInfo
     * element. For example, plan A with three elements and plan B with none give five entries: A,
     * its three elements, then B. setNewInstance replaces the adapter's data, so each refresh does
     * not add duplicates.
     */
    private fun initData(cameraPlanInfo: CameraPlanInfo) {
        val list = mutableListOf<SubscriptionBean<Any>>()
        cameraPlanInfo.forEach { plan ->
            list.add(
                SubscriptionBean(
                    true,
                    CameraPlanInfoItem(
                        mutableListOf(),
                        plan.planName,
                        plan.planNum
                    )
                )
            )
            plan.planInfo.forEach {
                list.add(SubscriptionBean(false, it))
            }
        }
        mAdapter.setNewInstance(list)
    }

    override fun layoutId() = R.layout.activity_subscription
}
