/*
 * Receives the items confirmed in the HD booking dialog: a non-empty list goes to the listener's
 * HD request, and an empty one just leaves edit mode.
 */
package com.jalvotec.systemtrailcamera.fragment

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage

internal class HdBookingDialogListener(private val fragment: FileOperationFragment) : (List<UserDeviceImage>) -> Unit {
    override fun invoke(hdList: List<UserDeviceImage>) {
        if (hdList.isNotEmpty()) {
            fragment.listener.hdFile(hdList.toMutableList())
        } else {
            fragment.cancelEditModel()
        }
    }
}
