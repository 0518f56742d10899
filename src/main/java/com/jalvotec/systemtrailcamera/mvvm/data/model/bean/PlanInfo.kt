/*
 * Holds one immutable record of counts, prices and times, with each start and expiry time kept
 * both as a String and as a Long, and no logic of its own.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode, toString and copy use every constructor value.
 * Serializable works here because every property is a primitive or a String.
 */
data class PlanInfo(
    val cloudDays: Int,
    val did: Int,
    val discountPrice: Double,
    val discountType: Int,
    val expireTime: String,
    val symbol: String,
    val expireTimeStamp: Long,
    val isFree: Int,
    val name: String,
    val partyCount: Int,
    val pic: Int,
    val planDays: Int,
    val planType: Int,
    val pointname: String,
    val price: Double,
    val resetCount: Int,
    val expireDays: Int,
    val resetTime: String,
    val simId: Int,
    val startTime: String,
    val startTimeStamp: Long,
    val uid: Int,
    val usedParty: Int,
    val usedPic: Int
) : Serializable
