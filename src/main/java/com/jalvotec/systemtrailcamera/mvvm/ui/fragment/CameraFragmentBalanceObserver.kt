/*
 * Handles a balance result by copying its integral onto the camera list adapter, then starts the
 * device list load, so the balance request leads into that load.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.QueryBalance

internal class CameraFragmentBalanceObserver(private val fragment: CameraFragment) : (QueryBalance?) -> Unit {
    override fun invoke(balance: QueryBalance?) {
        if (balance != null) {
            // A null balance leaves the adapter's integral unchanged.
            fragment.mAdapter.integral = balance.integral
        }
        // The device list query runs whether or not a balance came back.
        fragment.requestCameraViewModel.queryDeviceListForPC()
    }
}
