/*
 * Confirm handler for the advise-tag picker. It reopens the fragment's filterDialog through
 * fullScreenShow and takes the chosen tags as its argument.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

class AdviseTagConfirmClick(private val fragment: AiCloudFragment) : (MutableList<TagBean>) -> Unit {
    override fun invoke(it: MutableList<TagBean>) {
        fragment.filterDialog.fullScreenShow()
    }
}
