/*
 * Loads the FAQ video list for a chosen item. The item is kept as title, and socialService is
 * asked for videos in a language taken from the device locale.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean
import com.jalvotec.systemtrailcamera.util.Constant
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import java.util.Locale

class RequestCameraShareFaqModel : BaseViewModel() {
    var mFaqVideoResult = MutableLiveData<ResultState<List<CameraShareBannerBean>>>()
    var title = ""
    fun getFaqVedioList(item: String) {
        title = item
        // German gets its own list; any other language, for example FR, is sent as EN.
        var lang = Locale.getDefault().language.uppercase(Locale.ROOT)
        if (lang != "DE") {
            lang = "EN"
        }
        // A loading dialog shows while waiting, and the outcome arrives in mFaqVideoResult.
        request(
            { socialService.getFaqVedioList(Constant.APP_TYPE, lang) },
            mFaqVideoResult,
            isShowDialog = true
        )
    }
}
