/*
 * Logs a user into the Aliyun IoT SDK with an auth code, making sure a country is set on IoTSmart
 * first, and reports the result through caller-supplied callbacks. The path is aliAuth, then
 * IoTSmart.setCountry's completion callback, then login. If a session already exists, login calls
 * aliLogout first and starts authCodeLogin only from its callback. Logout and channel unbind run
 * their callback whether they succeed or fail, so callers always move on. Two private helpers send
 * share-QR-code API requests and only log the outcome.
 */
package com.jalvotec.systemtrailcamera.util

import android.text.TextUtils

import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileRequestListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.IoTSmart
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iot.aep.sdk.login.ILoginCallback
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.google.gson.Gson

import java.util.Date
import java.util.HashMap

import kotlin.collections.arrayListOf

import timber.log.Timber

object AliAuthUtil {
    /**
     * @param authCode 换取的authCode
     */
    fun aliAuth(
        authCode: String,
        onFailure:()->Unit = {},
        onSuccess:()->Unit
    ) {
        // Runs when no country is stored or its domainAbbreviation is null or empty: one is
        // fetched through CountryUtils. In both branches login starts only inside setCountry's
        // completion callback, so login cannot begin before the country has been applied.
        if (IoTSmart.getCountry() == null || TextUtils.isEmpty(IoTSmart.getCountry().domainAbbreviation)) {
            //设置国家码
            CountryUtils.getCountry() {
                IoTSmart.setCountry(it) {
                    //进行登录
                    login(authCode, onFailure, onSuccess)
                }
            }
        } else {
            // The stored country is set again rather than skipped, so this branch reaches login
            // through the same setCountry completion path as the branch above.
            IoTSmart.setCountry(IoTSmart.getCountry()) {
                //进行登录
                login(authCode, onFailure, onSuccess)
            }
        }
    }

    /**
     * Unbinds the account from the long-connection mobile channel. onSuccess is called on both
     * outcomes, so it marks completion, not success; only the log text tells the two apart.
     */
    private fun aliUnbind(onSuccess:()->Unit){
        MobileChannel.getInstance().unBindAccount(object : IMobileRequestListener {
            override fun onSuccess(jsonData: String?) {
                onSuccess()
                Timber.e(
                    "P2P" + "解绑长链接通道成功" + "----"
                            + jsonData
                )
            }

            override fun onFailure(error: AError?) {
                onSuccess()
                Timber.e(
                    "P2P" + "解绑长链接通道失败" + "----"
                            + Gson().toJson(error)
                )
            }
        })
    }

    /**
     * Both onLogoutSuccess and onLogoutFailed call onSuccess, so a failed logout still lets login
     * go on to authCodeLogin.
     */
    fun aliLogout(onSuccess:()->Unit){
        LoginBusiness.logout(object : ILogoutCallback {
            override fun onLogoutSuccess() {
                onSuccess()
                Timber.e("P2P" + "登录退出成功"+ "----")
            }

            override fun onLogoutFailed(code: Int, msg: String?) {
                onSuccess()
                Timber.e("P2P" + "登录退出失败"+
                        "----" + "code:" + code + "," + "msg:" + msg)
            }
        })
    }

    private fun login(
        authCode: String,
        onFailure:()->Unit,
        onSuccess:()->Unit
    ) {
        // Logs whether a session exists and the current user info, serialized with Gson, before
        // choosing a branch.
        Timber.e("P2P" + "登录是否已登录" + LoginBusiness.isLogin() + ",当前登录用户信息与ID：" + Gson().toJson(
            LoginBusiness.getUserInfo()
        ))
        // An existing session is logged out first, and authCodeLogin is started only from the
        // logout callback. The new auth code therefore replaces the old account instead of running
        // alongside its logout.
        if (LoginBusiness.isLogin()) {
            aliLogout(){
                LoginBusiness.authCodeLogin(authCode, object : ILoginCallback {
                    override fun onLoginSuccess() {
                        Timber.e("P2P" + "登录成功"+ "----")
                        onSuccess()
                    }

                    // This handler and the matching one below are the only places that call
                    // onFailure; a login failure is the one error reported back to aliAuth's
                    // caller.
                    override fun onLoginFailed(code: Int, msg: String) {
                        Timber.e("P2P" +"登录失败"+ "----" + "code:" + code + "," + "msg:" + msg)
                        onFailure()
                    }
                })
            }
        }else{
            // With no active session, login starts at once; the callbacks are the same as in the
            // logout branch.
            LoginBusiness.authCodeLogin(authCode, object : ILoginCallback {
                override fun onLoginSuccess() {
                    Timber.e("P2P" + "登录成功"+ "----")
                    onSuccess()
                }

                override fun onLoginFailed(code: Int, msg: String) {
                    Timber.e("P2P" +"登录失败"+ "----" + "code:" + code + "," + "msg:" + msg)
                    onFailure()
                }
            })
        }

    }

    /**
     * Posts qrKey to /uc/scanBindByShareQrCode using API version 1.0.8 and iotAuth. Nothing is
     * returned to a caller.
     */
    private fun scanBindByShareQrCode() {
        //直播绑定方法
        Timber.e("直播绑定尝试：" + "---->开始时间：" + Date())
        val map: MutableMap<String, Any> = HashMap()
        map["qrKey"] = "THING_SHARE_YOUR_QR_KEY"
        val request = IoTRequestBuilder()
            .setPath("/uc/scanBindByShareQrCode")
            .setApiVersion("1.0.8")
            .setAuthType("iotAuth")
            .setParams(map)
            .build()
        val ioTAPIClient = IoTAPIClientFactory().client
        // Both callbacks only log, and the log text is the same as generateShareQrCode's, so the
        // two requests cannot be told apart in the logs.
        ioTAPIClient.send(request, object : IoTCallback {
            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                Timber.e("P2P" + "生成分享二维码" + "错误" + "---->" + Date() + "=====" + e)
            }

            override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                Timber.e(
                    "P2P" + "生成分享二维码" + "成功" + "---->"
                )
            }
        })
    }

    /**
     * Requests a share QR code for a one-element iotIdList. The request has the same shape as
     * scanBindByShareQrCode: version 1.0.8, iotAuth.
     */
    private fun generateShareQrCode() {
        //直播绑定方法
        Timber.e("直播绑定尝试：" + "---->开始时间：" + Date())
        val map: MutableMap<String, Any> = HashMap()
        map["iotIdList"] = arrayListOf("IMaH8EcsKxD8gEIDUha0000000")
        val request = IoTRequestBuilder()
            .setPath("/uc/generateShareQrCode")
            .setApiVersion("1.0.8")
            .setAuthType("iotAuth")
            .setParams(map)
            .build()
        val ioTAPIClient = IoTAPIClientFactory().client
        ioTAPIClient.send(request, object : IoTCallback {
            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                Timber.e("P2P" + "生成分享二维码" + "错误" + "---->" + Date() + "=====" + e)
            }

            // The response body is never read, so success here only means the call completed.
            override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                Timber.e(
                    "P2P" + "生成分享二维码" + "成功" + "---->"
                )
            }
        })
    }
}
