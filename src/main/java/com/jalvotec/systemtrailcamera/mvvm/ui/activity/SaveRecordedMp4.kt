/*
 * Copies a finished recording to the save path, stores its record for the current user, and on
 * success shows it at the top of the activity's list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.ToastUtil
import java.io.File
import timber.log.Timber

internal fun saveRecordedMp4(activity: LiveStreamActivity, fileFinal: File, savePath: String) {
    runCatching {
        FileUtilsAndroid29.saveFile(fileFinal, savePath)
        Timber.e("直播页面--录制视频保存的地址: savePath == $savePath")
        // The path is set before the insert so that the stored record carries the saved location.
        activity.recordedData.videoUrl = savePath
        LiveStreamRecordService.getInstance(activity)
            .insertOrUpdateLiveRecord(activity.recordedData, MyPreference.getInstance().userID)
    }.onSuccess {
        // If any step above throws, neither branch runs and the source file is kept.
        if (it) {
            ToastUtil(activity).showToast(R.string.public_success)
            //更新UI
            activity.adapter.data.add(0, activity.recordedData)
            activity.adapter.notifyDataSetChanged()
        } else {
            Timber.d("直播页面--保存录制的视频失败")
            fileFinal.delete()
        }
    }
}
