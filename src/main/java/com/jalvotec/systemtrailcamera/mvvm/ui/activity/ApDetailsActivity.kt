/*
 * Shows the details of the access-point device currently held in the CurrentApDeviceInfo
 * singleton: its deviceName becomes the title, and onResume asks APSettingConfigViewModel for that
 * device's info by did. createObserver watches mApDetailResult; on success refreshData fills the
 * views, and on failure a toast shows the text ErrorMsg builds from the error code and message.
 * Copy icons next to the identifier fields put the displayed text on the clipboard.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClipboardUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityApDetailsBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApDetailBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class ApDetailsActivity : BaseActivity<APSettingConfigViewModel, ActivityApDetailsBinding>() {

  companion object {

    /**
     * No extras are passed, so CurrentApDeviceInfo must already hold the wanted device before this
     * is called.
     */
    fun start(context: Context) {
      val intent = Intent(context, ApDetailsActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    val titleBar = getTitleBar(this)
    titleBar?.setTitleText(CurrentApDeviceInfo.getInstance().deviceName)

    // Each copy icon copies whatever its TextView shows; refreshData hides the icon when the value
    // is empty, so the "-" placeholder cannot be copied.
    mDatabind.ivImei.setOnClickListener {
      ClipboardUtils.copyText(mDatabind.tvImei.text)
      showToast(R.string.public_success)
    }

    mDatabind.ivMac.setOnClickListener {
      ClipboardUtils.copyText(mDatabind.tvMac.text)
      showToast(R.string.public_success)
    }

    mDatabind.ivMod.setOnClickListener {
      ClipboardUtils.copyText(mDatabind.tvMod.text)
      showToast(R.string.public_success)
    }

    mDatabind.ivSoftwareVersion.setOnClickListener {
      ClipboardUtils.copyText(mDatabind.tvSoftwareVersion.text)
      showToast(R.string.public_success)
    }

    mDatabind.ivSimId.setOnClickListener {
      ClipboardUtils.copyText(mDatabind.tvSimId.text)
      showToast(R.string.public_success)
    }
  }

  override fun onResume() {
    super.onResume()
    // Requested here rather than in initView so the details reload every time the screen returns
    // to the foreground, and each result reaches the observer in createObserver.
    mViewModel.getApDeviceInfo(CurrentApDeviceInfo.getInstance().did)
  }

  override fun createObserver() {
    super.createObserver()
    mViewModel.mApDetailResult.observe(this) {
      // The first lambda receives the parsed detail bean; the second receives the error, whose
      // errCode and errorMsg are turned into a readable message.
      parseState(it, {
        refreshData(it)
      }, {
        val msg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
        showToast(msg)
      })
    }
  }

  /**
   * A null bean leaves every view as it was.
   */
  private fun refreshData(detailBean: DeviceApDetailBean?) {
    if (detailBean != null) {
      // Only linkStatus 1 counts as online; 0 or any other value shows offline, with the second
      // colour.
      mDatabind.tvStatus.text = getString(
        if (detailBean.linkStatus == 1) R.string.camera_status_online else R.string.camera_status_offline
      )
      if (detailBean.linkStatus == 1) {
        mDatabind.tvStatus.setTextColor(getColor(R.color.text_state_color_1))
      } else {
        mDatabind.tvStatus.setTextColor(getColor(R.color.text_color_2))
      }

      mDatabind.tvRole.text = getString(
        if (detailBean.isMaster == 1) R.string.ap_details_role_base_station else R.string.ap_details_role_base_satellite_unit
      )
      // Codes 1, 2 and 3 map to wired, Wi-Fi and 4G; any other code yields null, and the network
      // label then keeps its previous text.
      val networkTypeTv = when (detailBean.networkType) {
        1 -> {
          getString(R.string.ap_setting_list_network_wired)
        }

        2 -> {
          getString(R.string.ap_setting_list_network_wifi)
        }

        3 -> {
          getString(R.string.ap_setting_list_network_4g)
        }

        else -> {
          null
        }
      }
      if (networkTypeTv != null) {
        mDatabind.tvNetworkMethod.text = networkTypeTv
      }
      mDatabind.tvSsid.text = detailBean.ssid5g + "(2.4G)"
      mDatabind.tvPassword.text = detailBean.ssidPassword5g

      // TextUtils.isEmpty is true for both null and "", so a missing IMEI shows "-" and hides its
      // copy icon; the fields below follow the same rule.
      mDatabind.tvImei.text = if (TextUtils.isEmpty(detailBean.imei)) "-" else detailBean.imei
      mDatabind.ivImei.isVisible = !TextUtils.isEmpty(detailBean.imei)
      mDatabind.tvMac.text =
        if (TextUtils.isEmpty(detailBean.macAddress)) "-" else detailBean.macAddress
      mDatabind.ivMac.isVisible = !TextUtils.isEmpty(detailBean.macAddress)
      mDatabind.tvSoftwareVersion.text =
        if (TextUtils.isEmpty(detailBean.softVersion)) "-" else detailBean.softVersion
      mDatabind.ivSoftwareVersion.isVisible = !TextUtils.isEmpty(detailBean.softVersion)

      mDatabind.tvMod.text =
        if (TextUtils.isEmpty(detailBean.moduleVersion)) "-" else detailBean.moduleVersion
      mDatabind.ivMod.isVisible = !TextUtils.isEmpty(detailBean.moduleVersion)
      mDatabind.tvSimId.text = if (TextUtils.isEmpty(detailBean.simIccid)) "-" else detailBean.simIccid
      mDatabind.ivSimId.isVisible = !TextUtils.isEmpty(detailBean.simIccid)
    }
  }

  override fun layoutId(): Int = R.layout.activity_ap_details
}
