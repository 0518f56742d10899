/*
 * Walks a camera through Bluetooth setup: it reads the target MAC from the launching intent, makes
 * sure Bluetooth is on and permissions are granted, then asks the view model for the master AP
 * device list. When that list arrives, it scans for a BLE device named after the MAC, connects to
 * the first match, enables notifications and writes a command built from the list. Any
 * characteristic notification after that switches the screen to its completed state. The listeners
 * registered along the way are removed, and every device is disconnected, in onDestroy.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.ble.BleCmd
import com.jalvotec.systemtrailcamera.ble.BleManagerHelper
import com.jalvotec.systemtrailcamera.ble.BleStateCallBack
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.customview.PermissionDenyTipsDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityBtConnectingBinding
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

class BtConnectingActivity : BaseActivity<RequestCameraViewModel, ActivityBtConnectingBinding>() {
    /**
     * Created only when Bluetooth is off at startup; it is lateinit, so onBluetoothStateChanged
     * checks isInitialized before using it.
     */
    private lateinit var permissionDenyTipsDialog: PermissionDenyTipsDialog
    override fun layoutId(): Int {
        return R.layout.activity_bt_connecting
    }

    /**
     * Filled by the device-list observer and read later in onNotifySuccess to build the written
     * command; stays empty until the request succeeds.
     */
    var apDeviceList: List<ApDeviceBean> = mutableListOf()
    /**
     * Suffix of the BLE name to scan for; stays empty when no extra was passed.
     */
    var macAddress = ""
    override fun initView(savedInstanceState: Bundle?) {

        val extras = intent.extras
        extras?.let {
            macAddress = it.getString("macAddress", "")
        }
        // When Bluetooth is off, the dialog's first action closes this screen and its second opens
        // the system Bluetooth settings; the permission request then waits for
        // onBluetoothStateChanged.
        if (!BleManager.getInstance().isBlueEnable) {
            permissionDenyTipsDialog = PermissionDenyTipsDialog(this, {
                this@BtConnectingActivity.finish()
            }, {

                //1、跳转到系统的蓝牙设置界面
                var intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                startActivity(intent)
            })
            permissionDenyTipsDialog.setDialogContent(
                R.string.device_bluetooth_switch_dialog_title,
                R.string.device_bluetooth_switch_dialog_content,
                R.drawable.bg_ap_blueooth
            )
            fullScreenShow(permissionDenyTipsDialog)
        } else {
            requestPermission()
        }
        // Registered in both branches, so turning Bluetooth on from settings resumes the flow.
        BleManagerHelper.addBtStateListener(::onBluetoothStateChanged)

        // Until setup completes, this button asks for confirmation before leaving;
        // onCharacteristicChanged later replaces this listener.
        mDatabind.btnSetupLater.setOnClickListener {
            showCancelWarning()
        }
    }

    override fun createObserver(){
        super.createObserver()
        // Receives the result of getMasterApDeviceList, which requestPermission calls once every
        // permission is granted.
        mViewModel.mApMasterDeviceListResult.observe(this){ result ->
            parseState( result,{
                // A null success payload is ignored, so no scan starts.
                it?.let {
                    apDeviceList = it
                    // Registered before scanning so that scan, connect and notify events reach
                    // bleGattCallback.
                    BleManagerHelper.addBleCallBackList(bleGattCallback)
                    BleManagerHelper.checkBlePermissions(
                        { //成功则开始扫描
                            Timber.e("bleGattCallback scanByBleName: HiFcam-$macAddress")
                            // For example, macAddress "A1B2" scans for "HiFcam-A1B2", while the
                            // empty default gives "HiFcam-". The denial lambda is empty, so
                            // refusing BLE permissions leaves the screen idle.
                            BleManagerHelper.scanByBleName("HiFcam-$macAddress")
                        }, {
                        })
                }
            },{
                // On failure only a toast is shown and no scan is started.
                val errorMsg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                showToast(errorMsg!!)

            })
        }
    }

    val bleGattCallback = object : BleStateCallBack {
        override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
            // A null or empty result list ends the flow without feedback; when there are several
            // matches, only the first is connected.
            if (scanResultList != null && scanResultList.size > 0) {
                Timber.e("bleGattCallback->onScanFinished() mDeviceList is ------{${scanResultList.size}}")
                val device: BleDevice = scanResultList.get(0)
                val mac = device.mac
                BleManagerHelper.connectDeviceByMacAddress(mac)
            }
        }

        override fun onStartConnect() {
        }

        override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {

        }

        override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
            Timber.e("bleGattCallback->onConnectSuccess() deviceMac is ${bleDevice.mac}")
            // Notifications are enabled before any write so that the device's reply arrives
            // through onCharacteristicChanged.
            BleManagerHelper.openBleNotify(bleDevice)

        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice,
            gatt: BluetoothGatt,
            status: Int
        ) {
        }

        override fun onReadSuccess(bleDevice: BleDevice, data: ByteArray?) {}
        override fun onNotifySuccess(bleDevice: BleDevice) {
            Timber.e("bleGattCallback->onNotifySuccess() device mac = ${bleDevice.mac}")
            // Sends apDeviceList as it stands when notifications become active.
            BleManagerHelper.writeBleDate(
                bleDevice,
                BleCmd.buildCommand(apDeviceList)
            )
        }

        override fun onNotifyFailure(exception: BleException?) {
        }

        // The payload is not inspected: any characteristic change counts as completion, hiding the
        // progress area, showing both success icons and rewording the texts.
        override fun onCharacteristicChanged(data: ByteArray?) {

            mDatabind.btnSetupLater.background = getDrawable(R.drawable.bg_shape_15dp_round)
            mDatabind.rlConnectAp.visibility = View.GONE
            mDatabind.ivConnectSuccess1.visibility = View.VISIBLE
            mDatabind.ivConnectSuccess2.visibility = View.VISIBLE
            mDatabind.tvConnectingApDeviceTip.text = getString(R.string.w600_complete)
            mDatabind.tvConnectingApDeviceTip2.text = getString(R.string.connecting_w600_ensure)
            mDatabind.btnSetupLater.text = getString(R.string.connecting_w600_complete)
            // Replaces the cancel-warning listener, so after completion the button simply closes
            // the screen.
            mDatabind.btnSetupLater.setOnClickListener {
                finish()
            }

        }
    }


    override fun onDestroy() {
        // Unregisters both listeners and drops every BLE connection, so callbacks stop reaching
        // this destroyed activity.
        BleManagerHelper.removeBleCallBackList(bleGattCallback)
        BleManagerHelper.removeBtStateListener(::onBluetoothStateChanged)
        BleManagerHelper.disConnectAllDevice()
        super.onDestroy()
    }

    /**
     * 监听蓝牙开关状态
     * 若重新开启蓝牙且弹窗正在显示，则关闭弹窗并申请权限
     */
    fun onBluetoothStateChanged(isEnable: Boolean) {
        // Only a switch to enabled while the startup dialog is showing resumes the flow; every
        // other state change is ignored.
        if (isEnable) {
            if (::permissionDenyTipsDialog.isInitialized && permissionDenyTipsDialog.isShowing) {
                permissionDenyTipsDialog.dismiss()
                requestPermission()
            }
        }
    }

    private fun requestPermission() {
        val permissionArray: Array<out String>
        // Android 12 and later request the runtime scan and connect permissions; older versions
        // request location plus the legacy Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionArray = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            permissionArray = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        // onGranted runs only when all listed permissions are granted.
        PermissionUtils.permission(*permissionArray)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) {
                    mViewModel.getMasterApDeviceList()
                }

                // Only permanently denied permissions bring up a dialog that leads to the app
                // settings page; an ordinary denial does nothing.
                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                    if (deniedForever.isNotEmpty()) {
                        val permissionDenyDialog =
                            PermissionDenyTipsDialog(this@BtConnectingActivity) {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        fullScreenShow(permissionDenyDialog)
                        return
                    }
                }
            })
            .request()
    }

    /**
     * The dialog's confirm callback finishes the activity; otherwise the user stays in setup.
     */
    private fun showCancelWarning() {
        val cancelNetworkSetup = getString(R.string.add_device_cancel_network_setup)
        val sureCancelNetwork = getString(R.string.add_device_sure_cancel_network)
        val continueText = getString(R.string.public_continue)
        val cancelNetworkSetup2 = getString(R.string.add_device_cancel_network_setup2)

        CameraSettingTipDialog.show(this, cancelNetworkSetup, sureCancelNetwork, continueText, cancelNetworkSetup2) { finish() }
    }

    companion object {
        /**
         * The mac passed here becomes the suffix of the scanned BLE name; it defaults to an empty
         * string.
         */
        fun start(context: Context, mac: String = "") {
            val intent = Intent(context, BtConnectingActivity::class.java)
            intent.putExtra("macAddress", mac)
            context.startActivity(intent)

        }
    }
}
