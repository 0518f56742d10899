/*
 * Confirm handler for the AI-tag picker. It stores a mutable copy of the chosen tags in
 * filterDialog.aiList and then reshows filterDialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow

class AiTagConfirmClick(private val fragment: AiCloudFragment) : (List<AnimaBean>) -> Unit {
    override fun invoke(it: List<AnimaBean>) {
        fragment.filterDialog.aiList = it.toMutableList()
        fragment.filterDialog.fullScreenShow()
    }
}
