/*
 * Downloads the chosen files for sharing, then hides loading, passes the results to
 * ShareUtils.shareMultiple and leaves edit mode.
 */
package com.jalvotec.systemtrailcamera.fragment

import androidx.fragment.app.FragmentActivity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.fileDownLoadManager
import com.jalvotec.systemtrailcamera.util.ShareUtils

internal suspend fun shareFileCoroutine(
    downloadList: Set<UserDeviceImage>,
    fragment: FileOperationFragment, activity: FragmentActivity,
) {
    runCatching {
        // Any exception from the download lands in onFailure, so loading is hidden on both paths.
        fileDownLoadManager.shareDownload(downloadList.toMutableList())
    }.onSuccess { shared ->
        fragment.dismissLoading()
        // Sharing runs before edit mode ends and uses the activity passed in.
        ShareUtils.shareMultiple(activity, shared)
        fragment.cancelEditModel() //下载完成后 删除编辑模式
    }.onFailure { e ->
        fragment.dismissLoading()
        fragment.showToast(R.string.public_requesttimeout) //复用一下
        e.printStackTrace()
    }
}
