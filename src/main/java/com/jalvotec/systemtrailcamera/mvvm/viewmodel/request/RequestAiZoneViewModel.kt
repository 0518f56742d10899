/*
 * Groups three operations on one view model, each keyed by an Int device ID, with a setting type
 * and value for saves.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @name RequestAiZoneViewModel
 * @package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request
 */
class RequestAiZoneViewModel : BaseViewModel() {
    fun sendCaptureAction(devId: Int) {

    }

    fun getLatestImgUrl(devId: Int) {

    }


    fun saveAiZoneSetting(devId: Int, setType: String, setValue: String) {
    }

}
