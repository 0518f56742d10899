/*
 * Declares every event BleManagerHelper forwards, so a listening screen implements all of them
 * even if it ignores most. Scan results arrive once as a whole list; data comes either from a
 * read, tied to its device, or as changed-characteristic bytes without the device.
 */
package com.jalvotec.systemtrailcamera.ble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

/**
 * What BleManagerHelper passes on to the screens that listen to it: scan result, connection,
 * notify and read events of the camera's one characteristic.
 */
public interface BleStateCallBack {
    void onScanFinished(List<BleDevice> scanResultList);

    void onStartConnect();

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);

    void onReadSuccess(BleDevice bleDevice, byte[] data);

    void onNotifySuccess(BleDevice bleDevice);

    void onNotifyFailure(BleException exception);

    void onCharacteristicChanged(byte[] data);
}
