/*
 * Holds one access-point device record, with its data plan, Wi-Fi credentials, link state and
 * traffic counters, and turns the raw fields into display strings. Sub-devices nest as a list of
 * the same type, name exposes deviceName for multi-selection, and itemType picks the list row
 * layout. Each traffic number method shares its thresholds with a unit method, so the two should
 * be shown together. The plan helpers read localized strings through the application context, so
 * that context must be ready before they run.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.model.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.io.Serializable
import java.util.Date
import me.hgj.jetpackmvvm.base.appContext

/**
 * itemType has no default, so every construction must pass it, while all other fields fall back to
 * empty or zero values.
 */
data class ApDeviceBean(
    var accessKey: String = "",
    var areaId: String = "",
    var cameraCount: Int= 0,
    var deviceName: String = "",
    var devicePlan: DevicePlan = DevicePlan(),
    var did: Int= 0,
    var gpsAddress: String = "",
    var isMaster: Int= 0,
    var linkStatus: Int= 0,
    var macAddress: String = "",
    var macAddress5g: String = "",
    var modelImg: String = "",
    var networkType: Int= 0,
    var signalStrength: Int= 0,
    var ssid24g: String = "",
    var ssid5g: String = "",
    var ssidPassword24g: String = "",
    var ssidPassword5g: String = "",
    var subDeviceList: String = "",
    var subDevices: MutableList<ApDeviceBean> = mutableListOf(),
    var uid: Int= 0,
    var uplink: Long= 0,
    var downlink: Long= 0,
    override var itemType: Int
) : MultiSelectEntity(), Serializable, MultiItemEntity {

    /**
     * Lets multi-select code label this entry by its device name.
     */
    override val name: String
        get() = deviceName

    /**
     * Divides uplink by 1024 up to three times and prints, to two decimals, the largest unit that
     * reaches 1. For example, 3,145,728 gives M = 3.0 and prints "3.00". The last two branches
     * both print kilobytes, so 100 prints "0.10". String.format uses the default locale, so the
     * decimal separator may be a comma.
     */
    fun getUpStream(): String {
        val upStreamK = uplink / 1024.00
        val upStreamM = uplink / 1024.00 / 1024.00
        val upStreamG = uplink / 1024.00 / 1024.00 / 1024.00
        return if (upStreamG >= 1) {
            String.format("%.2f", upStreamG)
        } else if (upStreamM >= 1) {
            String.format("%.2f", upStreamM)
        } else if (upStreamK >= 1) {
            String.format("%.2f", upStreamK)
        } else {
            String.format("%.2f", upStreamK)
        }
    }

    /**
     * Uses the same thresholds as getUpStream, so this unit always matches the number shown for
     * the same uplink.
     */
    fun getUpStreamUnit(): String {
        val upStreamM = uplink / 1024.00 / 1024.00
        val upStreamG = uplink / 1024.00 / 1024.00 / 1024.00
        // Below 1 MiB the unit is "KB/s", and getUpStream prints kilobytes there too, so 512
        // shows as "0.50 KB/s" while 2048 shows as "2.00 KB/s".
        return if (upStreamG >= 1) {
            "GB/s"
        } else if (upStreamM >= 1) {
            "MB/s"
        } else {
            "KB/s"
        }
    }

    /**
     * Follows getUpStream's rules for downlink. For example, 1,610,612,736 gives G = 1.5 and
     * prints "1.50", and 0 prints "0.00".
     */
    fun getDownStream(): String {
        val downStreamK = downlink / 1024.00
        val downStreamM = downlink / 1024.00 / 1024.00
        val downStreamG = downlink / 1024.00 / 1024.00 / 1024.00
        return if (downStreamG >= 1) {
            String.format("%.2f", downStreamG)
        } else if (downStreamM >= 1) {
            String.format("%.2f", downStreamM)
        } else if (downStreamK >= 1) {
            String.format("%.2f", downStreamK)
        } else {
            String.format("%.2f", downStreamK)
        }
    }

    fun getDownStreamUnit(): String {
        // Mirrors getUpStreamUnit: under 1 MiB the unit is "KB/s", matching the kilobytes that
        // getDownStream prints below 1024.
        val downStreamM = downlink / 1024.00 / 1024.00
        val downStreamG = downlink / 1024.00 / 1024.00 / 1024.00
        return if (downStreamG >= 1) {
            "GB/s"
        } else if (downStreamM >= 1) {
            "MB/s"
        } else {
            "KB/s"
        }
    }

    /**
     * Holds the plan's quotas and usage. The text helpers below treat a pic or partyCount of
     * exactly 99999 as unlimited.
     */
    data class DevicePlan(
        var cloudDays: Int= 0,
        var did: Int= 0,
        var expireDays: Int= 0,
        var expireTime: String = "",
        var expireTimeStamp: Long= 0,
        var id: Int= 0,
        var imei: String = "",
        var isFree: Int= 0,
        var name: String = "",
        var partyCount: Int= 0,
        var pic: Int= 0,
        var planDays: Int= 0,
        var planType: Int= 0,
        var resetCount: Int= 0,
        var resetTime: String = "",
        var simId: Int= 0,
        var startTime: String = "",
        var startTimeStamp: Long= 0,
        var uid: Int= 0,
        var usedParty: Int= 0,
        var usedPic: Int= 0,
        var usedThumbVideo: Int= 0
    ) : Serializable

    /**
     * Falls back to the localized no-plan text when the plan name is empty.
     */
    fun getDevicePlanName(): String {
        val no_plan = MyApplication.instance.getString(R.string.dataplan_no_plan)
        return if (devicePlan != null && !TextUtils.isEmpty(devicePlan.name)) {
            devicePlan.name
        } else {
            no_plan
        }
    }

    /**
     * Passes expireTimeStamp to Date as milliseconds. A zero value, or any exception thrown while
     * formatting, yields an empty string instead of a date.
     */
    fun getDevicePlanExpireTime(): String {
        try {
            val expireTime = devicePlan?.expireTimeStamp ?: 0L

            return if (expireTime == 0L) {
                ""
            } else {
                MyApplication.instance.getString(R.string.camera_setting_valid_till) + " " +
                        DateTimeUtil.getTimeFormatLong(Date(expireTime))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Unlike getDevicePlanName, this has no fallback and returns an empty name unchanged.
     */
    fun getDataPlanName(): String {

        return devicePlan?.name ?: ""
    }

    /**
     * Puts expireDays into the localized template wherever "XXX" appears, so an expireDays of 30
     * shows as "30" in that spot.
     */
    fun getDataPlanDay(): String {
        return if (devicePlan != null) {
            val content = appContext.getString(R.string.a_remaining_day)
            content.replace("XXX", devicePlan?.expireDays.toString())
        } else {
            return ""
        }
    }

    /**
     * Builds "used/limit" text. For example, usedPic 12 and pic 500 give "12" + label + "/500" +
     * label. A limit of 99999 shows the no-limit text instead.
     */
    fun getPictureCountText(): String {
        return if (devicePlan != null) {
            if (devicePlan?.pic == 99999) {
                devicePlan?.usedPic.toString() + appContext.getString(R.string.dataplan_pics) + "/" + appContext.getString(R.string.no_limit)
            } else {
                devicePlan?.usedPic.toString() + appContext.getString(R.string.dataplan_pics) + "/" +
                        devicePlan?.pic.toString() + appContext.getString(R.string.dataplan_pics)
            }
        } else {
            ""
        }
    }

    /**
     * Builds the same used/limit text from usedParty and partyCount with the dataplan_a label,
     * again treating 99999 as no limit.
     */
    fun getWatchPartText(): String {
        if (devicePlan != null) {
            if (devicePlan?.partyCount == 99999) {
                return devicePlan?.usedParty.toString() + appContext.getString(R.string.dataplan_a) + "/" + appContext.getString(R.string.no_limit)
            } else {
                return devicePlan?.usedParty.toString() + appContext.getString(R.string.dataplan_a) + "/" +
                        devicePlan?.partyCount.toString() + appContext.getString(R.string.dataplan_a)
            }
        } else {
            return ""
        }
    }
}
