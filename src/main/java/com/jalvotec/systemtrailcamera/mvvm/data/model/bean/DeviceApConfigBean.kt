/*
 * Holds one device's settings as mutable fields, each defaulting to zero or an empty string so an
 * instance can be built without arguments.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * Serializable lets instances go through Java object serialization, and every field here is an Int
 * or String, which serialize too.
 */
data class DeviceApConfigBean(
    var debugMode: Int = 0,
    var did: Int = 0,
    var network4gValue: String = "",
    var networkType: Int = 0,
    var networkWifiValue: String = "",
    var networkWiredValue: String = "",
    var reportInterval: String = "",
    var signalIntensityMode: Int = 0,
    var timerRestartDay: Int = 0,
    var timerRestartSwitch: Int = 0,
    var timerRestartTime: String = "",
    var wifi24g: Int = 0,
    var wifi5g: Int = 0,
    var workMode: Int = 0
) : Serializable
