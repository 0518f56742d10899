/*
 * Wraps calls to deviceService in suspend functions that run on Dispatchers.IO and turn several
 * server replies into one result for the screens. Each call is started with async and awaited at
 * once, so the requests in a method run one after another, never in parallel. Most methods build
 * their own BaseResponse and copy statu, errCode and msg from the replies, so the last reply
 * copied decides what the caller sees. The user ID is read from MyPreference, and getGallery also
 * reads LocalDataManger.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.repository.request

import android.text.TextUtils
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.entity.QueryNotiByTypeBean
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.local.LocalDataManger
import com.jalvotec.systemtrailcamera.util.Constant
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull

class HttpRequestManger {
    /**
     * Loads notifications of type "25" and then "26", and returns the read ones (isRead == 1).
     * Type "26" is merged in only when both requests succeed. If "25" fails, the result is an
     * empty list. If only "26" fails, just the "25" items are filtered.
     */
    suspend fun shareCameraTip() :  List<QueryNotiByTypeBean>? = withContext(Dispatchers.IO){
        val result1 = async { deviceService.queryNotiByType("25") }
        val result1Bean = result1.await()
        val result2 =  async { deviceService.queryNotiByType("26") }
        val result2Bean = result2.await()
        if (result1Bean.isSuccess) {
            if (result2Bean.isSuccess) {
                // Null contents are swapped for empty lists so that addAll below always gets a
                // non-null list.
                result1Bean.content = if (result1Bean.content != null) result1Bean.content else ArrayList(0)
                result2Bean.content = if (result2Bean.content != null) result2Bean.content else ArrayList(0)
                if (result1Bean.content != null) result1Bean.content.addAll(result2Bean.content)
            }
            if (result1Bean.content != null) {
                // filter returns a new list, and this list is the method's result.
                // result1Bean.content itself keeps its unread entries.
                result1Bean.content.filter { t -> t.isRead == 1 }
            } else result1Bean.content
        }
        else
            ArrayList<QueryNotiByTypeBean>()

    }

    /**
     * Builds one filter bean from three requests in order: cameras, tags and animals. A list stays
     * empty when its request fails.
     */
    suspend fun  getAiCloudFilter() : BaseResponse<AiCloudFilterBean> = withContext(Dispatchers.IO) {
        val baseResponse: BaseResponse<AiCloudFilterBean> = BaseResponse<AiCloudFilterBean>();
        val aiCloudFilterBean : AiCloudFilterBean = AiCloudFilterBean()
        val result =async {  deviceService.queryDeviceListForPC(DateUtil.getLocalTimeOffset().toString(), "2") }.await()
        baseResponse.content = aiCloudFilterBean
        aiCloudFilterBean.cameraList = ArrayList()
        aiCloudFilterBean.adviseTagList = ArrayList()
        aiCloudFilterBean.cameraList = ArrayList()

        //相机
        baseResponse.msg = result.msg
        baseResponse.errCode = result.errCode
        baseResponse.statu = result.statu
        if (result.isSuccess) {
            if (isNotNull(result.content))
               aiCloudFilterBean.cameraList = result.content.toMutableList()

        } else if (result.errCode != ErrorMsg.ERROR_DEVICE_LIST_IS_EMPTY) {
         return@withContext baseResponse
        }

        //标签
        val result1 = async { deviceService.getTagList(MyPreference.getInstance().userID.toString()) }.await()
        // From here on, the tag reply's status replaces the camera reply's status.
        baseResponse.msg = result1.msg
        baseResponse.errCode = result1.errCode
        baseResponse.statu = result1.statu
        if (result1.isSuccess) {
            for (tabHead in result1.content ?: emptyList()) {
                // Tags with tagType 1 go to adviseTagList. Any other tagType, including 0, goes to
                // myTagList.
                if (tabHead.tagType == 1) {
                    aiCloudFilterBean.adviseTagList.add(tabHead)
                } else {
                    aiCloudFilterBean.myTagList.add(tabHead)
                }
            }
        }

        //动物
        val result2 = async { deviceService.getImgAnimalList(MyPreference.getInstance().getUserID().toString()) }.await()
        baseResponse.msg = result1.msg
        baseResponse.errCode = result1.errCode
        baseResponse.statu = result1.statu
        // The animal list is replaced only when the request succeeds and the content is not null.
        if (result2.isSuccess){
         result2.content?.let { aiCloudFilterBean.animaBeanList = it.toMutableList() }
        }

        return@withContext baseResponse

    }

    /**
     * Wraps the balance reply in an HdBean. On failure, content stays null, and the caller must
     * check statu and errCode.
     */
    suspend fun getHdBean() : BaseResponse<HdBean?> = withContext(Dispatchers.IO){
        val response = BaseResponse<HdBean?>()
        val result  =async { deviceService.queryBalance(MyPreference.getInstance().userID.toString()) }.await()
        response.statu = result.statu
        response.errCode = result.errCode
        response.msg = result.msg
        if (result.isSuccess){
            response.content = HdBean(balance = result.content!!, null,null)
        }
        return@withContext response
    }

    /**
     * Returns the local gallery types with two server-backed entries inserted at positions 1 and
     * 2: HD photos and HD videos.
     */
    suspend fun getGallery() : List<HxgalleryType> = withContext(Dispatchers.IO){
        val list = ArrayList<HxgalleryType>()
        async { LocalDataManger.instance.findAllHxGalleryType() }.await()
            .apply { list.addAll(this) }
        val hxgalleryType = HxgalleryType()
        val instance = MyApplication.getInstance()
        val result = async {  deviceService.getAppointSuccess(1,
            1, DateUtil.getLocalTimeOffset().toString()) }.await()
        hxgalleryType.setName(instance.getString(R.string.file_list_hd_photo))
        hxgalleryType.pictureNumber = 0
        // This fixed id and the one for the video entry set these two synthetic entries apart from
        // the local ones.
        hxgalleryType.id = -10086
        if (result.isSuccess){
            result.content?.apply {
                // The count comes from countSize, not from the size of the content. The content is
                // only used to pick a cover image.
                hxgalleryType.pictureNumber = result.countSize
                if (size >  0){
                    // The cover is the first item's url, or its hdUrl when url is empty.
                    hxgalleryType.imagePath = if (TextUtils.isEmpty(this[0].url)) this[0].hdUrl else this[0].url
                }
            }
        }
        // add(1, …) needs at least one local type in the list, otherwise it throws
        // IndexOutOfBoundsException.
        list.add(1, hxgalleryType)

        val result1 =async {  deviceService.getAppointVideoSuccess(1, 1, DateUtil.getLocalTimeOffset().toString()) }.await()
        val hxgalleryType1 = HxgalleryType()
        hxgalleryType1.setName(instance.getString(R.string.a_pocket_hdvideo))
        hxgalleryType1.pictureNumber = 0
        hxgalleryType1.id = -10002
        if (result1.isSuccess){
            result1.content?.apply {
                hxgalleryType1.pictureNumber = result1.countSize
                if (size >  0){
                    // Unlike photos, the video cover has no hdUrl fallback.
                    hxgalleryType1.imagePath = this[0].url
                }
            }
        }
        list.add(2, hxgalleryType1)

        return@withContext list

    }



    /**
     * Splits the files into images and videos and sends each group as two comma-joined strings of
     * id and did. For example, images (id 4, did 9) and (id 6, did 9) give "4,6" and "9,9".
     */
    suspend fun setHd(list:List<UserDeviceImage>) : BaseResponse<Any> = withContext(Dispatchers.IO){
        val baseResponse  = BaseResponse<Any>()
        val imageIdSb = StringBuilder()
        val imageDidSb = StringBuilder()
        val videoIdSb = StringBuilder()
        val videoDidSb = StringBuilder()
        // file types 3, 7 and 5 are sent as videos, everything else as images
        list.forEach{ userDeviceImage ->
            if (userDeviceImage.fileType == 3 || userDeviceImage.fileType == 7 || userDeviceImage.fileType == 5) {
                if (videoIdSb.isEmpty()) {
                    videoIdSb.append(userDeviceImage.id)
                    videoDidSb.append(userDeviceImage.did)
                } else {
                    videoIdSb.append(",").append(userDeviceImage.id)
                    videoDidSb.append(",").append(userDeviceImage.did)
                }
            } else {
                if (imageIdSb.isEmpty()) {
                    imageIdSb.append(userDeviceImage.id)
                    imageDidSb.append(userDeviceImage.did)
                } else {
                    imageIdSb.append(",").append(userDeviceImage.id)
                    imageDidSb.append(",").append(userDeviceImage.did)
                }
            }
        }
        // With no images selected, this preset with statu "0" is what isSuccess checks before the
        // video request.
        var response  = BaseResponse<Any>()
        response.statu = "0"

        if (imageDidSb.isNotEmpty()){
            response  = async {  deviceService.sethdImg(imageDidSb.toString(), imageIdSb.toString()) }.await()
            baseResponse.statu = response.statu
            baseResponse.errCode = response.errCode
            baseResponse.msg = response.msg
        }

        // Videos are sent only after the image step succeeds. If the image request fails, the
        // videos are skipped and its error is returned. An empty list returns baseResponse with
        // nothing set.
        if (response.isSuccess && videoDidSb.isNotEmpty()){
            val response1 = async {  deviceService.setVideo(videoDidSb.toString(), videoIdSb.toString())}.await()
            baseResponse.statu = response1.statu
            baseResponse.errCode = response1.errCode
            baseResponse.msg = response1.msg
        }

        return@withContext baseResponse

    }


    /**
     * Returns the server reply as it is, without copying any fields.
     */
    suspend fun getHdIntroduceUrl() : BaseResponse<String> = withContext(Dispatchers.IO){
        val response = async { deviceService.getCameraDownload(Constant.APP_TYPE.toString()) }.await()
        return@withContext response
    }
}
