/*
 * Records the save-original-image choice, then runs the supplied check.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.util.MyPreference

// 检查文件
internal class CheckDownload2AlbumSaveAction(private val onCheck: () -> Unit) : () -> Unit {
    override fun invoke() {
        //保存原图动作
        MyPreference.getInstance().setIsSaveImg(true)

        // Called after the preference write, so the check sees the flag set.
        onCheck.invoke()
    }
}
