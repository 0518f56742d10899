/*
 * Serializable balance snapshot: integral, HD picture, HD video and live-stream counts, package
 * size, money balance and currency; the defaults (package size 1000, currency "USD") apply when a
 * value is not supplied.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

data class QueryBalance(
    var integral: Int = 0,
    var hdPic: Int = 0,
    var hdVideo: Int = 0,
    var liveStream: Int = 0,
    var integralPackageSize: Int = 1000,
    var balance: Double = 0.0,
    var currency: String = "USD"
): Serializable
