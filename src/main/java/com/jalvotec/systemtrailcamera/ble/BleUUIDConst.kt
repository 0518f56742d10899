/*
 * Holds the GATT service and characteristic identifiers that BleManagerHelper uses; the notify,
 * write and read entries share one value.
 */
package com.jalvotec.systemtrailcamera.ble

object BleUUIDConst {
    const val SERVICE_UUID: String = "a715c28d-f88c-4570-a160-08dcd6d14986"
    const val NOTIFY_UUID: String = "5fba9e86-e8cd-4c3f-90a5-908a2a1311f6"
    const val WRITE_UUID: String = "5fba9e86-e8cd-4c3f-90a5-908a2a1311f6"
    const val READ_UUID: String = "5fba9e86-e8cd-4c3f-90a5-908a2a1311f6"
}
