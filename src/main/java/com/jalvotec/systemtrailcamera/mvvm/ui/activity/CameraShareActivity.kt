/*
 * Shows the sharing screen for the camera held in CameraManageCurrentCameraMsg: a list of share
 * groups, a promotional banner and entry points to group creation, share settings and invites. On
 * every resume it asks the request view model for the group list of the current device id, and
 * createObserver subscribes to three result streams that fill the state view model, the group
 * adapter and the banner. Group creation is two-step: the click only queries the plan, and the
 * plan observer decides between a limit toast and the add-group screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareBannerAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareGroupAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareViewModel
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras

class CameraShareActivity : BaseActivity<CameraShareViewModel, ActivityCameraShareBinding>() {
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
     * survive configuration changes.
     */
    private val requestViewModel: RequestCameraShareViewModel by lazy {
        ViewModelProvider(this).get(RequestCameraShareViewModel::class.java)
    }
    
    /**
     * Shared between iniView, which attaches the row click handlers, and the share result
     * observer, which replaces its rows.
     */
    internal val mAdapter by lazy { CameraShareGroupAdapter() }
    
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmdel = mViewModel
        // Exposes crateGroup and toShareSetting to the layout's click bindings.
        mDatabind.click = ProxyClick()
        initTop()
        iniView()
    }
    
    inner class ProxyClick {
        /**
         * Opens nothing directly; the mQueryPlanByDidResult observer opens the add-group screen
         * once the plan allows it.
         */
        fun crateGroup() {
            requestViewModel.queryPlanByUid()
        }
        
        fun toShareSetting() {
            startActivity(
                Intent(this@CameraShareActivity, CameraShareSettingActivity::class.java).putExtras()
            )
        }
    }
    
    private fun requestData() {
        requestViewModel.getGroupList(CameraManageCurrentCameraMsg.getInstance().devId)
    }
    
    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView refreshes the data after returning from the
        // add-group, invite or group manager screens.
        requestData()
    }
    
    private fun initTop() {
        getTitleBar()?.run {
            setTitleText(R.string.s_share_title)
            // The FAQ icon and listener are set up while the view is hidden, so the click only
            // takes effect if visibility is changed to VISIBLE.
            ivTitleRight.visibility = View.GONE
            ivTitleRight.setImageResource(R.drawable.btn_nav_faq)
            ivTitleRight.setOnClickListener {
                startActivity(
                    Intent(this@CameraShareActivity, CameraShareFaqActivity::class.java).putExtras()
                )
            }
            
            
        }
        
    }
    
    private fun iniView() {
        mDatabind.lcv.nameText.setTextColor(Color.WHITE)
        mDatabind.rv.run {
            init(LinearLayoutManager(this@CameraShareActivity), mAdapter)
            // Invite needs only the group number, while the manager screen receives the whole
            // group item.
            mAdapter.setOnInviteClick { item ->
                CameraShareInviteVisitorActivity.start(this@CameraShareActivity,item.groupNum)
            }
            mAdapter.setOnMoreClick { item ->
                CameraShareGroupManagerActivity.start(this@CameraShareActivity,item)
            }
        }
    }
    
    override fun createObserver() {
        super.createObserver()
        requestViewModel.mShareCameraResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                mViewModel.initData(it)
                // The group list is copied into a new mutable list because setNewInstance takes a
                // MutableList.
                mAdapter.setNewInstance(it?.deviceGroupVOS?.toMutableList())
            }, {
                // Failures of this request only surface as a message; the list keeps its previous
                // contents.
                showNetworkMsg(it)
            })
        })
        
        requestViewModel.mQueryPlanByDidResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                val devicePlanVO = it?.devicePlanVO
                // A response without a plan is treated the same as an exhausted quota.
                if (devicePlanVO == null) {
                    ToastUtils.showShort(R.string.quantity_limit_exceeded)
                } else {
                    // 99999 marks an unlimited plan and skips the count check; otherwise
                    // partyCount 5 with usedParty 5 leaves 0 and shows the toast, while usedParty
                    // 3 leaves 2 and opens the add-group screen.
                    if (devicePlanVO.partyCount != 99999) {
                        if (devicePlanVO.partyCount - devicePlanVO.usedParty <= 0) {
                            ToastUtils.showShort(R.string.quantity_limit_exceeded)
                        } else {
                            //添加分组
                            CameraShareAddGroupActivity.start(this)
                        }
                    } else {
                        //添加分组
                        CameraShareAddGroupActivity.start(this)
                        
                    }
                }
                
            }, {
                showNetworkMsg(it)
            })
        })
        
        // Only success is handled here; a failed or null result leaves the banner as it was.
        requestViewModel.mGetGroupListResult.observe(this, Observer { resultState ->
            parseState(resultState, { cameraShareBannerBeans ->
                cameraShareBannerBeans?.let {
                    initBanner(cameraShareBannerBeans)
                }
            }
            )
        })
    }
    
    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun initBanner(it: MutableList<CameraShareBannerBean>) {
        // Registering the banner as a lifecycle observer lets it start and stop with this
        // activity.
        mDatabind.banner.addBannerLifecycleObserver(this).setAdapter(CameraShareBannerAdapter(it))
            .setOnBannerListener(OnBannerListener<Any> { data, position ->
                val shareBannerBean = data as CameraShareBannerBean
                // Type 0 opens an in-app screen; every other type treats info as a web link.
                when (shareBannerBean.type) {
                    0 -> {
                        startActivity(
                            Intent(this@CameraShareActivity, CameraSharePoliteActivity::class.java).putExtras()
                        )
                    }
                    else -> {
                        // The empty check runs first, so the !! is reached only when info is
                        // non-empty; text without "http" is ignored instead of being handed to
                        // ACTION_VIEW.
                        if (TextUtils.isEmpty(shareBannerBean.info) || !(shareBannerBean.info!!.contains(
                                "http"
                            ))
                        ) return@OnBannerListener
                        val uri = Uri.parse(shareBannerBean.info)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Tagging the intent with this package lets the browser reuse one window
                        // for links opened from this app.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            })
            .setIndicator(RectangleIndicator(this))
            .setIndicatorSelectedWidth(BannerUtils.dp2px(16f).toInt()).setIndicatorNormalWidth(
                BannerUtils.dp2px(
                    6f
                ).toInt()
            )
            .setIndicatorSelectedColor(Color.WHITE).setIndicatorRadius(BannerUtils.dp2px(6f).toInt())
            .setIndicatorHeight(BannerUtils.dp2px(6f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(8f).toInt())
            .setIndicatorNormalColor(Color.WHITE)
    }
    
    override fun layoutId(): Int = R.layout.activity_camera_share
}
