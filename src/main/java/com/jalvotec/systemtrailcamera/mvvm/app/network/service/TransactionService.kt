package com.jalvotec.systemtrailcamera.mvvm.app.network.service

import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.entity.DeviceDataPlan
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraPlanInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DataPlanSub
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdListResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdPicBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlanTimeResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.util.Constant

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 事务相关
 */
interface TransactionService {

    /**
     * 获取当前数据计划列表
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/planItem/getPlanList")
    suspend fun getPlanList(
        @Field("appType") appType: Int,
        @Field("did") did: Int,
        @Field("uid") uid: Int
    ): BaseResponse<DataPlanSub>

    /**
     * queryPlanByDid 设备查询订阅信息接口
     * did	是	设备序列号
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/devicePlan/queryPlanByDid")
    suspend fun queryPlanBydid(
        @Field("did") did: String,
        @Field("appType") appType: String = Constant.APP_TYPE.toString()
    ): BaseResponse<DeviceDataPlan>


    /**
     * queryPlanByUid 用户查询设备所有订阅信息
     * uid	否	用户id
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/devicePlan/queryPlanByUid")
    suspend fun queryPlanByUid(
        @Field("uid") userId: Int
    ): BaseResponse<CameraPlanInfo>

    /**
     * getPlanTime  获取订阅的优惠时间
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/planItem/getPlanTime")
    suspend fun getPlanTime(
        @Field("planId") planId: String
    ): BaseResponse<PlanTimeResp>


    /**
     * 获取高清图片列表
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/productNew/getHdPicList")
    suspend fun getHdPicList(@Field("uid") uid: String): BaseResponse<MutableList<HdPicBean>>


    /**
     * 获取高清视频列表
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/productNew/getHdVideoList")
    suspend fun getHdVideoList(@Field("uid") uid: String): BaseResponse<MutableList<HdPicBean>>

    /**
     * 获取hd队列列表
     */
    @FormUrlEncoded
    @POST("TransactionConsumer/productNew/getHdList")
    suspend fun getHdList(
        @Field("appType") appType: Int,
        @Field("uid") uid: Int
    ): BaseResponse<MutableList<HdListResp>>

    /**
     * 激活队列列表
     */
    @FormUrlEncoded
    @POST("TransactionConsumer/devicePlan/activeQueuePlan")
    suspend fun activeQueuePlan(
        @Field("did") did: Int,
        @Field("queueId") queueId: Int,
        @Field("uid") uid: Int
    ): BaseResponse<Any?>

    /**
     * 接口名称	用户查询用户名下所有相机是否绑定 plan 套餐
     */
    @FormUrlEncoded
    @POST("TransactionConsumer/devicePlan/queryUserPlanApp")
    suspend fun queryUserPlanApp(
        @Field("uid") uid: Int
    ): BaseResponse<MutableList<DeviceDataPlan>>

    /**
     * 使用金币购买套餐
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/devicePlan/buyPlanByCoins")
    suspend fun buyPlanByCoins(
        @Field("did") did: String,
        @Field("planId") planId: String,
        @Field("type") type: String
    ): BaseResponse<PlaySuccessResp>

    //设备使用包月功能前的预支付检查，app端
    @FormUrlEncoded
    @POST("/TransactionConsumer/devicePlan/preAppPayCheck")
    suspend fun preAppPayCheck(
        @Field("did") did: String
    ): BaseResponse<Any?>
}
