/*
 * Returns every zone id known to java.util.TimeZone, sorted by plain string comparison.
 */
package com.jalvotec.systemtrailcamera.util

import java.util.TimeZone

/**
 * The time zones a camera can be set to: the platform's zone ids ("Europe/Berlin", "US/Pacific",
 * "UTC", ...), in alphabetical order.
 */
object TimezoneUtil {
    fun getData(): List<String> = TimeZone.getAvailableIDs().sorted()
}
