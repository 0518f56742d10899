/*
 * When filter options arrive, stores them on the fragment's view model, loads them into the filter
 * dialog, restores the chosen start and end time and the media type from the request view model,
 * then shows the dialog full screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

internal class FilterBeanObserver(private val fragment: AiCloudFragment) : (AiCloudFilterBean) -> Unit {
    override fun invoke(it: AiCloudFilterBean) {
        fragment.mViewModel.aiCloudFilterBean = it
        fragment.filterDialog.setNewInstance(it)
        fragment.filterDialog.resetSelect(fragment.requestViewViewModel.startTime, fragment.requestViewViewModel.endTime)
        fragment.filterDialog.mediaType = fragment.requestViewViewModel.mediaType
        fragment.filterDialog.fullScreenShow()
    }
}
