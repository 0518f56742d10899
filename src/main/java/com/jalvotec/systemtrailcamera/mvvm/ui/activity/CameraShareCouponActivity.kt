/*
 * Shows the user's coupons in three tabs and lets each one be copied or opened in a browser.
 * Opening the screen requests the full coupon list; when it arrives the observer stores it in the
 * view model's allCouponList and asks for the list for the selected tab. Each tab change asks for
 * that tab's list by position (0, 1 or 2 in the order the tabs are added). The view model returns
 * that list through mAdapterData, and the observer hands it to the adapter.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareCouponBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareCouponAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareCouponViewModel
import com.jalvotec.systemtrailcamera.util.MobclickAgentUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.copyToClipboard

class CameraShareCouponActivity :
    BaseActivity<BaseViewModel, ActivityCameraShareCouponBinding>() {


    private val mAdapter: CameraShareCouponAdapter by lazy { CameraShareCouponAdapter() }


    val requestViewModel: RequestCameraShareCouponViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        // Calls the private no-argument overload below, not this method again.
        initView()
        requestData()
        MobclickAgentUtils.singClick("CameraShareCoupon")
    }

    private fun requestData() {
        requestViewModel.readMyCouponList()
    }

    private fun initView() {

        mDatabind.tb.apply {
            // The first tab is selected as it is added, and the listener is attached only
            // afterwards, so no filter request is made here and selectedTabPosition is 0 until the
            // user changes tabs.
            addTab(newTab().setText(getString(R.string.s_coupons_nooverdue)), true)
            addTab(newTab().setText(getString(R.string.s_coupons_used)))
            addTab(newTab().setText(getString(R.string.s_coupons_overdue)))

            addOnTabSelectedListener(object :
                BaseOnTabSelectedListener<TabLayout.Tab> {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        requestViewModel.getCouponListData(it.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }

        mDatabind.rv
            .init(mAdapter)
        mAdapter.setOnCopyClick {
            //拷贝优惠券
            copyToClipboard(it.code)
            showToast(getString(R.string.s_coupons_copysuccess))
        }
        mAdapter.setOnToAmzClick {
            //跳转亚马逊
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // Gives the browser this app's package name, so it can reuse the window it opened
                // for this app rather than opening a new one each time.
                putExtra(
                    Browser.EXTRA_APPLICATION_ID,
                    packageName
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(it.url)

            })
        }
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(getString(R.string.s_coupons_title))
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mMyCouponResult.observe(this) {
            parseState(it, {
                val newList = mutableListOf<CouponInfo>()
                // A null result or null or empty couponInfos leaves newList empty, so any coupons
                // shown before are cleared.
                if (!it?.couponInfos.isNullOrEmpty()) {
                    newList.addAll(it!!.couponInfos)
                }
                // Stored before the filter request below, so that request is made only after the
                // full list has been replaced.
                requestViewModel.allCouponList.value = newList
                // Uses the current tab rather than tab 0, so a tab the user picked before the data
                // arrived stays in effect.
                requestViewModel.getCouponListData(mDatabind.tb.selectedTabPosition)
            }, {
                showNetworkMsg(it)
            })
        }
        requestViewModel.mAdapterData.observe(this) {
            // Copies the list, so the adapter gets its own mutable list instead of the one the
            // view model emits.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun layoutId(): Int = R.layout.activity_camera_share_coupon
}
