/*
 * No-argument callback that calls toUpdate on the fragment's binding click handler.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

internal class CameraFragmentToUpdateAction(private val fragment: CameraFragment) : Function0<Unit> {
    /**
     * Silently does nothing if the binding or its click is null.
     */
    override fun invoke() { fragment.mDatabind?.click?.toUpdate() }
}
