/*
 * Shows camera-sharing notification counts and a bell summary holding at most one coupon, one
 * system notice and one subscription notice. Each onResume fires two requests on requestViewModel.
 * The observers in createObserver copy the results into the observable fields of mViewModel, which
 * the layout is bound to, and into the three adapters. ProxyClick is handed to the layout so its
 * click handlers open the matching list screens.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.FragmentShareGroupBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareApplyListActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareCouponActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareMyApplyActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareOtherActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareReceiveInviteActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.SubscriptionSystemNotifyActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareCouponAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SubscriptionSystemNotifyAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareNotificationViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareNotificationViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.copyToClipboard
import me.hgj.jetpackmvvm.util.putExtras

class ShareGroupFragment :
    BaseFragment<CameraShareNotificationViewModel, FragmentShareGroupBinding>() {
    /**
     * Requests go through this view model, while the results are stored in the state view model
     * mViewModel, which the layout reads.
     */
    private val requestViewModel by viewModels<RequestCameraShareNotificationViewModel>()

    /**
     * Holds either zero or one coupon, because the bell result carries a single optional coupon.
     */
    val mCouponAdapter by lazy { CameraShareCouponAdapter() }

    val mSystemAdapter by lazy { SubscriptionSystemNotifyAdapter() }

    /**
     * Same adapter type as mSystemAdapter, but it is a separate instance so the system and
     * subscription lists are filled independently.
     */
    val mSubAdapter by lazy { SubscriptionSystemNotifyAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        // Without these two bindings the layout's click expressions and displayed counts would
        // have no target.
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initRecycleView()
    }

    private fun initRecycleView() {
        mDatabind.rv.init(mCouponAdapter)
        mCouponAdapter.apply {
            // Opens the coupon URL in whatever app handles ACTION_VIEW; the Browser application id
            // extra lets a browser reuse its window for this package.
            setOnToAmzClick {
                //跳转
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url)).apply {
                    putExtra("com.android.browser.application_id", requireContext().packageName)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            // Puts the coupon code on the system clipboard, then confirms with a toast.
            setOnCopyClick {
                //复制
                requireContext().copyToClipboard(it.code)
                showToast(getString(R.string.s_coupons_copysuccess))
            }
        }
        mDatabind.rvSystem.init(mSystemAdapter)

        mDatabind.rvSubscription.init(mSubAdapter)
    }


    /**
     * Both requests run on every resume, so counts refresh when the user returns from an activity
     * started by ProxyClick.
     */
    override fun onResume() {
        super.onResume()
        requestViewModel.getShareNotify()
        requestViewModel.getNotiBellList()
    }

    override fun createObserver() {
        super.createObserver()
        // parseState runs the first lambda with the payload on success and the second on failure;
        // a null payload leaves all counts as they were.
        requestViewModel.mCameraShareNotifyResult.observe(this) { result ->
            parseState(result, {
                it?.let {
                    mViewModel.apply {

                        inviteCount.set(it.inviteCount)
                        myApplyCount.set(it.myApplyCount)
                        otherCount.set(it.otherCount)
                        // The field name differs from the source: receiveCount is stored as
                        // receiveApplyCount.
                        receiveApplyCount.set(it.receiveCount)
                        sysCount.set(it.sysCount)
                        subCount.set(it.subCount)
                    }
                }
            }, {
                showNetworkMsg(it)
            })
        }

        requestViewModel.mBellResult.observe(this) { result ->
            parseState(result, {
                it?.let {

                    // The list gets one element when a coupon is present and stays empty
                    // otherwise.
                    val list = ArrayList<CouponInfo>()
                    it.coupon?.let {
                        list.add(it)
                    }
                    mViewModel.isShowCoupon.set(list.isNotNull())
                    mCouponAdapter.setNewInstance(list)
                    // Each "xxx" in the string resource is replaced with newNum, so a newNum of 4
                    // puts "4" where "xxx" was.
                    mViewModel.newCouponCount.set(
                        getString(R.string.s_noti_new).replace(
                            "xxx",
                            it.newNum.toString()
                        )
                    )
                    // Same zero-or-one pattern as the coupon list; isShowSystem is false when the
                    // list is empty, so the layout can hide the system section.
                    val systemNotices = ArrayList<QueryNotiByTypeBean>()
                    it.system?.let {
                        systemNotices.add(it)
                    }
                    mViewModel.isShowSystem.set(systemNotices.isNotEmpty())
                    mSystemAdapter.setNewInstance(systemNotices)
                    // Same handling as the system notices, but bound to the subscription list and
                    // to isShowSub.
                    val subscriptionNotices = ArrayList<QueryNotiByTypeBean>()
                    it.subscription?.let {
                        subscriptionNotices.add(it)
                    }
                    mViewModel.isShowSub.set(subscriptionNotices.isNotEmpty())
                    mSubAdapter.setNewInstance(subscriptionNotices)
                }

            })
        }
    }


    /**
     * Inner class so its handlers can use the fragment's activity and requireContext; it is set as
     * the binding's click object in initView.
     */
    inner class ProxyClick {

        //申请列表
        fun toApplyList() {
            // activity is null while the fragment is detached; in that case nothing is launched.
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        CameraShareApplyListActivity::class.java
                    ).putExtras()
                )
            }

        }

        //收到的邀请
        fun toReceiveInvite() {
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        CameraShareReceiveInviteActivity::class.java
                    ).putExtras()
                )
            }
        }

        //我的申请
        fun toMyApply() {
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        CameraShareMyApplyActivity::class.java
                    ).putExtras()
                )
            }
        }

        //其他分享
        fun toOther() {
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        CameraShareOtherActivity::class.java
                    ).putExtras()
                )
            }
        }

        //所有优惠券
        fun toAllCoupon() {
            activity?.let {
                it.startActivity(
                    Intent(
                        it,
                        CameraShareCouponActivity::class.java
                    ).putExtras()
                )
            }
        }

        //所有系统通知
        fun toSystem() {
            //1表示系统，2表示订阅
            SubscriptionSystemNotifyActivity.start(requireContext(), R.string.s_coupons_system, 1)
        }

        //所有订阅通知
        fun toSub() {
            // Opens the same screen as toSystem, but with type 2 (subscription) and the
            // subscription title.
            SubscriptionSystemNotifyActivity.start(
                requireContext(),
                R.string.s_coupons_subscription,
                2
            )
        }


    }

    override fun layoutId(): Int = R.layout.fragment_share_group
}
