/*
 * Wraps the access-point calls of deviceService for a screen. Each public method runs one service
 * call through the request helper, which posts the outcome as a ResultState into that method's
 * LiveData for the UI to observe. Each call reads the stored user credentials from MyPreference
 * when the request block runs, so a saved login must exist first. Repeated calls post into the
 * same field.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApDetailBean
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.MyPreference

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class APSettingConfigViewModel : BaseViewModel() {

    /**
     * Only getApConfig fills this field. updateApConfig posts to mApUpdateConfigResult instead, so
     * observers here see reads only.
     */
    var mApConfigResult = MutableLiveData<ResultState<DeviceApConfigBean>>()
    var mDeleteResult = MutableLiveData<String>()

    var mApDetailResult = MutableLiveData<ResultState<DeviceApDetailBean>>()

    var mApUpdateConfigResult = MutableLiveData<ResultState<DeviceApConfigBean>>()

    var mApUnBindResult = MutableLiveData<ResultState<Any>>()


    var mApOtherResult = MutableLiveData<ResultState<Any>>()

    var mJalvotecCardNetResult = MutableLiveData<ResultState<Int>>()

    /**
     * Passes the user ID before the token. The true flag asks request to show its loading state.
     */
    fun getApConfig(did: Int) {
        request(
            {
                deviceService.getApConfig(
                    did,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken
                )
            },
            mApConfigResult, true
        )
    }

    fun getApDeviceInfo(did: Int) {
        request(
            {
                deviceService.getApDeviceInfo(
                    did,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken
                )
            },
            mApDetailResult, true
        )
    }

    /**
     * Unlike the getters, this call passes the token before the user ID.
     */
    fun updateApConfig(configBean: DeviceApConfigBean) {
        request(
            {
                deviceService.updateApConfig(
                    configBean,
                    MyPreference.getInstance().userToken,
                    MyPreference.getInstance().userID
                )
            },
            mApUpdateConfigResult, true
        )
    }

    /**
     * Identifies the device by MAC and password. It sends the stored user name with the app type,
     * not the ID and token.
     */
    fun newUnBindDevice(mac: String, pwd: String) {
        request(
            {
                deviceService.newUnBindDevice(
                    Constant.APP_TYPE,
                    mac,
                    pwd,
                    MyPreference.getInstance().userName
                )
            },
            mApUnBindResult, true
        )
    }

    /**
     * For did 7 and settingType "x" the map is did=7, x=1. If settingType is "did", the later pair
     * wins and only did=1 remains.
     */
    fun setApDeviceOther(did: Int, settingType: String) {
        request(
            {
                // The setting named by settingType is sent with the value "1"
                deviceService.setApDeviceOther(
                    mapOf(Pair("did", did.toString()), Pair(settingType, "1")),
                    MyPreference.getInstance().userToken,
                    MyPreference.getInstance().userID
                )
            },
            mApOtherResult, true
        )
    }

    /**
     * The card network status arrives as a plain Int.
     */
    fun getJalvotecCardNetStatus(did: Int) {
        request(
            {
                deviceService.getJalvotecCardNetStatus(did,
                    MyPreference.getInstance().userID,
                    MyPreference.getInstance().userToken)
            },
            mJalvotecCardNetResult, true
        )
    }
}
