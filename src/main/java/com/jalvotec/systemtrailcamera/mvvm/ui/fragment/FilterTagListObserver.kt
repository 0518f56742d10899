/*
 * Copies the received tags into a mutable list for the filter dialog's popular tags, then shows
 * the dialog full screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

internal class FilterTagListObserver(private val fragment: AiCloudFragment) : (List<TagBean>) -> Unit {
    override fun invoke(it: List<TagBean>) {
        fragment.filterDialog.popularTagsList = it.toMutableList()
        fragment.filterDialog.fullScreenShow()
    }
}
