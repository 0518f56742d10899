/*
 * Fetches the groups of the user whose ID is stored in MyPreference and posts the ResultState to
 * mMyGroupListResult while a loading dialog shows.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.socialService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MyGroupBean
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareGroupViewModel : BaseViewModel() {
    var mMyGroupListResult = MutableLiveData<ResultState<MyGroupBean>>()

    /**
     * The user ID is read on each call, so after it changes a new call asks for the new user's
     * groups.
     */
    fun getMyGroupList() {
        request(
            { socialService.getMyGroupList((MyPreference.getInstance().userID)) },
            mMyGroupListResult,
            isShowDialog = true
        )
    }
}
