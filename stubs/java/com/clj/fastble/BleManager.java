// Stand-in for FastBle's com.clj.fastble.BleManager (the library is not served). It stands in for
// the radio and for the camera next to the phone: a scan for a camera's exact advertised name finds
// that camera; connecting, notifying and writing succeed; a Wi-Fi set-up command written to it
// (frame 55 AA ... FF EE) is answered on the notify channel with the camera's reply frame:
// length byte 2, then CMD_WIFI_RESP (0x34) and status 0 (accepted).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    /** The camera's answer to a Wi-Fi set-up command: 2 bytes follow, 0x34 then status 0. */
    private static final byte[] WIFI_CONFIG_ACCEPTED = {0x02, 0x34, 0x00};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BleDevice> connected = new ArrayList<>();
    private final List<BleGattCallback> gattCallbacks = new ArrayList<>();
    private final List<BluetoothGatt> gatts = new ArrayList<>();
    private final List<BleNotifyCallback> notifyCallbacks = new ArrayList<>();
    private final List<BleDevice> lastScan = new ArrayList<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    /**
     * These setters ignore their arguments and only return this, unlike FastBle, which keeps the
     * log, reconnect, timeout and connection-limit settings for later scans and connections.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int time) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Finds the camera whose exact name the rule asks for; a prefix rule finds none. */
    public void scan(BleScanCallback callback) {
        lastScan.clear();
        if (!scanRule.isFuzzy()) {
            for (String name : scanRule.getDeviceNames()) {
                String mac = macOf(name);
                lastScan.add(new BleDevice(remote(mac), name, mac, -55));
            }
        }
        main.post(() -> {
            callback.onScanStarted(true);
            for (BleDevice d : lastScan) {
                callback.onScanning(d);
            }
        });
        // The scan finishes after at most one second, whatever the rule's timeout, unlike FastBle,
        // which keeps scanning the radio until the timeout runs out.
        main.postDelayed(() -> callback.onScanFinished(new ArrayList<>(lastScan)), Math.min(scanRule.getScanTimeOut(), 1000));
    }

    public void connect(String mac, BleGattCallback callback) {
        main.post(callback::onStartConnect);
        BleDevice device = null;
        for (BleDevice d : lastScan) {
            if (d.getMac().equalsIgnoreCase(mac)) device = d;
        }
        final BleDevice found = device;
        main.post(() -> {
            if (found == null || context == null) {
                callback.onConnectFail(found == null ? new BleDevice(null, "", mac, 0) : found,
                        new BleException(BleException.ERROR_CODE_OTHER, "device not found"));
                return;
            }
            BluetoothGatt gatt = found.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
            connected.add(found);
            gatts.add(gatt);
            gattCallbacks.add(callback);
            callback.onConnectSuccess(found, gatt, BluetoothGatt.GATT_SUCCESS);
        });
    }

    /**
     * The service and characteristic UUIDs are ignored and no characteristic is enabled; a
     * registered callback only ever hears the fixed reply to Wi-Fi set-up frames.
     */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        if (!connected.contains(device)) {
            main.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected")));
            return;
        }
        notifyCallbacks.add(callback);
        main.post(callback::onNotifySuccess);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        if (!connected.contains(device) || data == null) {
            main.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected")));
            return;
        }
        // Every write is reported as one packet (1 of 1) holding the whole data, whereas FastBle
        // by default splits data longer than 20 bytes and reports each packet.
        main.post(() -> callback.onWriteSuccess(1, 1, data));
        boolean wifiConfig = data.length >= 4 && data[0] == (byte) 0x55 && data[1] == (byte) 0xAA
                && data[data.length - 2] == (byte) 0xFF && data[data.length - 1] == (byte) 0xEE;
        if (wifiConfig) {
            main.postDelayed(() -> {
                for (BleNotifyCallback n : new ArrayList<>(notifyCallbacks)) {
                    n.onCharacteristicChanged(WIFI_CONFIG_ACCEPTED.clone());
                }
            }, 200);
        }
    }

    public void read(BleDevice device, String serviceUuid, String readUuid, BleReadCallback callback) {
        if (!connected.contains(device)) {
            main.post(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected")));
            return;
        }
        // A read always yields an empty array, not the characteristic's value.
        main.post(() -> callback.onReadSuccess(new byte[0]));
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected);
    }

    public void disconnectAllDevice() {
        for (int i = 0; i < connected.size(); i++) {
            BleDevice d = connected.get(i);
            BluetoothGatt gatt = gatts.get(i);
            BleGattCallback cb = gattCallbacks.get(i);
            gatt.close();
            main.post(() -> cb.onDisConnected(true, d, gatt, 0));
        }
        connected.clear();
        gatts.clear();
        gattCallbacks.clear();
        notifyCallbacks.clear();
    }

    private BluetoothAdapter adapter() {
        if (context == null) return null;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private BluetoothDevice remote(String mac) {
        BluetoothAdapter adapter = adapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    /** A fixed, valid MAC address for an advertised name. */
    private static String macOf(String name) {
        int h = name.hashCode();
        return String.format("02:00:%02X:%02X:%02X:%02X", (h >>> 24) & 0xFF, (h >>> 16) & 0xFF, (h >>> 8) & 0xFF, h & 0xFF);
    }
}
