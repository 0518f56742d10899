/*
 * Carries one network connection's settings: connect type, IPv4 address, mask and gateway, DNS
 * mode and servers, PPPoE login, Wi-Fi name and APN credentials.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * Every field is mutable and defaults to 0 or an empty string, so a blank instance can be filled
 * in field by field.
 */
data class NetworkStatusBean(
    var connectType: Int = 0,

    var ip4Address: String = "",
    var subnetMask: String = "",
    var gateway: String = "",
    var dnsServerMode: Int = 0,

    var primaryDnsServer: String = "",
    var secondaryDnsServer: String = "",

    var pppoeAccount: String = "",
    var pppoePassword: String = "",

    var connectWifiName: String = "",
    var apn: String = "",
    var userName: String = "",
    var password: String = ""
) : Serializable
