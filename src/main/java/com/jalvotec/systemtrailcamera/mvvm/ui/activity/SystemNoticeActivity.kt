/*
 * Shows a list of system notices passed in through DataHelper and lets the user open a notice's
 * link or mark notices as read. The companion start saves the list under the "SYSTEM_NOTICE" key
 * before launching, and initRecycleView reads that same key back into the adapter, so both must
 * use one key. Read requests go through requestViewModel with either one id or an empty string.
 * The observer in createObserver then updates isRead on the matching adapter items and redraws the
 * list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.databinding.ActivitySystemNoticeBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SystemNoticeAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestSystemNoticeViewModel
import com.jalvotec.systemtrailcamera.util.DataHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class SystemNoticeActivity : BaseActivity<BaseViewModel, ActivitySystemNoticeBinding>() {
    private val requestViewModel: RequestSystemNoticeViewModel by viewModels()

    companion object {
        fun start(context: Context,list: List<SystemNoticeBean>) {
            val intent = Intent(context, SystemNoticeActivity::class.java)
            // The list is saved before startActivity is called, so it is already in DataHelper
            // when initRecycleView reads it.
            DataHelper.save("SYSTEM_NOTICE", list)
            context.startActivity(intent)
        }

    }

    override fun layoutId() = R.layout.activity_system_notice

    internal val mAdapter by lazy {
        SystemNoticeAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()
    }

    private fun initTop() {
        getTitleBar()?.apply {
            setTitleText(R.string.a_notification)
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.setText(R.string.notice_read_all)
            tvTitleRight.setOnClickListener {
                // An empty id asks for every notice at once, and the observer checks for this same
                // empty value to update every row.
                requestViewModel.readSystemNotice("")
            }
        }
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mAdapter)
        // The cast assumes the saved value is a MutableList of SystemNoticeBean; if nothing was
        // saved, the adapter keeps no data.
        var data = DataHelper.get("SYSTEM_NOTICE") as MutableList<SystemNoticeBean>?
        if (data != null) {
            mAdapter.setNewInstance(data)
        }
        // Types 1 and 3 open the URL in UserAgreeActivity, type 2 hands it to another app through
        // a VIEW intent, and any other type does nothing.
        mAdapter.onDetailClick = {
            when (it.type) {
                1 -> {
                    UserAgreeActivity.start(this, it.httpUrl)
                }

                2 -> {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(it.httpUrl)
                    startActivity(intent)
                }

                3 -> {
                    UserAgreeActivity.start(this, it.httpUrl)
                }
            }
        }
        // Sends the notice's numeric id as a string, which the observer turns back into an Int to
        // find the matching row.
        mAdapter.onReadClick = {
            requestViewModel.readSystemNotice(it.id.toString())
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.apply {
            mReadSystemNoticeResult.observe(this@SystemNoticeActivity) { state ->
                parseState(
                    state,
                    onSuccess = {
                        // An empty id means every notice was marked as read
                        if (TextUtils.isEmpty(it)) {
                            // Only fields change here, not the list itself, so the single
                            // notifyDataSetChanged after the branch redraws all rows.
                            mAdapter.data.forEach { systemNoticeBean ->
                                systemNoticeBean.isRead = 2
                            }
                        } else {
                            // For example, a result of "7" sets isRead to 2 only on items whose id
                            // is 7.
                            mAdapter.data.forEach { systemNoticeBean ->
                                if (systemNoticeBean.id == it!!.toInt()) {
                                    systemNoticeBean.isRead = 2
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    },
                    onError = {
                        showNetworkMsg(it)
                    }
                )
            }
        }
    }
}
