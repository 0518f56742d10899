/*
 * Reports a finished live-stream session to the device service and, if the report succeeds,
 * settles the session on the live-stream screen. It reads and clears LiveStreamActivity's
 * startTime, closeTime and playTime, refreshes the duration and remaining-time labels, and clears
 * the live session values stored in MyPreference. A thrown call and an unsuccessful reply are
 * handled differently: only a thrown call takes the failure branch, while an unsuccessful reply
 * leaves everything as it was.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.MyPreference

import timber.log.Timber

/**
 * playTime is the duration sent in the report, and it is also the amount subtracted from
 * remainLiveTime on success.
 */
suspend fun sendPlayTime(
    currentTime: Long,
    activity: LiveStreamActivity,
    startTime: Long,
    playTime: Int
) {
    // Times go out as formatted dates; startTime and currentTime are millisecond stamps.
    val result = runCatching {
        // runCatching turns any exception thrown by the call into a failed result instead of
        // letting it leave this function.
        deviceService.modifyDevLive(
            DateUtil.stampToDate(currentTime.toString()),
            activity.camera.devid,
            DateUtil.stampToDate(startTime.toString()),
            playTime,
            MyPreference.getInstance().userID
        )
    }
    // Both conditions must hold: the call completed and the reply's isSuccess is true.
    if (result.isSuccess && result.getOrNull()?.isSuccess() == true) {
        // Settlement is skipped while connectState is 4, so the recorded times and stored values
        // stay for a later attempt.
        if (activity.mViewModel.connectState.get() != 4) {
            Timber.e("直播页面结算" + activity.startTime / 1000 + " ,结束时间" + activity.closeTime / 1000 + ",直播时长:" + activity.playTime + " s")
            //清空时间记录
            activity.startTime = 0
            // Clearing the fields first means the displays below show a zero duration.
            activity.closeTime = 0
            activity.playTime = 0
            //上一次的直播时间清零
            Timber.e("直播页面开始时间" + activity.startTime / 1000 + " 直播时长:" + activity.playTime + " s")
            // Views are only updated while the activity is still alive.
            if (!activity.isFinishing) {
                activity.mDatabind.tvPlayTime.text = activity.formatLiveTime(activity.playTime.toLong())
                activity.mDatabind.tvPlayTimeFull.text = activity.formatLiveTime(activity.playTime.toLong())
                //结算余额
                if (MyPreference.getInstance().livePlayTime > 0) {
                    // Uses the playTime parameter, because activity.playTime was already reset to
                    // 0.
                    activity.remainLiveTime = activity.remainLiveTime - playTime
                    // For example, remainLiveTime 600 and playTime 90 leave 510, shown in both the
                    // normal and full-screen remaining-time labels.
                    activity.mDatabind.tvTimeRemain.text = (activity.getString(R.string.remain_time)
                            + activity.formatLiveTime(activity.remainLiveTime))
                    activity.mDatabind.tvTimeRemainFull.text = (activity.getString(R.string.remain_time)
                            + activity.formatLiveTime(activity.remainLiveTime))
                }
            }
            Timber.e("直播页面结算 清空时长")
            // Clearing the stored values stops the same session from being settled twice.
            MyPreference.getInstance().setLiveStartTime(0)
            MyPreference.getInstance().setLiveEndTime(0)
            MyPreference.getInstance().livePlayTime = 0
            MyPreference.getInstance().liveStreamCameraId = 0
        }
    }
    // On failure, playTime and the stored values are kept so the duration can be sent again; only
    // the start and close times are cleared.
    if (result.exceptionOrNull() != null) {
        Timber.e("onFailure直播页面结算" + activity.startTime / 1000 + " ,结束时间" + activity.closeTime / 1000 + ",直播时长:" + activity.playTime + " s")
        //清空时间记录
        activity.startTime = 0
        //上一次的直播时间清零
        activity.closeTime = 0
        // Returning early leaves the views untouched once the activity is finishing.
        if (activity.isFinishing) {
            return
        }
        Timber.e("onFailure直播页面结算" + activity.startTime / 1000 + " 直播时长:" + activity.playTime + " s")
        // The kept playTime is shown again in both duration labels.
        activity.mDatabind.tvPlayTime.text = activity.formatLiveTime(activity.playTime.toLong())
        activity.mDatabind.tvPlayTimeFull.text = activity.formatLiveTime(activity.playTime.toLong())
    }
}
