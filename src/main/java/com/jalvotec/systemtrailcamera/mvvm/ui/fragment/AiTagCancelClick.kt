/*
 * Click handler that reopens the fragment's filterDialog through fullScreenShow when the AI-tag
 * picker is cancelled.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class AiTagCancelClick(private val fragment: AiCloudFragment) : () -> Unit {
    override fun invoke() {
        fragment.filterDialog.fullScreenShow()
    }
}
