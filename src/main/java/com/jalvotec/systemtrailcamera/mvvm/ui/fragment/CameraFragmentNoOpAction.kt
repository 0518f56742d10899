/*
 * An empty no-argument callback; invoking it has no effect.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

internal object CameraFragmentNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
