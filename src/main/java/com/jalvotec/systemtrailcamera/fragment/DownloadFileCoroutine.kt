/*
 * Downloads the chosen files into the albums picked in the select-album dialog, then hides loading
 * and reports success or failure.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.fileDownLoadManager

// 下载文件
internal suspend fun FileOperationFragment.downloadFileCoroutine(downloadList: Set<UserDeviceImage>) {
    runCatching {
        // If the dialog is null, nothing downloads, yet the success path still runs.
        selectAlbumDialog?.apply {
            fileDownLoadManager.download(downloadList.toMutableList(), getSelectList().map { it.id }.toMutableList())
        }
    }.onSuccess {
        dismissLoading()
        showToast(R.string.public_success)
        cancelEditModel()//下载完成后 删除编辑模式
    }.onFailure { e ->
        dismissLoading()
        // Any thrown error shows this timeout message, not only timeouts.
        showToast(R.string.public_requesttimeout)
        e.printStackTrace()
    }
}
