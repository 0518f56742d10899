/*
 * Fetches the device's config, turns its daily-report flag and value into a 1-based position in
 * the given IntArray, and opens the setting screen with that position in the intent extras.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import com.jalvotec.systemtrailcamera.mvvm.app.network.getDeviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.StringUtils
import kotlin.jvm.internal.Ref

internal suspend fun openRemoteControlSetting(
    activity: LiveStreamActivity,
    bean: CameraBean,
    index: Ref.IntRef,
    mRemoteControlString: IntArray,
    bundle: Bundle,
    intent: Intent
) {
    // If the request throws, nothing is started and no message is shown.
    runCatching {
        getDeviceService().getDeviceConfigAndMobile(bean.devid)
    }.onSuccess {
        val deviceConfig =
            it.content
        // Missing content falls back to flag 1 and value "2400".
        val dailyreportflag =
            deviceConfig?.dailyreportflag ?: 1
        val dailyreportvalue =
            deviceConfig?.dailyreportvalue ?: "2400"

        // If the value is found at position 2, this gives 3; if it is not found, -1 + 1 gives 0.
        // The result is written into the IntRef so the caller sees it.
        index.element = mRemoteControlString.indexOf(
            StringUtils.getRemoteControlString(
                dailyreportflag,
                dailyreportvalue
            )
        ) + 1
        bundle.putInt("index", index.element)
        bundle.putInt("id", bean.devid) //设备id
        bundle.putString("settype", "dailyreportFlag")
        bundle.putString("setTable", "model")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
