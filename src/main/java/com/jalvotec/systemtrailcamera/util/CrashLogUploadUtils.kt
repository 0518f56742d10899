/*
 * Uploads cached crash log files to the backend when a server-side switch allows it. checkAndLoad
 * runs on the main scope and asks the log-switch endpoint on the IO dispatcher. Only when that
 * response succeeds with content 1 does it walk the files in the cache "log" folder. Each file
 * goes through uploadFile, which posts it as multipart with the user id and token, then registers
 * the returned path with saveLog. A file is deleted only when both calls succeed, and any
 * exception is caught and printed, which ends the remaining uploads for that run.
 */
package com.jalvotec.systemtrailcamera.util

import android.os.Build
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.app.network.userService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

class CrashLogUploadUtils {
    companion object {
        fun checkAndLoad() {
            MainScope().launch {
                try {
                    //首先向后台请求日志开关,是否启用日志上传
                    val logResponse = withContext(Dispatchers.IO) {
                        // Copies the fields of the switch response into a fresh BaseResponse<Int>
                        // so the result leaves withContext as one object.
                        BaseResponse<Int>().apply {
                            val response =
                                async { userService.logIsEnable(MyPreference.getInstance().userID.toString()) }
                                    .await()
                            msg = response.msg
                            statu = response.statu
                            errCode = response.errCode
                            content = response.content
                        }
                    }
                    // Any content other than 1, or a failed request, only logs that the switch is
                    // off.
                    if (logResponse.isSuccess && logResponse.content == 1) {
                        withContext(Dispatchers.IO) {
                            //日志开关开启，就开始准备日志文件并上传。
                            val crashLogFileParentFile =
                                File(MyApplication.getInstance().cacheDir.absolutePath + "/log")
                            val logFiles = crashLogFileParentFile.listFiles()
                            // listFiles returns null when the folder is missing or unreadable, so
                            // both null and an empty array end the upload step.
                            if (null == logFiles || logFiles.isEmpty()) {
                                Timber.tag("yedona").d("没有日志文件，")
                                return@withContext
                            }
                            Timber.tag("yedona").d("存在未上传的Crash日志,数量:" + logFiles.size)
                            // Files go up one at a time because each async is awaited before the
                            // next starts. A file whose upload returns false stays in the folder
                            // for a later call.
                            for (i in logFiles.indices) {
                                //上传每个文件。
                                val uploadResult = async { uploadFile(logFiles[i]) }.await()
                                Timber.tag("yedona").d("发送crash日志失败：" + if (uploadResult) "成功" else "失败")
                                if (uploadResult) {
                                    // The delete result is only logged, so a file that cannot be
                                    // deleted is sent again on the next run.
                                    val isSuccess = logFiles[i].delete()
                                    Timber.tag("yedona")
                                        .d("上传完毕，删除日志文件:" + logFiles[i].absolutePath + "，删除" + if (isSuccess) "成功" else "失败")
                                }
                            }
                        }
                    } else {
                        Timber.tag("yedona").d("日志开关没有打开")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Returns true only when uploadLog succeeds with a non-empty path and saveLog then
         * succeeds. Every other case falls through to false.
         */
        private suspend fun uploadFile(logFile: File): Boolean = withContext(Dispatchers.IO) {
            val parts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
            // The endpoint receives the form fields logFile, uid and userToken, with the file body
            // sent as text/plain.
            val filePart = MultipartBody.Part.createFormData(
                "logFile",
                logFile.name,
                RequestBody.create(MediaType.parse("text/plain"), logFile)
            )
            parts.add(filePart)
            val uidParts: MultipartBody.Part = MultipartBody.Part.createFormData(
                "uid",
                MyPreference.getInstance().userID.toString()
            )
            parts.add(uidParts)
            val toKenPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "userToken",
                MyPreference.getInstance().userToken.toString()
            )
            parts.add(toKenPart)
            val filePath =
                async { userService.uploadLog(parts.toMutableList<MultipartBody.Part?>()) }.await()

            // An empty content string counts as failure even when isSuccess is true, so saveLog is
            // never called without a path.
            if (!filePath.isSuccess || filePath.content.isEmpty()) {
                Timber.tag("yedona").d("上传失败或路径为空：${filePath.content}")
            } else {
                Timber.tag("yedona").d("上传成功：${filePath.content}")
                val saveResponse =
                    async {
                        // Registers the uploaded path together with the app type, a fixed version
                        // string, the current time in milliseconds, the file name, the device
                        // model and the SDK level, all passed as strings.
                        userService.saveLog(
                            Constant.APP_TYPE.toString(),
                            "3.8.0",
                            System.currentTimeMillis().toString(),
                            logFile.name,
                            "0",
                            filePath.content,
                            Build.MODEL,
                            Build.VERSION.SDK_INT.toString(),
                            "1"
                        )
                    }.await()
                return@withContext saveResponse.isSuccess
            }
            return@withContext false
        }
    }
}
