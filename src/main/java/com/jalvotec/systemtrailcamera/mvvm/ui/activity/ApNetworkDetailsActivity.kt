/*
 * Shows a NetworkStatusBean handed over through the launching intent. start puts the bean as a
 * Serializable extra, along with a network type and a title. initView reads them back, maps the
 * coded connectType and dnsServerMode to labels, and copies the address, DNS and APN fields into
 * the views. A network type of 3 shows only the 4G section; any other value shows the connection
 * and server sections instead.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityApNetworkDetailsBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.NetworkStatusBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class ApNetworkDetailsActivity : BaseActivity<APSettingConfigViewModel, ActivityApNetworkDetailsBinding>() {

  /**
   * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var networkStatus: NetworkStatusBean

  private var networkType: Int = 0

  companion object {

    /**
     * The extra keys here must match the ones initView reads.
     */
    fun start(context: Context, networkStatus: NetworkStatusBean, networkType: Int, title: String) {
      val intent = Intent(context, ApNetworkDetailsActivity::class.java)
      intent.putExtra("networkStatus", networkStatus)
      intent.putExtra("networkType", networkType)
      intent.putExtra("title", title)
      context.startActivity(intent)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // On API 33 and above the typed overload is used. In both branches, !! throws if the extra is
    // absent, so the screen must be opened through start.
    networkStatus = if (Build.VERSION.SDK_INT >= 33) {
      intent?.getSerializableExtra("networkStatus", NetworkStatusBean::class.java)!!
    } else {
      intent?.getSerializableExtra("networkStatus")!! as NetworkStatusBean
    }
    // Defaults to -1 when the extra is absent, which is not 3, so the non-4G sections are shown.
    networkType = intent.getIntExtra("networkType", -1)

    val titleBar = getTitleBar(this)
    titleBar?.setTitleText(intent.getStringExtra("title"))

    // A connectType outside 1 to 3 leaves the label at its layout default.
    when (networkStatus.connectType) {
      1 -> {
        mDatabind.tvConnectType.text = getString(R.string.w600_dynamicip)
      }

      2 -> {
        mDatabind.tvConnectType.text = getString(R.string.w600_staticip)
      }

      3 -> {
        mDatabind.tvConnectType.text = getString(R.string.w600_ppp)
      }
    }
    mDatabind.tvIpAddress.text = networkStatus.ip4Address
    mDatabind.tvSubMask.text = networkStatus.subnetMask
    mDatabind.tvGateway.text = networkStatus.gateway
    // Mode 1 means manual and 0 means automatic; any other value leaves the label unchanged.
    if (networkStatus.dnsServerMode == 1) {
      mDatabind.tvDnsServer.text = getString(R.string.w600_manual)
    } else if (networkStatus.dnsServerMode == 0) {
      mDatabind.tvDnsServer.text = getString(R.string.w600_auto)
    }
    mDatabind.tvPrimary.text = networkStatus.primaryDnsServer
    mDatabind.tvSecondary.text = networkStatus.secondaryDnsServer
    mDatabind.tvApn.text = networkStatus.apn
    mDatabind.tvUsername.text = networkStatus.userName
    mDatabind.tvPassword.text = networkStatus.password

    // With type 3 (4G in ApDetailsActivity's mapping), the 4G block is shown and the connection
    // and server blocks are hidden; every other type does the reverse.
    mDatabind.sll4g.visibility = if(networkType == 3) View.VISIBLE else View.GONE

    mDatabind.sllConnect.visibility  = if(networkType != 3) View.VISIBLE else View.GONE
    mDatabind.sllServer.visibility =
      if(networkType != 3) View.VISIBLE else View.GONE
  }

  override fun layoutId(): Int = R.layout.activity_ap_network_details
}
