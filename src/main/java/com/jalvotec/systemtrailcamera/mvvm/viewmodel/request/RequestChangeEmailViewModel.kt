/*
 * Handles three email-change server calls, each publishing a ResultState to its own LiveData field
 * through the request helper: asking for a code for an email, checking a code against an email,
 * and submitting a new email with a code. Each of the first two calls builds a UserService for the
 * central server address. changeEmail instead uses the default user service and sends the stored
 * user ID as text.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi
import com.jalvotec.systemtrailcamera.mvvm.app.network.getUserService
import com.jalvotec.systemtrailcamera.mvvm.app.network.service.UserService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ChangeEmailResp
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestChangeEmailViewModel : BaseViewModel() {

    var mGetCheckMailCodeResult = MutableLiveData<ResultState<Any>>()//获取当前邮箱的验证码
    var mCheckMailCodeResult = MutableLiveData<ResultState<Any>>()//校验验证码
    var mChangeEmailResult = MutableLiveData<ResultState<ChangeEmailResp>>() //更改邮箱

    fun getCheckMailCode(userEmail: String) {
        request(
            {
                val userService =
                    NetworkApi.INSTANCE.getApi(UserService::class.java, Constant.CENTER_SERVER_IP)
                userService.getCheckMailCode(userEmail)
            }, mGetCheckMailCodeResult, true
        )
    }

    fun checkMailCode(code: String, userEmail: String) {
        request(
            {
                val userService =
                    NetworkApi.INSTANCE.getApi(UserService::class.java, Constant.CENTER_SERVER_IP)
                userService.checkMailCode(code, userEmail)
            }, mCheckMailCodeResult, true
        )
    }

    fun changeEmail(code: String, newEmail: String) {
        request(
            {
                getUserService().changeEmail(
                    code,
                    newEmail,
                    MyPreference.getInstance().getUserID().toString()
                )
            }, mChangeEmailResult, true
        )
    }
}
