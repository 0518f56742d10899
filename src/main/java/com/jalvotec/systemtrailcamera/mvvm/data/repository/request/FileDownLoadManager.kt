/*
 * Downloads camera pictures and videos over OkHttp into a cache folder, then either publishes them
 * to shared storage for sharing or records them in the local gallery database. shareDownload and
 * download both switch to the IO dispatcher, loop over the UserDeviceImage entries, and call the
 * blocking downFile once per file; when downFile returns false, that entry is skipped. download
 * passes each saved picture to insertDataToDB, and each saved thumbnail-and-video pair to
 * bindVideoFile; both write one HxgalleryImage per id in typeId. All files go into localRootPath,
 * named after the last URL path segment, so two URLs ending in the same name overwrite each other.
 */
package com.jalvotec.systemtrailcamera.mvvm.data.repository.request

import android.net.Uri
import android.text.TextUtils
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.MyPreference
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.demo.app.ext.LogGsonString
import okhttp3.Request

class FileDownLoadManager {
    /**
     * Cache subfolder ending in a separator, so callers append a bare file name directly.
     */
    val localRootPath =
        appContext.cacheDir.absolutePath + File.separator + "cameraImg" + File.separator;

    /**
     * 批量分享下载
     */
    suspend fun shareDownload(userDeviceImage: List<UserDeviceImage>): List<Uri> {
        // Runs on Dispatchers.IO because downFile blocks on call.execute().
        return withContext(Dispatchers.IO) {
            val imageUris = mutableListOf<Uri>()
            userDeviceImage.forEach { bean ->
                if (bean.isvideo == 0)//图片逻辑，下载图片
                {
                    var url: String = bean.url
                    // Here hdUrl is chosen only when fileType is 1; download instead prefers hdUrl
                    // whenever it is non-empty.
                    if (bean.fileType == 1) {
                        url = bean.hdUrl
                    }
                    //判空
                    if (!TextUtils.isEmpty(url)) {
                        //图片文件保存路径
                        val picPath = localRootPath + url.substring(url.lastIndexOf("/") + 1)
                        // Only a successful download is published.
                        if (downFile(url, File(picPath))) {
                            // The returned Uri points at the public copy, not the cache file.
                            val picUri = FileUtilsAndroid29.saveFile2Public(File(picPath))
                            imageUris.add(picUri)
                        }
                    }
                } else { //视频逻辑，下载视频
                    //视频文件保存路径
                    val picPath =
                        localRootPath + bean.hdUrl.substring(bean.hdUrl.lastIndexOf("/") + 1)
                    //下载视频文件
                    if (downFile(bean.hdUrl, File(picPath))) {
                        //保存视频文件
                        val picUri = FileUtilsAndroid29.saveFile2Public(File(picPath))
                        // Videos are not checked for an empty hdUrl; each one downloaded adds
                        // one Uri here.
                        imageUris.add(picUri)
                    }
                }
            }
            // The Uris keep input order, minus entries with an empty URL or a failed download.
            imageUris
        }

    }

    /**
     * 下载 分享批量下载和加入批量下载可单独列出来封一套方法
     */
    suspend fun download(userDeviceImage: List<UserDeviceImage>, typeId: List<Int>) {
        return withContext(Dispatchers.IO) {
            userDeviceImage.forEach { bean ->
                //这边可以做进行下一步插入sql,并判断是否有视频文件
                if (bean.isvideo == 0)//图片逻辑，下载图片
                {
                    //注意本app有高清图片概念，测试之前确保下载的是高清图片
                    var url: String = bean.url
                    // Example: url "a/x.jpg" with hdUrl "" keeps "a/x.jpg"; any non-empty hdUrl
                    // replaces it whatever fileType is.
                    if (!TextUtils.isEmpty(bean.hdUrl)) {
                        url = bean.hdUrl
                    }
                    LogGsonString("是图片，下载地址：${url}")
                    //判空
                    if (!TextUtils.isEmpty(url)) {
                        //图片文件保存路径
                        val picPath = localRootPath + url.substring(url.lastIndexOf("/") + 1)
                        // The picture is recorded only after its download succeeds.
                        if (downFile(url, File(picPath))) {
                            insertDataToDB(typeId, picPath, bean)
                        }
                    }
                } else { //视频逻辑，下载视频缩略图和视频
                    // Logs both remote URLs before the thumbnail and video are downloaded in turn.
                    LogGsonString("是视频，图片下载地址为${bean.url},视频下载地址为${bean.hdUrl}")
                    //图片文件保存路径
                    val picPath = localRootPath + bean.url.substring(bean.url.lastIndexOf("/") + 1)
                    //视频文件保存路径
                    val videoPath =
                        localRootPath + bean.hdUrl.substring(bean.hdUrl.lastIndexOf("/") + 1)
                    //下载图片文件
                    val picSaved = downFile(bean.url, File(picPath))
                    //下载视频文件
                    val videoSaved = downFile(bean.hdUrl, File(videoPath))
                    // Logs the two local cache paths the files were written to.
                    LogGsonString("是视频，图片下载地址为${picPath},视频下载地址为${videoPath}")
                    //保存视频文件
                    if (picSaved && videoSaved) {
                        // Nothing is recorded unless both files arrive; a file that did download
                        // stays in the cache.
                        bindVideoFile(typeId, picPath, videoPath, bean)
                    }
                }
            }
        }
    }

