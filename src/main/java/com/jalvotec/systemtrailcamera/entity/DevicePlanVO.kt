/*
 * Holds one device plan record as a mutable, Serializable data class, with defaults for every
 * property except invalidTimeStamp.
 */
package com.jalvotec.systemtrailcamera.entity

import java.io.Serializable

/**
 * Since invalidTimeStamp has no default, every construction must supply it and no no-argument
 * constructor exists; startTimeStamp and expireTimeStamp are Strings, while buyTimeStamp and
 * invalidTimeStamp are Longs.
 */
data class DevicePlanVO(
    var cloudDays: Int = 0,
    var did: Int = 0,
    var discountPrice: Int = 0,
    var discountType: Int = 0,
    var expireDays: Int = 0,
    var expireTime: String = "",
    var expireTimeStamp: String = "",
    var imei: String = "",
    var isFree: Int = 0,
    var name: String = "",
    var partyCount: Int = 0,
    var pic: Int = 0,
    var planDays: Int = 0,
    var planId: Int = 0,
    var planNum: String = "",
    var planType: Int = 0,
    var pointname: String = "",
    var price: Double = 0.0,
    var resetCount: Int = 0,
    var resetTime: String = "",
    var simId: Int = 0,
    var startTime: String = "",
    var startTimeStamp: String = "",
    var subType: Int = 0,
    var symbol: Int = 0,
    var uid: Int = 0,
    var usedParty: Int = 0,
    var usedPic: Int = 0,
    var usedThumbVideo: Int = 0,
    var buyTimeStamp: Long = 0,
    var isQueue: Int = 0,
    var queueId: Int = 0,
    var invalidTimeStamp: Long
):Serializable
