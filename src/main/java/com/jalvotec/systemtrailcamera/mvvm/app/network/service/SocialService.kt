package com.jalvotec.systemtrailcamera.mvvm.app.network.service

import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraScanResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareBannerBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareCouponResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroup
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareInviteResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareNotifyResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MyGroupBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Social相关api service
 */
interface SocialService {
    /**
     * 公告、提示类视频列表
     */
    @FormUrlEncoded
    @POST("/Social/promotion/getFaqVedioList")
    suspend fun getFaqVedioList(
        @Field("appType") appType: Int,
        @Field("language") language: String
    ): BaseResponse<MutableList<CameraShareBannerBean>>

    /**
     * 促销活动列表
     */
    @FormUrlEncoded
    @POST("/Social/promotion/getPromotionList")
    suspend fun getPromotionList(
        @Field("appType") appType: Int,
        @Field("language") language: String
    ): BaseResponse<MutableList<CameraShareBannerBean>>

    /**
     * 获取 MAll 优惠券 url
     */
    @FormUrlEncoded
    @POST("/Social/promotion/getMallUrl")
    suspend fun getMallUrl(@Field("appType") appType: Int): BaseResponse<String?>

    /**
     * getGroupList 获取设备关联分组列表
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getGroupList")
    suspend fun getGroupList(
        @Field("did") did: Int
    ): BaseResponse<CameraShareGroup>

    /**
     * getInviteList 获取用户的相机分享邀请列表
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getInviteList")
    suspend fun getInviteList(
        @Field("appType") appType: Int,
        @Field("masterArea") masterArea: Int,
        @Field("masterEmail") masterEmail: String?
    ): BaseResponse<MutableList<CameraShareInviteResp>>

    /**
     * getInviteRecord 获取设备的分享邀请记录
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getInviteRecord")
    suspend fun getInviteRecord(
        @Field("did") did: Int,
        @Field("masterArea") masterArea: Int
    ): BaseResponse<MutableList<CameraShareInviteResp>>

    /**
     * changeDeviceSet 修改设备自动处理设置
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/changeDeviceSet")
    suspend fun changeDeviceAutoSettle(
        @Field("did") id: Int,
        @Field("autoSettle") autoSettle: Int
    ): BaseResponse<Any>

    /**
     * changeDeviceSet 修改设备分享开关
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/changeDeviceSet")
    suspend fun changeDeviceShareSet(
        @Field("did") id: Int,
        @Field("shareSwitch") shareSwitch: Int
    ): BaseResponse<Any>

    /**
     * createGroup 创建一个设备分享组
     * did	是	相机 did
     * groupName	否	组名称
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/createGroup")
    suspend fun createGroup(
        @Field("did") id: Int,
        @Field("groupName") groupName: String
    ): BaseResponse<Any>

    /**
     * delDeviceGroup 删除设备组
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/delDeviceGroup")
    suspend fun delDeviceGroup(
        @Field("groupId") areaId: Int
    ): BaseResponse<Any>

    /**
     * delGroupGuest  删除设备关联分享权限以及分组权限
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/delGroupGuest")
    suspend fun delGroupGuest(
        @Field("appType") appType: Int,
        @Field("did") did: Int,
        @Field("groupNum") groupNum: String?,
        @Field("guestEmail") guestEmail: String?,
        @Field("masterArea") masterArea: String?
    ): BaseResponse<Any>

    /**
     * modifyGroupName 分组改名
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/modifyGroupName")
    suspend fun modifyGroupName(
        @Field("groupName") groupName: String?,
        @Field("groupId") groupId: Int
    ): BaseResponse<Any>

    /**
     * scanCode 相机分享扫描请求
     */
    @FormUrlEncoded
    @POST("/Social/deviceShare/scanCode")
    suspend fun scanCode(
        @Field("codeInfo") codeInfo: String
    ): BaseResponse<CameraScanResp>

    /**
     * sendScanApply 发送扫码分享申请
     */
    @POST("/Social/deviceGroup/sendScanApply")
    suspend fun sendScanApply(
        @Body body: RequestBody,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String?
    ): BaseResponse<Any>


