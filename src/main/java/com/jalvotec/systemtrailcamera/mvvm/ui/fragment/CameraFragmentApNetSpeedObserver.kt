/*
 * Copies per-device downstream and upstream speeds onto the matching AP devices already in the
 * fragment's adapter, matched by MAC address, then redraws the list.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApNetBean

internal class CameraFragmentApNetSpeedObserver(private val fragment: CameraFragment) : (List<ApNetBean>?) -> Unit {
    override fun invoke(it: List<ApNetBean>?) {
        if (it != null) {
            for (item in it) {
                val bean =
                    fragment.apDeviceAdapter.data.firstOrNull { it.macAddress == item.macAddress }
                if (bean != null) {
                    bean.downlink = item.downStream
                    bean.uplink = item.upStream
                }
            }
        }
        // The list is redrawn even when the result is null.
        fragment.apDeviceAdapter.notifyDataSetChanged()
    }
}
