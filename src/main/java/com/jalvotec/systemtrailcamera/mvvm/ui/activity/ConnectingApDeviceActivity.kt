/*
 * Guides the phone onto an AP device's Wi-Fi hotspot, pushes the subDevices list to it over a
 * socket, then opens the gateway's web page. The launch extras pick the path. A did of -1 starts a
 * Wi-Fi scan, and the scan-results broadcast drives connectAP against wifiList. Any other did
 * compares the connected SSID with the 2.4G and 5G hotspots held in CurrentApDeviceInfo and offers
 * to join one. Every successful join ends in sendSocket on the DHCP gateway address, and a
 * successful send hands off to goManagerPage. The flags isScanning, isGoSetting and isConfiged are
 * shared between the dialogs, the scan receiver and onResume, which retries the send after a trip
 * to system settings and closes the screen once configuration succeeded.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityConnectingApDeviceBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApWifiBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.WifiUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

class ConnectingApDeviceActivity :
    BaseActivity<APSettingConfigViewModel, ActivityConnectingApDeviceBinding>() {

    /**
     * Set only by goManagerPage after a successful send; onResume then closes the screen and skips
     * the settings retries.
     */
    private var isConfiged = false
    private lateinit var wifiUtils: WifiUtils
    /**
     * Sub-devices handed to every socket send; empty when launched through defaultStart.
     */
    private var subDevices: List<ApDeviceBean> = ArrayList()
    /**
     * Set whenever a dialog sends the user to system Wi-Fi settings, so onResume knows to retry
     * the send on return.
     */
    private var isGoSetting = false
    /**
     * Gates the scan receiver: true from firstConnect until connectAP shows its first dialog, so
     * later scan broadcasts are ignored.
     */
    private var isScanning = false
    /**
     * Candidate AP hotspots for the did == -1 path; connectAP removes entries the user declines.
     */
    private var wifiList: MutableList<ApWifiBean> = ArrayList()
    /**
     * -1, also the default when the extra is missing, selects the AP gateway path; any other value
     * selects the sub-device path.
     */
    private var deviceId = -1

    companion object {
        /**
         * Launches with the given sub-devices and an empty wifiList. The list must be an ArrayList
         * at runtime, because the cast throws otherwise and the extra has to be Serializable.
         */
        fun start(context: Context, subDevices: List<ApDeviceBean>, did: Int) {
            val intent = Intent(context, ConnectingApDeviceActivity::class.java)
            intent.putExtra("subDevices", subDevices as ArrayList)
            intent.putExtra("wifiList", ArrayList<ApWifiBean>())
            intent.putExtra("did", did)
            context.startActivity(intent)
        }

        /**
         * Counterpart to start that fills wifiList instead and leaves subDevices empty; the same
         * ArrayList rule applies to its list argument.
         */
        fun defaultStart(context: Context, subDevices: List<ApWifiBean>, did: Int) {
            val intent = Intent(context, ConnectingApDeviceActivity::class.java)
            intent.putExtra("subDevices", ArrayList<ApDeviceBean>())
            intent.putExtra("wifiList", subDevices as ArrayList)
            intent.putExtra("did", did)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_connecting_ap_device
    }

    /**
     * Restores the launch extras, then chooses a connection path. If wifiCheckState() returns 1,
     * only the settings dialog is shown; otherwise did decides between scanning for AP hotspots
     * and the sub-device SSID checks. The scan receiver is registered on every path.
     */
    override fun initView(savedInstanceState: Bundle?) {
        wifiUtils = WifiUtils(this)
        // Android 13 and later use the typed getSerializableExtra overload, older versions the
        // untyped one; both results are cast unchecked to the element type.
        subDevices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "subDevices", ArrayList::class.java
            ) as MutableList<ApDeviceBean>
        } else {
            intent.getSerializableExtra("subDevices") as MutableList<ApDeviceBean>
        }
        wifiList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "wifiList", ArrayList::class.java
            ) as MutableList<ApWifiBean>
        } else {
            intent.getSerializableExtra("wifiList") as MutableList<ApWifiBean>
        }
        deviceId = intent.getIntExtra("did", -1)
        if (wifiUtils.wifiCheckState() == 1) {
            val content = getString(R.string.add_device_open_wifi_dialog_content)
            val cancel = getString(R.string.public_deny)
            val confirm = getString(R.string.device_bluetooth_permission_dialog_to_settings)
            CameraSettingTipDialog.show(
                this,
                "",
                content,
                cancel,
                confirm,
                {
                    isGoSetting = true
                    val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(wifiSettingsIntent)
                }
            )
        } else {
            if (deviceId == -1) {
                //1.ap网关设备
                firstConnect()
            } else {
                //2.子设备添加 (分两种情况 1. Ap 设备后续扩充(wifiList is empty) 2. 直接gateway 扩充子设备)
                //2.1 直接网关扩充
                val activityConnectedSSID = wifiUtils.connectedSSID
                // Connected SSIDs are compared in double-quoted form, so the stored hotspot names
                // are wrapped in quotes before comparing.
                val otherSSID = "\"" + CurrentApDeviceInfo.getInstance().ssid5g + "\""
                // Already on the 2.4G hotspot: the dialog offers either sending over the current
                // link or switching to the 5G hotspot.
                if (activityConnectedSSID == "\"" + CurrentApDeviceInfo.getInstance().ssid24g + "\"") {

                    //2.2 ap设备后续扩充 (已经连接主机ap热点，提示是否使用已连接热点)
                    val msg = getString(R.string.ap_connect_joint_wifi).replace(
                        "xxx",
                        CurrentApDeviceInfo.getInstance().ssid5g
                    )

                    CameraSettingTipDialog.show(
                        this,
                        "",
                        msg,
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        {
                            //sendSocket
                            sendSocket(gatewayIp)
                        },
                        {
                            //connect 5G wifi
                            connect5GWifi()
                        })

                } else if (activityConnectedSSID == otherSSID) {
                    // Already on the 5G hotspot, so the send starts without a prompt.
                    sendSocket(gatewayIp)
                } else if (!TextUtils.isEmpty(CurrentApDeviceInfo.getInstance().ssid5g)) {

                    //2.3 提示可连接的5G热点，但是没有连接
                    val msg = getString(R.string.ap_connect_joint_wifi).replace(
                        "xxx",
                        CurrentApDeviceInfo.getInstance().ssid5g
                    )
                    CameraSettingTipDialog.show(
                        this,
                        "",
                        msg,
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        {
                            //2.3.1 5G wifi没有连接
                            notConnect5GWifi()
                        },
                        {
                            connect5GWifi()
                        })

                } else if (!TextUtils.isEmpty(CurrentApDeviceInfo.getInstance().ssid24g)) {
                    // No 5G name is stored but a 2.4G one is, so the user is offered the 2.4G
                    // hotspot directly.
                    notConnect5GWifi()
                } else {
                    // Neither hotspot name is known, which leaves only the system Wi-Fi settings.
                    val content = getString(R.string.add_device_open_wifi_dialog_content)
                    val cancel = getString(R.string.public_deny)
                    val confirm = getString(R.string.device_bluetooth_permission_dialog_to_settings)
                    CameraSettingTipDialog.show(
                        this,
                        "",
                        content,
                        cancel,
                        confirm,
                        {
                            isGoSetting = true
                            val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            startActivity(wifiSettingsIntent)
                        }
                    )
                }
            }
        }
        // Acts on scan-complete broadcasts only while isScanning is true, which firstConnect sets.
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    val action = intent.action
                    if (action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                        if (isScanning) {
                            connectAP()
                        }
                    }
                }
            }
        }
        // 注册广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // This registration is what the unregisterReceiver call in onDestroy depends on.
        registerReceiver(wifiScanReceiver, intentFilter)
        mDatabind.btnConfirm.setOnClickListener {
            finish()
        }
    }

    /**
     * Sets isScanning before starting the scan so the receiver acts on the next results.
     */
    private fun firstConnect() {
        isScanning = true
        wifiUtils.wifiStartScan()
    }

    /**
     * Handles the return from system Wi-Fi settings. On the did == -1 path it also checks on every
     * resume whether the phone is already joined to a wifiList hotspot and sends if so, so the
     * settings retry and that match can both start a send in the same call.
     */
    override fun onResume() {
        super.onResume()
        if (isGoSetting && !isConfiged && deviceId != -1) {
            val activityConnectedSSID = wifiUtils.connectedSSID
            val otherSSID = "\"" + CurrentApDeviceInfo.getInstance().ssid5g + "\""
            val mainSSID = "\"" + CurrentApDeviceInfo.getInstance().ssid24g + "\""
            // Sends to the gateway of whichever network the user joined in settings.
            sendSocket(gatewayIp)
        } else if (isGoSetting && deviceId == -1) {
            if (!isConfiged) {
                val socket_ip = gatewayIp
                // Unlike sendSocket, a failure here closes the screen instead of only showing a
                // toast.
                wifiUtils.sendSocket(subDevices, socket_ip, 8866) { success ->
                    runOnUiThread {
                        if ("success" == success) {
                            val msg = getString(R.string.public_success)
                            showToast(msg)
                            goManagerPage(socket_ip)
                        } else {
                            val message =
                                getString(R.string.ap_network_setting_wifi_connect_failed)
                            showToast(message)
                            finish()
                        }
                    }
                }
            }
        }
        if (deviceId == -1) {
            val activityConnectedSSID = wifiUtils.connectedSSID
            // ap 主动连接wifi
            for (wifiBean in wifiList) {
                // The loop stops at the first matching hotspot, so at most one send starts from
                // this check per resume.
                if (activityConnectedSSID == "\"" + wifiBean.ssid + "\"") {
                    sendSocket(gatewayIp)
                    break
                }
            }
        }
        // goManagerPage has already opened the web page; once the user returns here, the screen
        // closes after 300 ms.
        if (isConfiged) {
            // 设置完成，延时关闭当前页面
            mDatabind.btnConfirm.postDelayed({ finish() }, 300)
        }
    }

    /**
     * When the AP detail request succeeds with a result, sends to its localIp, falling back to the
     * DHCP gateway when localIp is empty. A null result does nothing, and failures show a toast
     * built by ErrorMsg.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.mApDetailResult.observe(this) { resultState ->
            parseState(resultState, {
                if (it != null) {
                    if (TextUtils.isEmpty(it.localIp)) {
                        val socket_ip = gatewayIp
                        Timber.d("ConnectingApDeviceActivity,sendSocket createObserver $socket_ip")
                        sendSocket(socket_ip)
                    } else {
                        Timber.d("ConnectingApDeviceActivity,sendSocket createObserver ${it.localIp}")
                        sendSocket(it.localIp)
                    }
                }
            }, {
                val showMsg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                showToast(showMsg!!)
            })
        }
    }

    private fun goManagerPage(gateway: String?) {
        if (gateway != null) {
            isConfiged = true
            // Access http://GatewayIP
            val url = "http://$gateway"
            UserAgreeActivity.start(this, url)
        } else {
            Toast.makeText(
                this,
                "Unable to get gateway IP",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    val gatewayIp: String
        get() {
            val wifiManager = getSystemService(WIFI_SERVICE) as WifiManager
            val dhcpInfo = wifiManager.dhcpInfo
            val gateway = dhcpInfo.gateway
            return String.format(
                "%d.%d.%d.%d",
                gateway and 0xff,
                gateway shr 8 and 0xff,
                gateway shr 16 and 0xff,
                gateway shr 24 and 0xff
            )
        }

    /**
     * Offers the stored 2.4G hotspot. One action falls back to the settings dialog. The other
     * joins with the stored 2.4G password and sends on success, or shows a toast and the settings
     * dialog on failure.
     */
    internal fun notConnect5GWifi() {
        val msg =
            getString(R.string.ap_connect_joint_wifi).replace(
                "xxx",
                CurrentApDeviceInfo.getInstance().ssid24g
            )
        CameraSettingTipDialog.show(
            this,
            "",
            msg,
            getString(R.string.public_cancel),
            getString(R.string.public_confirm),
            {
                //2.3.1.1 跳转wifi 配置
                goSettingDialog()
            },
            {
                //2.3.1.2 连接主机wifi
                wifiUtils.connectWifi(
                    CurrentApDeviceInfo.getInstance().ssid24g,
                    CurrentApDeviceInfo.getInstance().ssidPassword24g
                ) { success ->
                    if (success) {
                        sendSocket(gatewayIp)
                    } else {
                        val message =
                            getString(R.string.ap_network_setting_wifi_connect_failed)
                        showToast(message)
                        goSettingDialog()
                    }
                }
            })
    }

    /**
     * Shared fallback that sends the user to system Wi-Fi settings and sets isGoSetting so
     * onResume retries on return.
     */
    private fun goSettingDialog() {
        val content = getString(R.string.add_device_open_wifi_dialog_content)
        val cancel = getString(R.string.public_deny)
        val confirm = getString(R.string.device_bluetooth_permission_dialog_to_settings)
        CameraSettingTipDialog.show(
            this,
            "",
            content,
            cancel,
            confirm,
            {
                isGoSetting = true
                val wifiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(wifiSettingsIntent)
            }
        )
    }

    /**
     * Sends subDevices to param on port 8866 through WifiUtils, with the callback moved to the UI
     * thread. Only the exact string "success" counts and opens the web page for the same address.
     * Any other result shows a failure toast and leaves the screen open.
     */
    internal fun sendSocket(param: String) {
        wifiUtils.sendSocket(subDevices, param, 8866) { success ->
            runOnUiThread {
                if ("success" == success) {
                    val msg = getString(R.string.public_success)
                    showToast(msg)
                    goManagerPage(param)
                } else {
                    val message = getString(R.string.ap_network_setting_wifi_connect_failed)
                    showToast(message)
                }
            }
        }
    }

    //连接5G wifi
    private fun connect5GWifi() {
        // 连接ap热点
        wifiUtils.connectWifi(
            CurrentApDeviceInfo.getInstance().ssid5g,
            CurrentApDeviceInfo.getInstance().ssidPassword5g
        ) { success ->
            if (success) {
                // Joined to the 5G hotspot, so that network's gateway is the send target.
                sendSocket(gatewayIp)
            } else {
                val message =
                    getString(R.string.ap_network_setting_wifi_connect_failed)
                showToast(message)
                // A failed join falls back to the settings dialog so the user can connect by hand.
                goSettingDialog()
            }
        }
    }

    /**
     * Closes the WifiUtils socket only if one exists and is still open, then unregisters the
     * receiver registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (wifiUtils.socket != null) {
            if (!wifiUtils.socket!!.isClosed) {
                wifiUtils.socket!!.close()
            }
        }
        unregisterReceiver(wifiScanReceiver)
    }

    /**
     * Walks the latest scan results and, for the first one whose SSID equals a wifiList entry,
     * shows a join dialog and returns. These SSIDs are compared without quotes, unlike the
     * connected-SSID checks. Clearing isScanning right after the dialog opens stops further scan
     * broadcasts from opening more dialogs.
     */
    private fun connectAP() {
        // Connect to the AP network
        val results = wifiUtils.scanResults
        for (result in results) {
            //若搜索到系统在扫的热点
            for (wifiBean in wifiList) {
                if (wifiBean.ssid == result.SSID) {
                    val msg =
                        getString(R.string.ap_connect_joint_wifi).replace("xxx", wifiBean.ssid)
                    CameraSettingTipDialog.show(
                        this,
                        "",
                        msg,
                        getString(R.string.public_cancel),
                        getString(R.string.public_confirm),
                        {
                            // Declining removes this hotspot and searches the scan results again
                            // for the next candidate; an already empty list closes the screen
                            // instead.
                            isScanning = false
                            if (wifiList.size == 0) {
                                finish()
                            } else {
                                wifiList.remove(wifiBean)
                                connectAP()
                            }


                        },
                        {
                            // 连接ap热点
                            wifiUtils.connectWifi(
                                wifiBean.ssid, wifiBean.password ?: ""
                            ) { success ->
                                if (success) {
                                    // Joined the chosen hotspot, so the send goes to its gateway.
                                    sendSocket(gatewayIp)
                                } else {
                                    val message =
                                        getString(R.string.ap_network_setting_wifi_connect_failed)
                                    showToast(message)
                                    goSettingDialog()
                                }
                            }
                        })
                    isScanning = false
                    return
                }
            }
        }
    }

    /**
     * Assigned and registered in initView; onDestroy assumes both have happened.
     */
    private lateinit var wifiScanReceiver: BroadcastReceiver
}
