/*
 * A no-argument callback that makes the fragment's update tip bar visible when invoked; it never
 * hides the bar.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.view.View

internal class CameraFragmentShowUpdateTipAction(private val fragment: CameraFragment) : Function0<Unit> {
    /**
     * Callback given to the version dialog that reveals the update tip bar.
     */
    override fun invoke() = with(fragment) { mDatabind.llUpdateTip.visibility=View.VISIBLE }
}
