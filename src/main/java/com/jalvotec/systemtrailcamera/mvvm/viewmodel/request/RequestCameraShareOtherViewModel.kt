/*
 * Loads the share-center "other" list for the user ID stored in MyPreference, read at call time.
 * The library request helper then publishes the outcome as a ResultState in mOtherListResult, so
 * callers trigger getOtherList and observe that field.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareOtherViewModel : BaseViewModel() {

    /**
     * 分享中心,其他
     */
    var mOtherListResult: MutableLiveData<ResultState<List<QueryNotiByTypeBean?>?>> =
        MutableLiveData()


    fun getOtherList() {
        request(
            {
                deviceService.queryOtherList(
                    MyPreference.getInstance().userID
                )
            },
            mOtherListResult
        )
    }
}
