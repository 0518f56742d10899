/*
 * Lists the notifications of a single type. start passes a title string resource id and a
 * notifyType as extras. initView reads both, sets the title and requests the list for that type,
 * and the observer loads the result into the adapter or shows the network error.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivitySubscriptionSystemNotifyBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SubscriptionSystemNotifyAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestSubscriptionSystemViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

/**
 * 系统消息
 */
class SubscriptionSystemNotifyActivity :
    BaseActivity<BaseViewModel, ActivitySubscriptionSystemNotifyBinding>() {
    companion object {
        /**
         * title must be a string resource id because initTop passes it to setTitleText.
         */
        fun start(context: Context, title: Int, notifyType: Int) {
            val intent = Intent(context, SubscriptionSystemNotifyActivity::class.java)
            intent.apply {
                putExtra("title", title)
                putExtra("notifyType", notifyType)
            }
            context.startActivity(intent)
        }
    }

    private val requestViewModel by viewModels<RequestSubscriptionSystemViewModel>()

    private val mAdapter by lazy { SubscriptionSystemNotifyAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()

        initRecycleView()
        // If the extra is missing, -1 is sent as the type.
        requestViewModel.getNotifyList(intent.getIntExtra("notifyType", -1))

    }

    private fun initTop() {
        getTitleBar()?.apply {
            val intExtra = intent.getIntExtra("title", -1)
            // When no title was passed, -1 skips this step and the title bar keeps its layout
            // default.
            if (intExtra != -1) {
                setTitleText(intExtra)
            }
        }
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mNotifyListResult.observe(this) {
            parseState(it, {
                it?.apply {
                    // toMutableList gives the adapter its own mutable copy of the result.
                    mAdapter.setNewInstance(this.toMutableList())
                }
            }, {
                showNetworkMsg(it)
            })
        }
    }

    override fun layoutId() = R.layout.activity_subscription_system_notify
}