    /**
     * sendShareEmail 给对应用户发送分享邮件
     *
     * @param appType     应用类型
     * @param did         设备id
     * @param groupNum    设备分组ID
     * @param guestEmail  被分享者邮件地址
     * @param masterArea  主人电话区号
     * @param permiss     权限，以逗号分隔的权限值
     * @param pointName   主人电话号码或者主人间接被邀请者邮件地址
     * @param msg         附带的消息，默认为空
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/sendShareEmail")
    suspend fun sendShareEmail(
        @Field("appType") appType: Int,
        @Field("did") did: Int,
        @Field("groupNum") groupNum: String,
        @Field("guestEmail") guestEmail: String,
        @Field("masterArea") masterArea: Int,
        @Field("permiss") permiss: String,
        @Field("pointName") pointName: String,
        @Field("msg") msg: String = ""
    ): BaseResponse<Any>

    /**
     * getGroupGuestList  获取设备单元分享客人列表
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getGroupGuestList")
    suspend fun getGroupGuestList(
        @Field("areaId") areaId: Int,
        @Field("did") did: Int,
        @Field("groupNum") groupNum: String
    ): BaseResponse<MutableList<CameraShareGroupMember>>

    /**
     * 获取分享回复消息列表
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getShareNotify")
    suspend fun getShareNotify(
        @Field("appType") appType: Int,
        @Field("area") area: Int,
        @Field("userEmail") userEmail: String
    ): BaseResponse<CameraShareNotifyResp>

    /**
     * 接口名称	邀请接受处理
     * 接口说明	用户对邀请接受进行处理
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/invitePassOrNot")
    suspend fun invitePassOrNot(
        @Field("id") id: Int,
        @Field("result") result: Int
    ): BaseResponse<Any>

    /**
     * 我管理的组的成员一览
     * getMyGroupList 获取用户管理的所有group列表
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getMyGroupList")
    suspend fun getMyGroupList(
        @Field("uid") uid: Int
    ): BaseResponse<MyGroupBean>

    /**
     * 获取消息提示栏列表
     * appType	是	应用类别
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getNotiBellList")
    suspend fun getNotiBellList(
        @Field("appType") appType: Int
    ): BaseResponse<CameraShareCouponResp>

    /**
     * 接口名称	读取我的优惠券信息
     * appType	是	应用类别
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/readMyCouponList")
    suspend fun readMyCouponList(
        @Field("appType") appType: Int
    ): BaseResponse<CameraShareCouponResp>


    /**
     * 我分享到的设备列表
     * 获取分享的主给我的权限
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/getShareApplyList")
    suspend fun getShareApplyList(
        @Field("appType") appType: Int
    ): BaseResponse<CameraShareApplyListResp>

    /**
     * 设置分组信息
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/changeGroupSet")
    suspend fun changeGroupSet(
        @Field("groupId") groupId: Int,
        @Field("result") result: Int
    ): BaseResponse<Any>

    /**
     * outGroupShare 退出分享/被分享者主动退出分享功能
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/outGroupShare")
    suspend fun outGroupShare(
        @Field("appType") appType: Int,
        @Field("did") did: Int,
        @Field("groupNum") groupNum: String?,
        @Field("guestEmail") guestEmail: String?,
        @Field("masterArea") masterArea: Int
    ): BaseResponse<Any>

    /**
     * modifyGroupGuest
     * 修改分组汇总用户授权
     */
    @FormUrlEncoded
    @POST("/Social/deviceGroup/modifyGroupGuest")
    suspend fun modifyGroupGuest(
        @Field("id") id: Int,
        @Field("permiss") permiss: String?
    ): BaseResponse<Any>

    /**
     * 接口名称	分组接受者用户邮件地址接受处理
     */
    @POST("/Social/deviceGroup/applyPassOrNot")
    suspend fun applyPassOrNot(
        @Query("id") id: Int,
        @Query("result") result: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String?
    ): BaseResponse<Any>

    /**
     * 接口名称	分组接受者用户邮件地址接受处理
     */
    @POST("/Social/deviceGroup/applyPassOrNot")
    suspend fun applyPassOrNot(
        @Query("id") id: Int,
        @Query("result") result: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String?,
        @Body body: RequestBody,
        @Query("permiss") permiss: String?
    ): BaseResponse<Any>
}
