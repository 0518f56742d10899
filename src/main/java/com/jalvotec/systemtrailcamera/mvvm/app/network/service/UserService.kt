package com.jalvotec.systemtrailcamera.mvvm.app.network.service

import com.jalvotec.systemtrailcamera.entity.AppVersion
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.entity.UserInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindAccountBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ChangeEmailResp

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 用户相关api service
 */
interface UserService {
    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/getUserDetailInfo")
    suspend fun getUserDetailInfo(
        @Field("uid") uid: Int
    ): BaseResponse<UserInfo.ContentBean?>

    /**
     * setUserDetailInfo  修改用户基本信息
     * setType	是	设置类型
     * setValue	是	修改的value值
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/modifyUserInfo")
    suspend fun setUserDetailInfo(
        @Field("setType") setType: String,
        @Field("setValue") setValue: String
    ): BaseResponse<Any>

    /**
     * 接口名称	是否记录log
     * uid	是	用户id
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/logIsEnable")
    suspend fun logIsEnable(
        @Field("uid") uid: String
    ): BaseResponse<Int>

    /**
     * 上传log文件
     */
    @Multipart
    @POST("/UserConsumer/user/uploadLog")
    suspend fun uploadLog(@Part parts: MutableList<MultipartBody.Part?>): BaseResponse<String>

    /**
     * 上传log信息接口
     * appType	是	app类型
     * systemType	是	手机系统
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/saveLog")
    suspend fun saveLog(
        @Field("appType") appType: String,
        @Field("appVersion") appVersion: String,
        @Field("logCreateTime") logCreateTime: String,
        @Field("logName") logName: String,
        @Field("logType") logType: String,
        @Field("logUrl") logUrl: String,
        @Field("mobileModel") mobileModel: String,
        @Field("mobileSystemVersion") mobileSystemVersion: String,
        @Field("systemType") systemType: String
    ): BaseResponse<Any>

    /**
     * 获取版本控制接口
     * appType	是	app类型
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/getVersionControl")
    suspend fun getVersionControl(
        @Field("appType") appType: String,
        @Field("version") version: String,
        @Field("language") language: String,
        @Field("appSystem") appSystem: String
    ): BaseResponse<AppVersion>


    /**
     * 变更邮箱接口
     * code	是	验证码
     * newEmail	是	新邮箱
     * uid	否	用户Id
     */
    @FormUrlEncoded
    @POST("/UserConsumer/user/changeEmail")
    suspend fun changeEmail(
        @Field("code") code: String,
        @Field("newEmail") newEmail: String,
        @Field("uid") uid: String? = ""
    ): BaseResponse<ChangeEmailResp>

    /**
     * 发送邮箱验证码接口
     * userEmail	是	用户邮件地址
     */
    @GET("/CameraManager/user/getCheckMailCode")
    suspend fun getCheckMailCode(
        @Query("userEmail") newEmail: String
    ): BaseResponse<Any>

    /**
     * checkmail code 正确性
     */
    @FormUrlEncoded
    @POST("/CameraManager/user/checkMailCode")
    suspend fun checkMailCode(@Field("code") code: String, @Field("userEmail") newEmail: String): BaseResponse<Any>

    /**
     * 接口名称	获取用户绑定列表
     */
    @GET("UserConsumer/user/getBindList")
    suspend fun getBindList(@Query("uid") uid: Int, @Query("userToken") userToken: String): BaseResponse<MutableList<BindAccountBean>>

    /**
     * 接口名称	解绑APP绑定用户
     * openType	是	授权类型
     */
    @POST("UserConsumer/user/unbindAce")
    suspend fun unbindAce(
        @Query("uid") uid: Int,
        @Query("openType") openType: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<Any>

    /**
     * 接口名称	绑定第三方账号
     * idToken	是	授权token
     * openType	是	授权类型
     */
    @POST("UserConsumer/user/bindAce")
    suspend fun bindAce(
        @Query("idToken") idToken: String,
        @Query("openType") openType: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<Any>


}
