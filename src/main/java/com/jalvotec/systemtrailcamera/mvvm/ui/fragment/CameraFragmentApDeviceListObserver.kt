/*
 * Applies a received AP device list to CameraFragment. It replaces the adapter's data, records the
 * count and whether any device exists, switches camera type 1 to 2 when the list is empty, and
 * ends the refresh. A null list changes nothing.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.util.WifiUtils

internal class CameraFragmentApDeviceListObserver(private val fragment: CameraFragment) : (MutableList<ApDeviceBean>?) -> Unit {
    override fun invoke(it: MutableList<ApDeviceBean>?) {
        if (it != null) {
            // The received list replaces the adapter data outright rather than being merged into
            // it.
            fragment.apDeviceAdapter.setNewInstance(it)

            // This global flag follows the latest list and is cleared once the list comes back
            // empty.
            WifiUtils.isContainApDevice = it.isNotEmpty()
            // mApAdapterDataSize gets the list's size, so an empty list sets it to 0.
            fragment.mViewModel.mApAdapterDataSize.set(it.size)

            // With no AP devices left, fall back from camera type 1 to type 2
            if (it.isEmpty() && fragment.mViewModel.currentCameraType.get() == 1) {
                fragment.mViewModel.currentCameraType.set(2)
            }
            // The refresh indicator stops only when a list arrives; a null result leaves it
            // running.
            fragment.mDatabind.smartRefreshLayout.finishRefresh(0)
        }
    }
}
