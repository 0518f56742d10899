/*
 * Manages third-party account links for the stored user through userService. getBindList loads the
 * linked accounts into mBindAccountResult. bindAce and unbindAce each change the one link chosen
 * by openType. Each call reads the user ID and token from MyPreference when its request block
 * runs.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalvotec.systemtrailcamera.mvvm.app.network.userService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * @name RequestBindAccountViewModel
 * @package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request
 */
class RequestBindAccountViewModel : BaseViewModel() {
    val mBindAccountResult: MutableLiveData<ResultState<List<BindAccountBean>>> = MutableLiveData()
    /**
     * Both unbindAce and bindAce post here, so this LiveData alone cannot tell an observer which
     * of the two produced a result.
     */
    var mUnbindResult = MutableLiveData<ResultState<Any>>()


    fun getBindList() {
        request(
            { userService.getBindList(MyPreference.getInstance().userID, MyPreference.getInstance().userToken) },
            mBindAccountResult,
            true
        )
    }

    fun unbindAce(openType: Int) {
        request(
            {
                userService.unbindAce(
                    MyPreference.getInstance().userID,
                    openType,
                    MyPreference.getInstance().userToken
                )
            },
            mUnbindResult,
            true
        )
    }

    /**
     * idToken comes from the caller and is sent before openType, the user ID and the token.
     */
    fun bindAce(idToken: String, openType: Int) {
        request(
            {
                userService.bindAce(
                    idToken,
                    openType,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken
                )
            },
            mUnbindResult,
            true
        )
    }
}
