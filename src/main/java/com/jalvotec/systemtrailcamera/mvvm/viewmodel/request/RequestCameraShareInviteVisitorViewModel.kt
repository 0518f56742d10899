/*
 * Fetches the current user's details by stored user ID and sends nickname updates, posting each
 * outcome as a ResultState to its own LiveData.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.entity.UserInfo
import com.jalvotec.systemtrailcamera.mvvm.app.network.userService
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCameraShareInviteVisitorViewModel : BaseViewModel() {
    var mUserDetailResult = MutableLiveData<ResultState<UserInfo.ContentBean>>()
    var mSetUserDetailResult = MutableLiveData<ResultState<Any>>()

    /**
     * Set before the request starts, so a caller can read the submitted nickname once
     * mSetUserDetailResult reports; a failed request does not reset it.
     */
    var tempNickName:String = ""

    fun getUserDetailInfo() {
        request({
            userService.getUserDetailInfo(MyPreference.getInstance().userID);              }, mUserDetailResult, true)
    }

    fun setUserDetailInfo(nickName:String) {
        tempNickName = nickName
        request({
            userService.setUserDetailInfo("Nick",nickName);              }, mSetUserDetailResult, true)
    }
}
