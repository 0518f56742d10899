/*
 * Lists the AP sub-devices that are not masters and have a link status of 0, and opens their
 * details or settings screen. The view model is asked for the full AP device list on every resume,
 * the observer filters the result, and the adapter shows only the filtered items. Each row click
 * first stores the tapped device in the shared CurrentApDeviceInfo instance and only then starts
 * the next activity.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityLostConnectApBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.app.ext.apply
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.LostConnectApAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class LostConnectedApActivity :
    BaseActivity<RequestCameraViewModel, ActivityLostConnectApBinding>() {

    private val lostConncectAdapter: LostConnectApAdapter by lazy { LostConnectApAdapter() }

    override fun layoutId(): Int {
        return R.layout.activity_lost_connect_ap
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LostConnectedApActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        mDatabind.rvApList.init(lostConncectAdapter)
        // The tapped device is applied to the CurrentApDeviceInfo singleton before navigating, so
        // that instance always holds the device tapped last.
        lostConncectAdapter.setDetailClick {
            CurrentApDeviceInfo.getInstance().apply(it)
            ApDetailsActivity.start(this@LostConnectedApActivity)
        }
        lostConncectAdapter.setSettingClick {
            CurrentApDeviceInfo.getInstance().apply(it)
            ApSettingListActivity.start(this@LostConnectedApActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on each resume, so it refreshes after returning from the
        // details or settings screen.
        mViewModel.getApDeviceList()
    }

    private fun initTop() {
        val titleBar = getTitleBar(this)
        titleBar?.setTitleText(R.string.ap_lost_connect_title)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mApDeviceBeanResult.observe(this) {
            // A null success result leaves the shown list unchanged, and an error only shows a
            // toast, so the list also stays as it was.
            parseState(it, onSuccess = {
                if (it != null) {
                    lostConncectAdapter.setNewInstance(getLostSubDeviceList(it))
                }
            }, onError = {
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })

        }
    }

    /**
     * A device with isMaster 0 and linkStatus 0 is kept, while a master or a linked device is
     * dropped; an empty input gives an empty list, which clears the adapter.
     */
    private fun getLostSubDeviceList(list: List<ApDeviceBean>): MutableList<ApDeviceBean> {
        val apLostSubDeviceList = mutableListOf<ApDeviceBean>()
        list.forEach {
            if (it.isMaster == 0 && it.linkStatus == 0) {
                //从机丢失
                apLostSubDeviceList.add(it)
            }
        }
        return apLostSubDeviceList
    }


}
