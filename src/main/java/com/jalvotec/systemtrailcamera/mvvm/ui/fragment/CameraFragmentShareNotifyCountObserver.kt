/*
 * Copies the total from a share notification response into notifyCount; a null response keeps the
 * previous count.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareNotifyResp

internal class CameraFragmentShareNotifyCountObserver(private val fragment: CameraFragment) : (CameraShareNotifyResp?) -> Unit {
    override fun invoke(it: CameraShareNotifyResp?) {
        if (it != null) {
            fragment.mViewModel.notifyCount.set(it.total)
        }
    }
}
