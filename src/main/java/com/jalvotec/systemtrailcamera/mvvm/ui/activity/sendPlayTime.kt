/*
 * Reports a finished live session's begin and end times and useTime to the server, then resets the
 * activity's timers and duration labels. On a successful response, unless connectState is 4, it
 * clears start, close and play time, refreshes the labels, subtracts useTime from remainLiveTime
 * when the stored livePlayTime is positive, and zeroes the stored live-session preferences. On a
 * request exception it clears only start and close time.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import timber.log.Timber

suspend fun sendPlayTime(
    endTime: Long,
    activity: CameraLiveStreamActivity,
    beginTime: Long,
    useTime: Int
) {

    // runCatching routes thrown exceptions to onFailure, while a response whose isSuccess is false
    // reaches neither reset branch.
    runCatching {
        deviceService.modifyDevLive(
            DateUtil.stampToDate(endTime.toString()), activity.camera.devid,
            DateUtil.stampToDate(beginTime.toString()), useTime,
            MyPreference.getInstance().userID
        )
    }.onSuccess {
        if (it.isSuccess()) {
            if (activity.mViewModel.connectState.get() != 4) {
                Timber.e("直播页面结算" + activity.startTime / 1000 + " ,结束时间" + activity.closeTime / 1000 + ",直播时长:" + activity.playTime + " s")
                activity.startTime = 0
                activity.closeTime = 0
                activity.playTime = 0
                Timber.e("直播页面开始时间" + activity.startTime / 1000 + " 直播时长:" + activity.playTime + " s")

                // Views are touched only while the activity is not finishing, but the preferences
                // below are cleared either way.
                if (!activity.isFinishing) {
                    activity.mDatabind.tvPlayTime.text = activity.formatLiveTime(activity.playTime.toLong())
                    activity.mDatabind.tvPlayTimeFull.text =
                        activity.formatLiveTime(activity.playTime.toLong())
                    if (MyPreference.getInstance().livePlayTime > 0) {
                        // Example: remainLiveTime 600 and useTime 120 leave 480, shown after the
                        // remain_time text.
                        activity.remainLiveTime = activity.remainLiveTime - useTime
                        activity.mDatabind.tvTimeRemain.text =
                            activity.getString(R.string.remain_time) + activity.formatLiveTime(
                                activity.remainLiveTime
                            )
                        activity.mDatabind.tvTimeRemainFull.text =
                            activity.getString(R.string.remain_time) + activity.formatLiveTime(
                                activity.remainLiveTime
                            )
                    }
                }
                Timber.e("直播页面结算 清空时长")
                MyPreference.getInstance().setLiveStartTime(0)
                MyPreference.getInstance().setLiveEndTime(0)
                MyPreference.getInstance().setLivePlayTime(0)
                MyPreference.getInstance().setLiveStreamCameraId(0)

            }
        }
    }.onFailure {
        Timber.e("onFailure" + "直播页面结算" + activity.startTime / 1000 + " ,结束时间" + activity.closeTime / 1000 + ",直播时长:" + activity.playTime + " s")
        // playTime is not reset here, so the labels go on showing the accumulated duration.
        activity.startTime = 0
        activity.closeTime = 0
        if (!activity.isFinishing) {
            Timber.e("onFailure" + "直播页面结算" + activity.startTime / 1000 + " 直播时长:" + activity.playTime + " s")
            activity.mDatabind.tvPlayTime.text = activity.formatLiveTime(activity.playTime.toLong())
            activity.mDatabind.tvPlayTimeFull.text = activity.formatLiveTime(activity.playTime.toLong())
        }
    }
}
