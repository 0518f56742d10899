/*
 * Click handler that reopens the fragment's filterDialog through fullScreenShow when the
 * advise-tag picker is cancelled.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class AdviseTagCancelClick(private val fragment: AiCloudFragment) : () -> Unit {
    override fun invoke() {
        fragment.filterDialog.fullScreenShow()
    }
}
