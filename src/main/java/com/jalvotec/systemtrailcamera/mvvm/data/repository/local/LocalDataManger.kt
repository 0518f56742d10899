/*
 * Keeps the local database's cloud-shared cameras and gallery albums in step with server results,
 * and builds list data for screens. Cloud lists of CameraBean go through updateCameraIsExist and
 * deleteInvalidCamera. Both keep only entries with shareType 2, then write or remove matching
 * Camera rows through CameraService. The album and camera queries read the current user ID from
 * MyPreference on each call, then fill picture counts and last image paths into the objects they
 * return. Only the suspend album query moves its work to the IO dispatcher.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.repository.local

import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig
import com.jalvotec.systemtrailcamera.database.CameraService
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.entity.Camera
import com.jalvotec.systemtrailcamera.entity.CameraExtend
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.util.MyPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.appContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocalDataManger private constructor() {

    companion object {
        /**
         * Lazy with SYNCHRONIZED builds the single instance on first access, even when several
         * threads ask for it at once.
         */
        val instance: LocalDataManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalDataManger()
        }
    }

    //更新云端设备的isEixtsts字段数据
    fun updateCameraIsExist(list: List<CameraBean>?) {
        // A null list is ignored. Each shareType 2 bean becomes a Camera tagged with the current
        // user, the LoginCamera flag and sysOrLocal 1, and is passed on its own to
        // updateCameraIsExists. xvalue is stored as latitude and yvalue as longitude, both as
        // strings.
        if (list != null) {
            val systemCamera = list.filter {
                it.shareType == 2
            }
            for (cameraBean in systemCamera) {
                val systemCamera = Camera()
                systemCamera.serial = cameraBean.serial
                systemCamera.uid = MyPreference.getInstance().userID
                systemCamera.uflag = Camera.LoginCamera
                systemCamera.latitude = cameraBean.xvalue.toString()
                systemCamera.longitude = cameraBean.yvalue.toString()
                systemCamera.nickName = cameraBean.pointname
                systemCamera.phoneNumber = cameraBean.deviceMobile
                systemCamera.sysOrLocal = 1
                CameraService.getInstance(appContext)
                    .updateCameraIsExists(systemCamera)
            }
        }
    }

    //删除不存在的的设备数据及文件
    fun deleteInvalidCamera(data:List<CameraBean>?){
        // A null input returns before any lookup, so nothing is deleted. A non-null list with no
        // shareType 2 entries clears every local system camera of the user.
        val systemCameras = data?.filter { it.shareType == 2 } ?: return
        val cameraList = CameraService.getInstance(appContext).findAllSystemCamera(MyPreference.getInstance().userID)
        val deleteSerialList: MutableList<String> = ArrayList()
        if (systemCameras.isEmpty()) {
            //用户没有系统设备,则删除本地所有系统设备
            for (camera in cameraList) {
                deleteSerialList.add(camera.serial)
            }
        } else {
            //删除数据库中有的但网络未返回的设备
            if (cameraList.size <= systemCameras.size)return
            for (camera in cameraList) {
                // Serials are compared one by one, so each local camera is checked against the
                // whole remote list.
                val matchSerial = systemCameras.any {
                    camera.serial == it.serial
                }
                if (!matchSerial) {
                    deleteSerialList.add(camera.serial)
                }
            }

        }
        // The delete call is made even when deleteSerialList is empty.
        CameraService.getInstance(appContext)
            .deleteNotExistsSystemCamera(deleteSerialList)
    }

    /**
     * Runs on Dispatchers.IO, so the database queries leave the caller's thread.
     */
    suspend fun findAllHxGalleryType(): MutableList<HxgalleryType> = withContext(Dispatchers.IO) {
        // 获取 HxgalleryTypeService 的实例，并查询所有的 HxgalleryType 类型
        val hxGalleryTypeService = HxgalleryTypeService.getInstance(appContext)
        val userId = MyPreference.getInstance().userID
        val list:MutableList<HxgalleryType> = hxGalleryTypeService.findAllHxgalleryType(userId)

        list.forEach {
            // 全彩夜拍相册按名称查找类型ID，其余相册由AiTaskConfig解析
            val typeId: Int = if (it.name == "Full-Color Night Photos") {
                hxGalleryTypeService.findTypeIdByName(userId,it.name)
            } else {
                AiTaskConfig.resolveAlbumTypeId(it.name, it.id)
            }
            val count = hxGalleryTypeService.getSystemPictureNumber(userId, typeId)
            // When the count is zero, imagePath keeps whatever was loaded; only pictureNumber is
            // reset.
            if (count > 0) {
                it.pictureNumber = count
                it.imagePath = hxGalleryTypeService.getSystemPictureLastUrl(userId, typeId)
            } else {
                it.pictureNumber = 0
            }
        }

        return@withContext list
    }

    /**
     * Runs on the caller's thread. Unlike the suspend version, it passes each album's own id
     * straight in as the type ID.
     */
    fun findAllHxGalleryTypeOnMain():MutableList<HxgalleryType>{
        val hxGalleryTypeService = HxgalleryTypeService.getInstance(appContext)
        val userId = MyPreference.getInstance().userID
        val list:MutableList<HxgalleryType> = hxGalleryTypeService.findAllHxgalleryType(userId)
        list.forEach {
            val count = hxGalleryTypeService.getSystemPictureNumber(userId, it.id)
            if (count > 0) {
                it.pictureNumber = count
                it.imagePath = hxGalleryTypeService.getSystemPictureLastUrl(userId, it.id)
            } else {
                it.pictureNumber = 0
            }
        }

        // 移除AI任务相册
        list.removeAll { AiTaskConfig.isAiTaskAlbumName(it.name) }

        return list
    }

    //-----------------------------------CameraGallery--------------------------------------------------------

    //获取所有系统设备
    suspend fun findAllSystemCamera(): MutableList<CameraExtend> = suspendCoroutine { continuation ->
        val result = mutableListOf<CameraExtend>()
        val systemCameraList =
            CameraService.getInstance(MyApplication.getInstance())
                .findAllSystemCamera(MyPreference.getInstance().userID)
        systemCameraList.forEach { systemCamera ->
            val cameraExtend = CameraExtend().apply {
                id = systemCamera.id
                phoneNumber = systemCamera.phoneNumber
                nickName = systemCamera.nickName
                latitude = systemCamera.latitude
                longitude = systemCamera.longitude
                serial = systemCamera.serial
                uid = systemCamera.uid
                sysOrLocal = systemCamera.sysOrLocal
                uflag = systemCamera.uflag
                mid = systemCamera.mid
            }
            // 查找设备图片数量和最后一张图片路径
            val cameraPictureList = CameraService.getInstance(MyApplication.getInstance())
                .findCameraImage(systemCamera.serial)
            // The first entry of cameraPictureList supplies imagePath, so which image is shown
            // depends on the order findCameraImage returns.
            if (cameraPictureList.isNotEmpty()) {
                cameraExtend.cameraPictureSize = cameraPictureList.size
                cameraExtend.imagePath = cameraPictureList[0].imagePath
            } else {
                cameraExtend.cameraPictureSize = 0
            }
            result.add(cameraExtend)
        }
        continuation.resume(result)
    }

}
