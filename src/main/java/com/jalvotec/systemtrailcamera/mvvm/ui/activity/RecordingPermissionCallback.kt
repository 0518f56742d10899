/*
 * Supplies a permission callback whose granted and denied handlers both do nothing, so any request
 * outcome is ignored.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import com.blankj.utilcode.util.PermissionUtils

class RecordingPermissionCallback : PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: List<String>) {
    }

    override fun onDenied(
        permissionsDeniedForever: List<String>,
        permissionsDenied: List<String>
    ) {
    }
}
