/*
 * Wraps the FastBle manager singleton for a single Bluetooth LE link. initBle configures the
 * library and registers a Bluetooth on/off receiver. The scan, connect, notify and read calls then
 * hand their outcomes to listeners held in object-level collections, so a screen that registers
 * itself receives events from every operation until it is removed or clearConnectCallBackList
 * runs. initBle must run before anything else, because the library instance and the state receiver
 * are only set up there. openBleNotify, writeBleDate and readBleData need a BleDevice, which the
 * connect success callback supplies, and getWriteCommand frames the bytes that writeBleDate sends.
 */
package com.jalvotec.systemtrailcamera.ble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.PermissionUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil

import timber.log.Timber

@SuppressLint("MissingPermission")
object BleManagerHelper {

    /**
     * Shared by every operation below; the add helper keeps at most one entry per listener, and
     * events reach listeners in the order they were added.
     */
    private val bleCallBackList = mutableListOf<BleStateCallBack>()



    /**
     * Call once, typically from the Application, before any scan, connect or permission-dependent
     * call here.
     */
    fun initBle(app: Application) {
        BleManager.getInstance().apply {
            init(app)
        }

        // Up to 3 automatic reconnect attempts 5000 ms apart, a 10 s connect timeout, 2 s per
        // read/write/notify operation, and at most one connected device at a time.
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(3, 5000)
            .setConnectOverTime(10000)
            .setOperateTimeout(2000)
            .setMaxConnectCount(1)

        // 注册蓝牙状态监听
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // The receiver only feeds bluetoothStateListeners and is not unregistered here, so it
        // stays registered for as long as the application context lives.
        app.registerReceiver(bluetoothReceiver, filter)

    }


