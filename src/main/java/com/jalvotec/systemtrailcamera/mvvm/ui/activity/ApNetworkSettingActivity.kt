/*
 * Shows the network settings of the current AP device. Each time the screen resumes, it requests
 * the device's AP config, and the config observer decodes the JSON for the active network type
 * into networkStatus. It then fills the wired, Wi-Fi or cellular row and gives that row a click
 * that opens ApNetworkDetailsActivity with the status, a type code and a title. For a type other
 * than 1 or 2 it fires a second request, and the card-net observer uses that result to label the
 * SIM and enable the cellular row. Both observers turn failures into a toast.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityApNetworkSettingBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.NetworkStatusBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import android.text.TextUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class ApNetworkSettingActivity :
    BaseActivity<APSettingConfigViewModel, ActivityApNetworkSettingBinding>() {

    /**
     * Set only when a config result succeeds, so reading it before the first result arrives would
     * throw.
     */
    lateinit var currentConfig: DeviceApConfigBean
    /**
     * Starts as an empty bean so the detail screens always get a value. It is replaced only when
     * the selected JSON field is non-empty, so an empty field keeps whatever an earlier result
     * left here.
     */
    private var networkStatus = NetworkStatusBean()

    override fun layoutId(): Int {
        return R.layout.activity_ap_network_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar(this)?.setTitleText(R.string.ap_network_setting)

    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume, not only once in initView, refreshes the rows after
        // returning from the details screen.
        mViewModel.getApConfig(CurrentApDeviceInfo.getInstance().did)
    }

    override fun createObserver() {
        super.createObserver()
        // The result is a SIM code: 0 and 1 get a label and show the status row, and any other
        // value leaves the cellular row untouched.
        mViewModel.mJalvotecCardNetResult.observe(this) { it ->
            parseState(this, it, {
                if (it != null) {
                    when (it) {
                        0 -> {
                            mDatabind.tvCellName.text = "Other-SIM"
                            mDatabind.llCellStatus.visibility = View.VISIBLE
                        }

                        1 -> {
                            mDatabind.tvCellName.text = "SY-SIM"
                            mDatabind.llCellStatus.visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                    // The row becomes clickable only for a recognised SIM code. Type code 3 tells
                    // the details screen to show cellular data, and the click reads networkStatus
                    // when tapped, so it sees the latest decoded value.
                    if (it == 0 || it == 1) {
                        mDatabind.llCelluar.setOnClickListener {
                            ApNetworkDetailsActivity.start(
                                this,
                                networkStatus,
                                3,
                                getString(R.string.ap_network_setting_4g_cellular)
                            )
                        }
                    }
                }
            }, {
                // The error code and message are passed to ErrorMsg, whose text is shown as the
                // toast.
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        mViewModel.mApConfigResult.observe(this) {
            parseState(this, it, {
                if (it != null) {
                    currentConfig = it
                    // 1 = wired, 2 = Wi-Fi, anything else is treated as cellular
                    when (currentConfig.networkType) {
                        1 -> {
                            // An empty wired field skips parsing and keeps the previous
                            // networkStatus.
                            if (!TextUtils.isEmpty(currentConfig.networkWiredValue)) {
                                networkStatus = GsonUtils.fromJson(
                                    currentConfig.networkWiredValue,
                                    NetworkStatusBean::class.java
                                )
                            }
                            mDatabind.ivEthernetNext.visibility = View.VISIBLE
                            mDatabind.ivStatus.visibility = View.VISIBLE
                            mDatabind.tvStatus.text =
                                getString(R.string.ap_network_setting_ethernet_connected)
                            // Type code 1 with the Ethernet title opens the wired details.
                            mDatabind.llEthernet.setOnClickListener {
                                ApNetworkDetailsActivity.start(
                                    this,
                                    networkStatus,
                                    1,
                                    getString(R.string.ap_network_setting_ethernet)
                                )
                            }
                        }

                        2 -> {
                            if (!TextUtils.isEmpty(currentConfig.networkWifiValue)) {
                                networkStatus = GsonUtils.fromJson(
                                    currentConfig.networkWifiValue,
                                    NetworkStatusBean::class.java
                                )
                            }
                            mDatabind.tvWifiName.text = networkStatus.connectWifiName
                            // Names longer than 15 characters are cut: a 20-character name shows
                            // its first 15 characters plus "...", 18 characters in all.
                            if (networkStatus.connectWifiName.length>15){
                                mDatabind.tvWifiName.text =  networkStatus.connectWifiName.substring(0, 15) + "..."
                            }
                            else{
                                mDatabind.tvWifiName.text = networkStatus.connectWifiName
                            }

                            mDatabind.ivWifiStatus.visibility = View.VISIBLE
                            mDatabind.tvWifiStatus.visibility = View.VISIBLE
                            mDatabind.ivWifiNext.visibility = View.VISIBLE
                            // The title passed along is the text shown in the row, so a long name
                            // reaches the details screen already truncated.
                            mDatabind.llWifi.setOnClickListener {
                                ApNetworkDetailsActivity.start(
                                    this,
                                    networkStatus,
                                    2,
                                    mDatabind.tvWifiName.text.toString()
                                )
                            }
                        }

                        else -> {
                            if (!TextUtils.isEmpty(currentConfig.network4gValue)) {
                                networkStatus = GsonUtils.fromJson(
                                    currentConfig.network4gValue,
                                    NetworkStatusBean::class.java
                                )
                            }
                            // Resets the Wi-Fi name and the Ethernet status to placeholders,
                            // because in this mode neither link is reported as active.
                            mDatabind.tvCelluarDisconnect.visibility = View.GONE

                            mDatabind.tvWifiName.text = "-"
                            mDatabind.tvStatus.text = "-"
                            mDatabind.ivStatus.visibility = View.GONE

                            // The cellular branch gets its SIM label from a second request; its
                            // result arrives in the mJalvotecCardNetResult observer, which sets the
                            // name and makes the row clickable.
                            mViewModel.getJalvotecCardNetStatus(CurrentApDeviceInfo.getInstance().did)
                        }
                    }


                }
            }, {
                // A failed config request leaves the rows as the layout or an earlier result set
                // them.
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
    }

    companion object {
        fun start(
            context: Context,
        ) {
            // No extras are added; the target device comes from CurrentApDeviceInfo when the
            // screen resumes.
            val intent = Intent(context, ApNetworkSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
