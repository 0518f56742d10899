/*
 * Colorizes a night image for one task and files the result in the gallery. initModel copies a
 * model from assets into the cache and builds the colorizer on a background thread.
 * processNightTask downloads the task image and skips colour frames when dayNight is 0. It then
 * colorizes the image and passes the decoded output to saveNightImage, which stores it and adds a
 * gallery record. imageColorize stays null until that thread finishes, so colorizeImage does
 * nothing before then, and temporary files are deleted on every exit of processNightTask.
 */
package com.jalvotec.systemtrailcamera.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.text.TextUtils
import com.module.ainightimage.MnnImageColorize
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity
import com.jalvotec.systemtrailcamera.mvvm.data.repository.request.fileDownLoadManager
import com.jalvotec.systemtrailcamera.util.AssetsUtils
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.MyPreference
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

object AiNightImage {

    /**
     * Null until the initModel thread constructs it, and stays null if construction throws.
     */
    var imageColorize: MnnImageColorize? = null
    /**
     * Written in initModel before the colorizer is created, then passed with every colorize call.
     */
    private var modelPath: String =""

    fun initModel(context: Context) {
        // The work runs on a new thread, so this returns before the model is ready, and only the
        // log marks completion.
        Thread {
            Timber.d("initModel AI NightImage start")
            modelPath = context.cacheDir.absolutePath + File.separator + "ysqc_new.mnn"
            // 复制相应文件
            if (!File(modelPath).exists()) {
                // The copy runs only when no cached file exists, so an existing file is reused as
                // is.
                AssetsUtils.copyFileFromAsset(
                    context,
                    "ysqc_new.mnn",
                    modelPath
                )
            }
            // Catching Throwable means a failing constructor, including an Error, leaves
            // imageColorize null instead of ending the thread with an exception.
            try {
                imageColorize = MnnImageColorize()
            } catch (e: Throwable) {
                Timber.e("initModel AI NightImage 失败 $e")
            } finally {
                Timber.d("initModel AI NightImage end")
            }
        }.start()
    }

    fun colorizeImage(inputPath: String, outPath: String) {
        // When the model is not ready this does nothing, and the caller finds out only by reading
        // outPath.
        imageColorize?.colorizeImage(inputPath, outPath, modelPath)
    }

    fun releaseModel() {
        imageColorize?.releaseModel()
    }

    /**
     * Returns true only when the colorized image was stored in the gallery. A failed download, a
     * skipped colour image, missing output or any thrown error gives false.
     */
    fun processNightTask(srTaskEntity: SrTaskEntity): Boolean {
        val cacheRoot = MyApplication.getInstance().applicationContext.externalCacheDir
            ?: MyApplication.getInstance().applicationContext.cacheDir
        // For example, "a/b/IMG_01.JPG?x=1" gives "IMG_01", so the temp files become
        // IMG_01_night_source.jpg and IMG_01_night_result.jpg, and tasks with the same base name
        // share them.
        val safeName = normalizeBaseName(srTaskEntity.fileName)
        val sourceFile = File(cacheRoot, "${safeName}_night_source.jpg")
        val resultFile = File(cacheRoot, "${safeName}_night_result.jpg")
        return try {
            val downloadOk = fileDownLoadManager.downFile(srTaskEntity.fileUrl, sourceFile)
            if (!downloadOk) {
                Timber.e("AI Night Image 下载原图失败: ${srTaskEntity.fileUrl}")
                // Early returns inside try still run the finally block, so the temp files are
                // removed here too.
                return false
            }
            // The colour check applies only when dayNight is 0, and every other value goes
            // straight to the colorizer.
            if (srTaskEntity.dayNight == 0 && ColorHelper.isColorImage(sourceFile.absolutePath)) {
                Timber.d("AI Night Image 跳过彩色图片: ${srTaskEntity.fileName}")
                return false
            }
            val startTime = SystemClock.elapsedRealtime()
            colorizeImage(sourceFile.absolutePath, resultFile.absolutePath)
            // Decoding the output confirms that the colorizer actually wrote an image.
            val bitmap = BitmapFactory.decodeFile(resultFile.absolutePath)
            if (bitmap == null) {
                Timber.e("AI Night Image 输出图片为空: ${resultFile.absolutePath}")
                return false
            }
            val saved = saveNightImage(bitmap, srTaskEntity)
            Timber.d("AI Task FCN 耗时 ${SystemClock.elapsedRealtime() - startTime}ms")
            saved
        } catch (e: Throwable) {
            Timber.e(e, "AI Night Image 处理失败")
            false
        } finally {
            // Both files are removed whatever the outcome, even when the result file was never
            // written.
            FileUtilsAndroid29.deleteFile(sourceFile.absolutePath)
            FileUtilsAndroid29.deleteFile(resultFile.absolutePath)
        }
    }

    /**
     * Writes the bitmap to storage, then inserts a gallery row under the user's gallery type, and
     * writes the extra FCN copy only after that. Once a uri exists, the bitmap is recycled before
     * every return.
     */
    private fun saveNightImage(bitmap: Bitmap, srTaskEntity: SrTaskEntity): Boolean {
        return try {
            val safeName = normalizeBaseName(srTaskEntity.fileName)
            val uri = FileUtilsAndroid29.bitmap2Uri(bitmap, "${safeName}_night_full_color")
                ?: return false
            val currentDate = Date()
            val image = HxgalleryImage()
            // Both formats use the default locale and time zone. day and time record the moment of
            // saving, not the capture time.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val timeFormat = SimpleDateFormat("HH:mm:ss")
            image.day = dateFormat.format(currentDate)
            image.time = timeFormat.format(currentDate)
            image.imagePath = uri.toString()
            val userId: Int = MyPreference.getInstance().userID
            val typeService = HxgalleryTypeService.getInstance()
            // The gallery type is found by this fixed name. If it is missing it is created and
            // looked up once more, and a non-positive id after that aborts the save.
            var galleryId = typeService.findTypeIdByName(userId, "Full-Color Night Photos")
            if (galleryId <= 0) {
                typeService.insertAINightPhotosGallery(userId)
                galleryId = typeService.findTypeIdByName(userId, "Full-Color Night Photos")
            }
            if (galleryId <= 0) {
                bitmap.recycle()
                return false
            }
            image.uid = userId
            image.typeId = galleryId
            // An empty task serial falls back to the serial of the currently selected camera.
            image.serial = if (TextUtils.isEmpty(srTaskEntity.serial)) {
                CameraManageCurrentCameraMsg.getInstance().serial
            } else {
                srTaskEntity.serial
            }
            image.isHighflag = srTaskEntity.highFlag
            image.fileType = srTaskEntity.fileType

            val result = HxgalleryImageService.getInstance()
                .insert(mutableListOf(image))

            if (result) {
                // The FCN copy depends on a successful insert, and its own outcome is not checked.
                FileUtilsAndroid29.saveAiResult(bitmap, "${safeName}_FCN.jpeg")
            }

            bitmap.recycle()
            result
        } catch (e: Throwable) {
            bitmap.recycle()
            Timber.e(e, "AI Night Image 保存失败")
            false
        }
    }

    private fun normalizeBaseName(fileName: String?): String {
        val baseName = fileName.orEmpty()
            .substringAfterLast('/')
            .substringAfterLast('\\')
            .substringBefore('?')
            .substringBefore('#')
        // Only the last extension is removed, and a name without a dot stays whole, so "x.tar.gz"
        // becomes "x.tar".
        return baseName.substringBeforeLast(".", baseName)
    }
}
