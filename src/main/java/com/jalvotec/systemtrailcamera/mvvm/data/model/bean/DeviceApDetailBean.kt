/*
 * Holds one device's detail record as mutable fields and implements Serializable, so instances can
 * be written and restored through Java serialization.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * All 21 constructor parameters have empty-string or zero defaults, so DeviceApDetailBean() needs
 * no arguments, and the generated equals, hashCode and copy cover every field.
 */
data class DeviceApDetailBean(
    var accessKey: String ="" ,
    var areaId: Int=0 ,
    var deviceName: String="" ,
    var did: Int=0 ,
    var gpsAddress: String="" ,
    var imei: String ="",
    var isMaster: Int=0 ,
    var linkStatus: Int = 0 ,
    var localIp: String = "" ,
    var macAddress: String ="",
    var moduleVersion: String="" ,
    var networkType: Int = 0 ,
    var saleModelName: String="" ,
    var signalStrength: Int = 0 ,
    var simIccid: String = "",
    var ssid24g: String="" ,
    var ssidPassword24g: String="" ,
    var ssid5g: String ="",
    var ssidPassword5g: String="" ,
    var softVersion: String ="",
    var uid: Int =0
): Serializable
