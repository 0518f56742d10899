/*
 * Lets a caller get ApDeviceAdapter instances through a plain function value instead of a
 * constructor call.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ApDeviceAdapter

/**
 * Factory for the AP device list adapter; each call builds a fresh, empty adapter.
 */
internal object CameraFragmentApDeviceAdapterFactory : () -> ApDeviceAdapter {
    override fun invoke() = ApDeviceAdapter()
}
