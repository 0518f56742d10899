/*
 * Declares the Retrofit HTTP contract for camera devices, their images and videos, tags, notices,
 * balances and access-point devices, and each suspend method performs one request when called from
 * a coroutine. Form-encoded calls put their @Field values into an
 * application/x-www-form-urlencoded body. GET calls, and the JSON calls that send a @Body, carry
 * userToken and ids in the query string instead. Paths starting with "/" resolve against the host
 * root, while paths without it resolve against the base URL's own path. Results come wrapped in
 * BaseResponse, or in BaseListResponse for paged image lists, and an HTTP error status or
 * transport failure is thrown from the suspend call rather than returned.
 */
package com.jalvotec.systemtrailcamera.mvvm.app.network.service

import com.jalvotec.systemtrailcamera.customview.date.DateItem
import com.jalvotec.systemtrailcamera.entity.AddCameraBean
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.entity.BaseListResponse
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.entity.DeviceConfig
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApNetBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.BindApBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApDetailBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.FreePlanNotiBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdCountBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MyBilAccountResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.QueryBalance
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceService {



    /**
     * dids and ids are single string fields, so the caller has to pack any number of device or
     * image ids into one string before calling. The reply data is typed Any, so callers get
     * nothing typed beyond the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/setHdImgV2")
    suspend fun sethdImg(
        @Field("dids") dids: String,
        @Field("ids") ids: String
    ): BaseResponse<Any>

    /**
     * Takes the same two string fields as sethdImg but posts them to the video endpoint, and its
     * reply is likewise untyped.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/setVideo")
    suspend fun setVideo(
        @Field("dids") dids: String,
        @Field("ids") ids: String
    ): BaseResponse<Any>

    /**
     * Unlike the two calls above, this one sends only ids, with no device ids.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/delImageV2")
    suspend fun deleteUserDeviceImage(
        @Field("ids") ids: String
    ): BaseResponse<Any>


    /**
     * A single POST splits its data: uid goes into the form body, while deviceTypeId is appended
     * to the URL as a query parameter.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgAnimal/getBoardAnimalList")
    suspend fun getBoardAnimalList(
        @Field("uid") uid: String,
        @Query("deviceTypeId") deviceTypeId: Int
    ): BaseResponse<List<AnimaBean>>

    /**
     * Returns the same AnimaBean list type as getBoardAnimalList but sends no device type.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgAnimal/getImgAnimalList")
    suspend fun getImgAnimalList(
        @Field("uid") uid: String
    ): BaseResponse<List<AnimaBean>>


    /**
     * The notice id is sent as a String here, whereas setNotiIsRead takes an Int id together with
     * a type.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/systemNotice/readSystemNotice")
    suspend fun readSystemNotice(
        @Field("id") id: String
    ): BaseResponse<Any>

    /**获取一般设备列表*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/WhDeviceListForPC")
    suspend fun queryDeviceListForPC(
        @Field("jetLag") jetLag: String,
        @Field("queryType") queryType: String
    ): BaseResponse<List<CameraBean>>


    /**
     * Sends only the user id and returns the system notices for the caller to display or mark read
     * through readSystemNotice.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/systemNotice/getSystemNotice")
    suspend fun getSystemNotice(@Field("uid") uid: String): BaseResponse<List<SystemNoticeBean>>


    /**
     * Because this is a GET, did, uid and userToken all travel URL-encoded in the query string.
     * The Int ids are written as decimal text, for example 42 becomes did=42.
     */
    @GET("/DeviceConsumer/device/getDevAlive")
    suspend fun getDevAlive(
        @Query("did") did: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<Any>

    /**新增一般设备*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/bindDevice")
    suspend fun bindDevice(
        @Field("info") info: String,
        @Field("appType") appType: String,
        @Field("pointname") pointname: String,
        @Field("mobile") mobile: String,
        @Field("location") location: String,
        @Field("jetLag") jetLag: String,
        @Field("timezone") timezone: String
    ): BaseResponse<AddCameraBean>

    /**校验是否存在绑定*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/verifyBinding")
    suspend fun verifyBinding(
        @Field("info") info: String,
        @Field("appType") appType: String
    ): BaseResponse<Any>


    /**获取历史下载地址*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/getCameraDownload")
    suspend fun getCameraDownload(
        @Field("appType") appType: String
    ): BaseResponse<String>

    /**查询账单账户*/
    @FormUrlEncoded
    @POST("/TransactionConsumer/bill/getBill")
    suspend fun getBill(
        @Field("uid") uid: Int
    ): BaseResponse<MyBilAccountResp>


    /**修改设备名*/
    @FormUrlEncoded
    @POST("DeviceConsumer/device/setDeviceInfo")
    suspend fun setDeviceInfo(
        @Field("pointname") pointname: String,
        @Field("dserial") dserial: String,
        @Field("uid") uid: Int
    ): BaseResponse<Any>

    /**
     * uid is an Int form field and is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/queryOtherList")
    suspend fun queryOtherList(@Field("uid") uid: Int): BaseResponse<List<QueryNotiByTypeBean>>


    /**
     * type and read are both Int form fields, so any flag meaning must be expressed as a number by
     * the caller.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/queryNotifyList")
    suspend fun queryNotifyList(
        @Field("type") type: Int,
        @Field("read") read: Int
    ): BaseResponse<List<QueryNotiByTypeBean>>


    /**已读*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/setNotiIsRead")
    suspend fun setNotiIsRead(
        @Field("id") id: Int,
        @Field("type") type: Int
    ): BaseResponse<Any>


    /**
     * type is a String here, unlike the Int types used by the other notice calls. The MutableList
     * result lets the caller edit the returned list in place.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/queryNotiByType")
    suspend fun queryNotiByType(
        @Field("type") type: String
    ): BaseResponse<MutableList<QueryNotiByTypeBean>>

    /**
     * All three values, including the id, are sent as text fields, and the server's reply is
     * untyped.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/setDeviceTimeZone")
    suspend fun setDeviceTimeZone(
        @Field("id") id: String,
        @Field("timezone") timezone: String,
        @Field("type") type: String
    ): BaseResponse<Any>


    /**
     * Filters notifications by a single Int notifyType and returns the same bean type as
     * queryNotifyList.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/getNotifyList")
    suspend fun getNotifyList(
        @Field("notifyType") notifyType: Int
    ):BaseResponse<List<QueryNotiByTypeBean>>

    /**
     * Posts to the TransactionConsumer path. uid is a String here, while getBill takes an Int, but
     * both end up as text in the form body.
     */
    @FormUrlEncoded
    @POST("/TransactionConsumer/userInfo/queryBalance")
    suspend fun queryBalance(@Field("uid") uid: String): BaseResponse<QueryBalance>



    //图片标签
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgTag/getTagList")
    suspend fun getTagList(@Field("uid") uid: String): BaseResponse<List<TagBean>>

    /**
     * imgId and uid are Ints, while tagIds is one String, so several tag ids have to be packed
     * into it.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgTag/delImgTag")
    suspend fun delImgTag(
        @Field("imgId") imgId: Int,
        @Field("tagIds") tagIds: String,
        @Field("uid") uid: Int
    ): BaseResponse<Any>

    /**
     * Sends only tagName, with no uid field, unlike deleteTag and delImgTag.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgTag/addTag")
    suspend fun addTag(@Field("tagName") tagName: String): BaseResponse<Any>

    /**
     * Takes the same String-plus-Int pattern as delImgTag, but without an image id, so it acts on
     * the tags themselves.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgTag/delTag")
    suspend fun deleteTag(@Field("tagIds") tagIds: String, @Field("uid") uid: Int): BaseResponse<Any>

    /**
     * Both imgIds and tagIds are single strings, so one call can carry several images and several
     * tags at once.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/imgTag/setImgTag")
    suspend fun setImgTag(@Field("imgIds") imgIds: String, @Field("tagIds") tagIds: String): BaseResponse<Any>


    /**非新UI获取时间列表*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/getTimeListForNewImgUI")
    suspend fun getTimeListForNewImgUI(
        @Field("did") did: String,
        @Field("jetLag") jetLag: String
    ): BaseResponse<List<DateItem>>

    /**新UI获取时间列表*/
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/getNewImgUIByTime")
    suspend fun getNewImgUIByTime(
        @Field("did") did: String,
        @Field("jetLag") jetLag: String
    ): BaseResponse<List<DateItem>>

    /**指定上传列表*/
    @POST("/DeviceConsumer/image/getAppointImgList")
    @FormUrlEncoded
    suspend fun getAppointImgList(
        @Field("pageSize") pageSize: Int,
        @Field("pageNow") pageNow: Int,
        @Field("jetLag") jetLag: String,
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
    ): BaseListResponse<MutableList<UserDeviceImage>>

    /**指定上传历史*/
    @POST("/DeviceConsumer/image/getAppointSuccess")
    @FormUrlEncoded
    suspend fun getAppointSuccess(
        @Field("pageSize") pageSize: Int,
        @Field("pageNow") pageNow: Int,
        @Field("jetLag") jetLag: String,
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
    ): BaseListResponse<MutableList<UserDeviceImage>>

    /**
     * Mirrors getAppointImgList for videos. The empty-string defaults still send startTime and
     * endTime as empty fields, because Retrofit skips only null values.
     */
    @POST("/DeviceConsumer/image/getAppointVideoList")
    @FormUrlEncoded
    suspend fun getAppointVideoList(
        @Field("pageSize") pageSize: Int,
        @Field("pageNow") pageNow: Int,
        @Field("jetLag") jetLag: String,
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
    ): BaseListResponse<MutableList<UserDeviceImage>>

    /**
     * Same parameters and defaults as getAppointVideoList, posted to the video history endpoint.
     */
    @POST("/DeviceConsumer/image/getAppointVideoSuccess")
    @FormUrlEncoded
    suspend fun getAppointVideoSuccess(
        @Field("pageSize") pageSize: Int,
        @Field("pageNow") pageNow: Int,
        @Field("jetLag") jetLag: String,
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
    ): BaseListResponse<MutableList<UserDeviceImage>>

    /**
     * 进入开机
     * id: <Int>  设备id
     * uid: <Int> 用户id
     */
    @POST("DeviceConsumer/device/getDeviceStateNew")
    @FormUrlEncoded
    suspend fun getDeviceStateNew(
        @Field("id") id: Int,
        @Field("uid") uid: Int,
        @Field("jetLag") jetLag: Int
    ): BaseResponse<DeviceDailyReport>



    /**
     * date and id are both plain text fields, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/newSetTime")
    suspend fun newSetTime(
        @Field("date") date: String,
        @Field("id") id: String
    ): BaseResponse<Any>


    @FormUrlEncoded  // 配置
    @POST("/DeviceConsumer/device/getDeviceConfigAndMobile")
    suspend fun getDeviceConfigAndMobile(
        @Field("id") id: Int,
    ): BaseResponse<DeviceConfig>


    /**
     * 新解绑设备
     */
    @POST("DeviceConsumer/device/newUnBindDevice")
    @FormUrlEncoded
    suspend fun newUnBindDevice(
        @Field("appType") appType: Int,//设备类型
        @Field("dserial") dserial: String,//设备序列号
        @Field("passWord") passWord: String,     //用户密码
        @Field("userEmail") userEmail: String  //用户邮箱
    ): BaseResponse<Any>

    //定时任务建立直播解绑
    @FormUrlEncoded
    @POST("/TransactionConsumer/devicePlan/modifyDevLive")
    suspend fun modifyDevLive(
        @Field("closeTime") closeTime: String,//关播时间
        @Field("did") did: Int,//设备id
        @Field("startTime") startTime: String,//开播时间
        @Field("uselive") uselive: Int,//是否设置直播
        @Field("uid") uid: Int,//用户id
    ): BaseResponse<Any>



    /**
     * 获取直播次数列表
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/liveStream/getDevLiveAuth")
    suspend fun getDevLiveAuth(
        @Field("did") did: Int,//设备id
        @Field("uid") uid: Int//用户id
    ): BaseResponse<Any>



    // 修改设备名
    @FormUrlEncoded
    @POST("DeviceConsumer/deviceAp/modifyDeviceName")
    suspend fun modifyDeviceName(
        @Field("did") did: String,
        @Field("deviceName") deviceName: String
    ): BaseResponse<Any>

    /**
     * The path has no leading slash, so it resolves under the base URL's path, unlike
     * getApDeviceList. uid and userToken go in the query string.
     */
    @GET("DeviceConsumer/deviceAp/getMasterApDeviceList")
    suspend fun getMasterApDeviceList(
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<List<ApDeviceBean>>

    /**
     * Same query parameters and result type as getMasterApDeviceList, but the leading slash
     * anchors the path at the host root.
     */
    @GET("/DeviceConsumer/deviceAp/getApDeviceList")
    suspend fun getApDeviceList(
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<List<ApDeviceBean>>

    /**
     * A GET that adds the device id to the uid and userToken query parameters and returns one
     * detail bean.
     */
    @GET("DeviceConsumer/deviceAp/getApDeviceInfo")
    suspend fun getApDeviceInfo(
        @Query("did") did: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<DeviceApDetailBean>


    /**
     * The request map of string lists is serialized as the JSON body, while userToken and a String
     * uid go in the URL query.
     */
    @Headers("Content-Type: application/json")
    @POST("DeviceConsumer/deviceAp/getApDeviceNet")
    suspend fun getApDeviceNet(
        @Body request: Map<String, ArrayList<String>>,
        @Query("userToken") userToken: String,
        @Query("uid") uid: String
    ): BaseResponse<List<ApNetBean>>

    /**
     * Returns the same DeviceApConfigBean type that updateApConfig accepts, so a caller can fetch,
     * edit and send back one object.
     */
    @GET("DeviceConsumer/apConfig/getApConfig")
    suspend fun getApConfig(
        @Query("did") did: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<DeviceApConfigBean>


    /**
     * The status arrives as a bare Int inside BaseResponse.
     */
    @GET("DeviceConsumer/deviceAp/getJalvotecCardNetStatus")
    suspend fun getJalvotecCardNetStatus(
        @Query("did") did: Int,
        @Query("uid") uid: Int,
        @Query("userToken") userToken: String
    ): BaseResponse<Int>

    /**
     * Sends the whole DeviceApConfigBean as JSON and gets the updated bean back. uid is an Int
     * query parameter here, where getApDeviceNet uses a String.
     */
    @Headers("Content-Type: application/json")
    @POST("DeviceConsumer/apConfig/updateApConfig")
    suspend fun updateApConfig(
        @Body request: DeviceApConfigBean,
        @Query("userToken") userToken: String,
        @Query("uid") uid: Int
    ): BaseResponse<DeviceApConfigBean>



    /**
     * Takes a free-form string map as the JSON body, so the keys are not checked at compile time.
     * The reply is untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("DeviceConsumer/apConfig/setApDeviceOther")
    suspend fun setApDeviceOther(
        @Body request: Map<String, String>,
        @Query("userToken") userToken: String,
        @Query("uid") uid: Int
    ): BaseResponse<Any>

    /**
     * Sends a JSON string map along with a String uid in the query, and the reply parses into
     * BindApBean.
     */
    @Headers("Content-Type: application/json")
    @POST("DeviceConsumer/deviceAp/apDeviceBind")
    suspend fun apDeviceBind(
        @Body request: Map<String, String>,
        @Query("userToken") userToken: String,
        @Query("uid") uid: String
    ): BaseResponse<BindApBean>


    /**
     * Sends an Int id, and the reply data is untyped.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/getPicture")
    suspend fun getPicture(
        @Field("id") id: Int
    ): BaseResponse<Any>


    //获取道具使用
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/getHdImgList")
    suspend fun getHdImgList(
        @Field("did") did: String,
        @Field("pageSize") pageSize: Int,
        @Field("pageNow") pageNow: Int,
        @Field("jetLag") jetLag: String
    ): BaseListResponse<List<UserDeviceImage>>

    // 获取道具数量
    @FormUrlEncoded
    @POST("/DeviceConsumer/image/getHdCount")
    suspend fun getHdCount(@Field("did") did: String?): BaseResponse<HdCountBean>

    /**
     * uid is sent as an Int form field, and the reply parses into one FreePlanNotiBean.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/getFreePlanNoti")
    suspend fun getFreePlanNoti(
        @Field("uid") uid: Int
    ): BaseResponse<FreePlanNotiBean>

    /**
     * The id is a String, unlike the Int ids of setNotiIsRead.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/notice/readPopups")
    suspend fun readPopups(@Field("id") id: String): BaseResponse<Any>


    /**
     * Sends iotId, uid and imei together in one form body, and the reply is untyped.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/devP2p/saveIotId")
    suspend fun saveIotId(
        @Field("iotId") iotId: String,
        @Field("uid") uid: Int,
        @Field("imei") imei: String
    ): BaseResponse<Any>


    /**
     * The Kotlin parameter names differ from the wire keys: did is sent as "id" and jetLag is sent
     * as "days".
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/cycleImages")
    suspend fun cycleImages(
        @Field("id") did: String,
        @Field("days") jetLag: String
    ): BaseResponse<Any>


    /**
     * Takes pageSize plus an imgId field, with no pageNow. Every optional filter defaults to an
     * empty string, which is still sent as an empty field rather than left out.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/listDeviceImage")
    suspend fun getListUserDeviceImage(
        @Field("did") did: String,
        @Field("pageSize") pageSize: Int,
        @Field("imgId") imgId: String = "",
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
        @Field("jetLag") jetLag: String,
        @Field("tagIds") tagIds: String = "",
        @Field("aniIds") aniIds: String = "",
        @Field("mediaType") mediaType: String = "",
        @Field("language") language: String = "",
    ): BaseListResponse<MutableList<UserDeviceImage>>


    /**
     * Mirrors getListUserDeviceImage but has no filters for animal, media type or language. tagIds
     * has no default here, so every caller must pass it.
     */
    @FormUrlEncoded
    @POST("/DeviceConsumer/device/getShareCamImgList")
    suspend fun getListUserDeviceImageForShare(
        @Field("did") did: String,
        @Field("pageSize") pageSize: Int,
        @Field("imgId") imgId: String = "",
        @Field("startTime") startTime: String = "",
        @Field("endTime") endTime: String = "",
        @Field("jetLag") jetLag: String,
        @Field("tagIds") tagIds: String,
    ): BaseListResponse<MutableList<UserDeviceImage>>



}
