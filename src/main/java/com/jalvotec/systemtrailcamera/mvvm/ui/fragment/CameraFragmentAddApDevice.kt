/*
 * Callback that, when invoked, opens the AP-device connecting screen, passing the fragment's
 * current AP device adapter list and this bean's did.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ConnectingApDeviceActivity

internal class CameraFragmentAddApDevice(
    private val bean: ApDeviceBean,
    private val cameraFragment: CameraFragment
) : Function0<Unit> {
    override fun invoke() {
        ConnectingApDeviceActivity.start(
            cameraFragment.requireContext(),
            cameraFragment.apDeviceAdapter.data,
            bean.did
        )
    }
}
