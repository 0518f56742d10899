/*
 * Offers an app update dialog from a version result. The dialog gets two fragment callbacks, one
 * of which reveals the update tip bar.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.customview.AppNewVersionDialog
import com.jalvotec.systemtrailcamera.entity.AppVersion
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

internal class CameraFragmentAppVersionObserver(private val fragment: CameraFragment) : (AppVersion?) -> Unit {
    override fun invoke(it: AppVersion?) {
        if (it != null) {
            // A forceStatus of 3 shows no dialog; a forceStatus of 2 makes the dialog forced.
            if (it.forceStatus != 3) {
                // No dialog is shown once the fragment has no context.
                fragment.context?.apply {
                    // Any forceStatus other than 2 or 3 gives a dialog that is not forced; a null
                    // version shows no dialog.
                    AppNewVersionDialog(
                        this, it.forceStatus == 2, it.info,
                        CameraFragmentShowUpdateTipAction(fragment),
                        CameraFragmentToUpdateAction(fragment)
                    ).fullScreenShow()
                }
            }
        }
    }
}
