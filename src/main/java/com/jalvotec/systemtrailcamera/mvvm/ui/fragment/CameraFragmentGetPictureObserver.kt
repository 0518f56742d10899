/*
 * On success, stamps the given view with the current elapsed realtime, shows a success toast and
 * wakes the device through the fragment.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.SystemClock
import android.view.View
import com.jalvotec.systemtrailcamera.R

internal class CameraFragmentGetPictureObserver(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The view's tag records when this success happened, on the monotonic clock that system
        // time changes cannot shift.
        it.tag = SystemClock.elapsedRealtime()
        fragment.showToast(R.string.public_success)
        fragment.wakeDevice()
    }
}