    /**
     * 下载文件并保存
     * @param url String
     * @param saveFile File
     * @return Boolean
     */
    fun downFile(url: String, saveFile: File): Boolean {
        // An invalid URL makes Request.Builder throw, and a network failure makes execute() throw
        // IOException; either one leaves the calling loop and skips the remaining entries.
        var request: Request = Request.Builder().url(url).build();
        var call = NetworkApi.INSTANCE.okHttpClient.newCall(request);
        //执行okhttp
        var response = call.execute()
        //判断状态返回true
        if (response.isSuccessful) {
            // len holds the byte count of each read, used to write only the bytes actually filled.
            var len = 0;
            var buf = ByteArray(2048)
            var iStream: InputStream? = null
            var fStream: FileOutputStream
            // With no response body, iStream is null.
            iStream = response.body()?.byteStream()
            //创建下载文件的相关文件
            saveFile.mkdirs()
            //确定已存在进行删除
            if (saveFile.exists())
                // mkdirs creates the parent folders but also a directory at the file's own path;
                // deleting it removes that empty directory and any old file before writing.
                saveFile.delete()
            fStream = saveFile.outputStream()
            // read returns -1 at end of stream; a 5000-byte body is copied as 2048, 2048 and 904
            // bytes.
            while (iStream?.read(buf)
                    .apply { len = this ?: 0 } != -1)
                fStream.write(buf, 0, len);

            fStream.flush()
            //必须关闭释放才能读取完全
            iStream?.close()
            //保证下载文件完整
            fStream.close()
            // true means the body was fully copied into saveFile.
            return true;
        }
        //失败
        return false;
    }

    /**
     * 入库操作
     */
    private fun insertDataToDB(
        typeId: List<Int>,
        picturePath: String,
        bean: UserDeviceImage
    ) {
        //可能为多个相册
        var hxgalleryImages: MutableList<HxgalleryImage> = mutableListOf()
        // One Date is taken, so every record from this call gets the same day and time.
        var date = Date()
        // 保存到公用目录
        if (MyPreference.getInstance().isSaveImg) {
            // The public copy depends on the isSaveImg preference; the database always stores the
            // cache path.
            FileUtilsAndroid29.saveFile2Public(File(picturePath))
        }
        //For循环,注意这边可能遇到typeId为多个的情况
        for (long in typeId) {
            var tempTypeId = long
            //先定义一个HxgalleryImage，往其属性设置值
            var hxgalleryImage = HxgalleryImage()
            // Day and time are stored as separate strings, e.g. "2024-01-05" and "14:03:09".
            var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            var simpleTimeFormat = SimpleDateFormat("HH:mm:ss")
            hxgalleryImage.day = simpleDateFormat.format(date)
            hxgalleryImage.time = simpleTimeFormat.format(date)
            hxgalleryImage.imagePath = picturePath
            hxgalleryImage.uid = MyPreference.getInstance().userID
            hxgalleryImage.typeId = tempTypeId.toInt()
            // Falls back to the current camera's serial when the item has no dserial.
            hxgalleryImage.serial =
                if (TextUtils.isEmpty(bean.dserial)) CameraManageCurrentCameraMsg.getInstance().serial else bean.dserial
            hxgalleryImage.isHighflag = bean.high_flag
            hxgalleryImage.fileType = bean.fileType
            // The list grows each iteration; only the new record is inserted each time.
            hxgalleryImages.add(hxgalleryImage)
            //往数据库插入
            HxgalleryImageService.getInstance().insert(mutableListOf(hxgalleryImage))
        }
    }

    /**
     * 视频文件绑定进入图片列表
     * @param typeId List<Int>
     * @param picPath String
     * @param videoPath String
     * @param bean UserDeviceImage
     */
    private fun bindVideoFile(
        typeId: List<Int>,
        picPath: String,
        videoPath: String,
        bean: UserDeviceImage
    ) {
        // A single timestamp is shared by all records written for this video.
        var date = Date()
        // 保存到公用目录
        if (MyPreference.getInstance().isSaveImg) {
            // Only the video goes to public storage; the thumbnail stays in the cache.
            FileUtilsAndroid29.saveFile2Public(File(videoPath))
        }
        //For循环,注意这边可能遇到typeId多个的情况
        for (long in typeId) {
            var tempTypeId = long
            var hxgalleryImage = HxgalleryImage()
            var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            var simpleTimeFormat = SimpleDateFormat("HH:mm:ss")
            hxgalleryImage.day = simpleDateFormat.format(date)
            hxgalleryImage.time = simpleTimeFormat.format(date)
            hxgalleryImage.imagePath = picPath
            hxgalleryImage.uid = MyPreference.getInstance().userID
            hxgalleryImage.typeId = tempTypeId.toInt()
            hxgalleryImage.serial =
                if (TextUtils.isEmpty(bean.dserial)) CameraManageCurrentCameraMsg.getInstance().serial else bean.dserial
            // The record keeps the thumbnail as imagePath and adds the video path beside it.
            hxgalleryImage.isVideo = 1
            hxgalleryImage.videoFile = videoPath
            hxgalleryImage.isHighflag = bean.high_flag
            hxgalleryImage.fileType = bean.fileType
            //修改图片数据的视频文件字段
            HxgalleryImageService.getInstance().bindVideoFile(hxgalleryImage)
        }
    }
}