    /**
     * 检查蓝牙权限
     */
    fun checkBlePermissions(
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {

        // Build.VERSION_CODES.S is API 31, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT became
        // runtime permissions; older releases need location permission to get scan results.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 需要的蓝牙权限
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            // Android 11- 需要的蓝牙权限
            arrayOf(

                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        // onDenied runs whether or not the refusal is permanent, and the caller's lambdas receive
        // no lists, so callers cannot tell which permission was refused.
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    Timber.d("BLE蓝牙权限------onGranted")

                    onGranted()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    Timber.d("BLE蓝牙权限------onDenied")

                    onDenied()
                }
            })
            .request()

    }


    /**
     * Installs a fuzzy name match on the fixed name with a 5 s timeout. The rule is global to the
     * library, so it stays in force only until scanByBleName replaces it.
     */
    fun setScanRule() {

        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, "HiFcam-")   // 只扫描指定广播名的设备，可选
            .setScanTimeOut(5000)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }


    /**
     * Only scans and reports the finished list; connecting is left to the caller, which can pass a
     * MAC from that list to connectDeviceByMacAddress.
     */
    fun scanByBleName(bleName: String) {

        Timber.d("BLE scanAndConnectByBleName()->bleDevice bleName is ${bleName}")

        // Passing false requests an exact name match; this rule also stays in force for later
        // scans until setScanRule runs again.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(false, bleName)   // 对应的名称
            .setScanTimeOut(2000)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)







        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            // Devices seen mid-scan are only logged; listeners receive all of them at once in
            // onScanFinished.
            override fun onScanning(bleDevice: BleDevice?) {
                Timber.e("startScan()->onScanning() bleDevice is ------mac is {${bleDevice?.mac}} name is {${bleDevice?.name}}")
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                Timber.e("bleGattCallback->onScanFinished() mDeviceList is ${scanResultList?.size}")


                // Listeners hear about every finished scan, also one that found nothing (an empty
                // or null result list).
                bleCallBackList.forEach {
                    it.onScanFinished(scanResultList)
                }
            }

        })

    }


    /**
     * 通过 设备mac地址 连接设备
     */
    fun connectDeviceByMacAddress(macAddress: String) {


        Timber.d("BLE connectDeviceByMacAddress()->bleDevice macAddress is $macAddress")

        // onStartConnect is handled here; the other three callbacks pass their arguments unchanged
        // to every registered listener.
        BleManager.getInstance().connect(macAddress, object : BleGattCallback() {
            override fun onStartConnect() {
                Timber.d("BLE connectDeviceByMacAddress()->onStartConnect()")


                // BleCmdParse.reset() runs on every connection attempt, before this connection can
                // deliver any notification data.
                BleCmdParse.reset()

            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                // 连接失败
                Timber.d("BLE connectDeviceByMacAddress()->onConnectFail()  exception code is ${exception.code} description is ${exception.description}")
                bleCallBackList.forEach {

                    it.onConnectFail(bleDevice, exception)
                }

            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // 连接成功
                Timber.d("BLE connectDeviceByMacAddress()->onConnectSuccess()  status is $status")
                bleCallBackList.forEach {

                    it.onConnectSuccess(bleDevice, gatt, status)
                }



            }

            // isActiveDisConnected lets listeners tell a disconnect requested through the library,
            // such as disConnectAllDevice, from a lost link.
            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                Timber.d("BLE connectDeviceByMacAddress()->onDisConnected()  status is $status")
                // 连接断开
                bleCallBackList.forEach {

                    it.onDisConnected(isActiveDisConnected, bleDevice, gatt, status)
                }

            }
        })
    }


    /**
     * onNotifySuccess only means the subscription is active; every later packet arrives through
     * onCharacteristicChanged as raw bytes for the listeners to parse.
     */
    fun openBleNotify(bleDevice: BleDevice) {
        Timber.d("BLE openBleNotify()")
        BleManager.getInstance().notify(
            bleDevice,
            BleUUIDConst.SERVICE_UUID,
            BleUUIDConst.NOTIFY_UUID,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    Timber.d("BLE openBleNotify()-->onNotifySuccess()")
                    bleCallBackList.forEach {
                        it.onNotifySuccess(bleDevice)
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    Timber.d("BLE openBleNotify()-->onNotifyFailure() exception  is ${exception?.toString()} ")
                    bleCallBackList.forEach {
                        it.onNotifyFailure(exception)
                    }
                }

                // Each call is forwarded as received with no reassembly, so a frame spread over
                // several notifications reaches listeners in pieces.
                override fun onCharacteristicChanged(data: ByteArray?) {


                    Timber.d("BLE openBleNotify()-->onCharacteristicChanged() data  is ${HexUtil.encodeHexStr(data)} ")

                    bleCallBackList.forEach {
                        it.onCharacteristicChanged(data)
                    }
                }
            })


    }


    /**
     * dataArray is meant to come from getWriteCommand. The library may send it as several packets,
     * and onWriteSuccess runs once per packet with its position as current of total.
     */
    fun writeBleDate(bleDevice: BleDevice, dataArray: ByteArray) {
        Timber.d("BLE writeBleDate()")

        BleManager.getInstance().write(
            bleDevice,
            BleUUIDConst.SERVICE_UUID,
            BleUUIDConst.WRITE_UUID,
            dataArray,
            object : BleWriteCallback() {
                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?
                ) {
                    Timber.d("BLE writeBleDate()-->onWriteSuccess() current is $current total is $total justWrite is ${HexUtil.encodeHexStr(justWrite)}")
                    // current equals total on the last packet (1 of 1 for a short command), which
                    // marks the whole array as sent.
                    if (current == total) {
                        Timber.d("BLE writeBleDate()-->onWriteSuccess() total")

                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    Timber.d("BLE writeBleDate()-->onWriteFailure() exception  is ${exception?.toString()} ")
                }
            })
    }

    /**
     * Reads the read characteristic once; on success, listeners receive the value paired with the
     * device it came from.
     */
    fun readBleData(bleDevice: BleDevice) {
        Timber.d("BLE readBleData()")
        BleManager.getInstance().read(
            bleDevice, BleUUIDConst.SERVICE_UUID, BleUUIDConst.READ_UUID,
            object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    Timber.d("BLE readBleData()-->onReadSuccess() data is ${HexUtil.encodeHexStr(data)}")
                    bleCallBackList.forEach {
                        it.onReadSuccess(bleDevice, data)
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    Timber.d("BLE readBleData()-->onReadFailure() exception  is ${exception?.toString()} ")
                }
            })
    }

    /**
     * Searches only devices the library reports as connected, not scan results; the first name
     * match wins, and null means none matched.
     */
    fun getBleDeviceByBleName(bleName: String): BleDevice? {
        val connectedDeviceList = BleManager.getInstance().allConnectedDevice

        for (bleDevice in connectedDeviceList) {

            if (bleDevice != null && bleDevice.name == bleName) {
                return bleDevice
            }
        }
        return null
    }

    /**
     * Plain string equality, so bleMacAddress must use the same letter case the library reports.
     */
    fun getBleDeviceByBleMacAddress(bleMacAddress: String): BleDevice? {
        val connectedDeviceList = BleManager.getInstance().allConnectedDevice

        for (bleDevice in connectedDeviceList) {

            if (bleDevice != null && bleDevice.mac == bleMacAddress) {
                return bleDevice
            }
        }
        return null
    }


    /**
     * True when at least one device is connected; with setMaxConnectCount(1) that means at most
     * one.
     */
    fun isConnectDevice(): Boolean {
        val connectedDeviceList = BleManager.getInstance().allConnectedDevice
        return CollectionUtils.isNotEmpty(connectedDeviceList)
    }

    fun disConnectAllDevice() {
        BleManager.getInstance().disconnectAllDevice()
    }


    /**
     * Uses the same match as getBleDeviceByBleName but returns only whether a device exists; an
     * empty or null-named list gives false.
     */
    fun isConnectedByBleName(bleName: String): Boolean {
        val connectedDeviceList = BleManager.getInstance().allConnectedDevice
        if (CollectionUtils.isNotEmpty(connectedDeviceList)) {


            for (bleDevice in connectedDeviceList) {
                if (bleDevice != null && bleDevice.name == bleName) return true
            }
        }
        return false
    }


    /**
     * Adding the same listener twice keeps a single entry, so each event reaches it once.
     */
    fun addBleCallBackList(bleCallBack: BleStateCallBack) {

        if (!bleCallBackList.contains(bleCallBack)) {
            bleCallBackList.add(bleCallBack)
        }
    }

    fun removeBleCallBackList(bleCallBack: BleStateCallBack) {

        if (bleCallBackList.contains(bleCallBack)) {
            bleCallBackList.remove(bleCallBack)
        }
    }

    /**
     * Drops every BleStateCallBack, including those other screens still rely on; the Bluetooth
     * on/off listeners are a separate set and are kept.
     */
    fun clearConnectCallBackList() {
        bleCallBackList.clear()
    }


    // 命令格式：[长度(命令字节+数据)] [命令字节] [数据]
    fun getWriteCommand(cmd: Byte, input: String): ByteArray {
        // Kotlin encodes the text as UTF-8, so the length byte counts bytes rather than
        // characters: cmd 0x05 with "ab" gives [0x03, 0x05, 0x61, 0x62].
        val dataByte = input.toByteArray()
        val result = ByteArray(dataByte.size + 2)
        // toByte keeps only the low 8 bits, so a 255-byte payload gives length 256, which is
        // written as 0; payloads up to 254 bytes keep the length exact.
        result[0] = (dataByte.size + 1).toByte()
        result[1] = cmd
        System.arraycopy(dataByte, 0, result, 2, dataByte.size)
        return result
    }

    /**
     * Same framing for raw bytes: cmd 0x10 with [0x01] becomes [0x02, 0x10, 0x01], and an empty
     * input yields [0x01, cmd].
     */
    fun getWriteCommand(cmd: Byte, input: ByteArray): ByteArray {
        val result = ByteArray(input.size + 2)
        result[0] = (input.size + 1).toByte()
        result[1] = cmd
        System.arraycopy(input, 0, result, 2, input.size)
        return result
    }

    /**
     * A set of lambdas, so removal only works with the same function instance that was added;
     * callers must keep that reference.
     */
    private val bluetoothStateListeners = mutableSetOf<(Boolean) -> Unit>()
    fun addBtStateListener(listener: (Boolean) -> Unit) {
        bluetoothStateListeners.add(listener)
    }

    fun removeBtStateListener(listener: (Boolean) -> Unit) {
        bluetoothStateListeners.remove(listener)
    }

    private fun notifyStateChangeListeners(isEnabled: Boolean) {
        bluetoothStateListeners.forEach { listener ->
            listener(isEnabled)
        }
    }


    /**
     * Registered without a handler, so Android runs onReceive on the main thread.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {


            if (intent == null) return
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // Only STATE_ON counts as enabled; TURNING_ON, TURNING_OFF, STATE_OFF and a
                // missing extra (ERROR) all give false, so turning Bluetooth off reports false
                // twice.
                val isEnabled = state == BluetoothAdapter.STATE_ON
                Timber.d("BleManagerHelper#bluetoothReceiver 蓝牙开关 ==  ${if (isEnabled) "开" else "关"}")
                notifyStateChangeListeners(isEnabled)

            }
        }
    }

}
