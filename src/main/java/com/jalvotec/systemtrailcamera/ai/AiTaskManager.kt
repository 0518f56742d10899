/*
 * Keeps a queue of AI tasks on image files and runs them one at a time on a single background
 * thread. Per the code's own comment, types 0 and 1 are super-resolution and type 2 is night
 * full-color. Insert methods skip files whose generated result already appears in the gallery
 * tables, then write task rows through LiveStreamRecordService. beginAiTask rebuilds the in-memory
 * queue from those rows and starts the head task, with isProcessing stopping a second chain from
 * starting. finishTask deletes the row, polls the head, notifies listeners on the main thread and
 * starts the next task.
 */
package com.jalvotec.systemtrailcamera.ai

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.util.MyPreference

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * 功能描述：ai任务管理器
 */
object AiTaskManager {
    /**
     * While isProcessing is true, the head of this queue is the running task, and finishTask
     * removes it with poll() once that task ends.
     */
    private val queue: Queue<SrTaskEntity> = ConcurrentLinkedQueue()
    /**
     * A copy-on-write set lets the notify loops iterate while other threads add or remove
     * listeners.
     */
    private val aiProcessingListeners: MutableSet<AiProcessingListener> = CopyOnWriteArraySet()

    /**
     * Lazily starts one HandlerThread, so every posted task runs in order on one looper; nothing
     * here ever quits that thread.
     */
    private val handler: Handler by lazy {
        val handlerThread = HandlerThread(
            "SrTaskManager"
        )
        handlerThread.start()
        Handler(handlerThread.looper)
    }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set by compareAndSet in beginAiTask so that only one processing chain runs; reset when
     * startAiTask finds the queue empty.
     */
    private val isProcessing = AtomicBoolean(false) //任务防止重复执行

    /**
     * Used as createTimeStamp for tasks pushed to the front; it is lower than any
     * System.currentTimeMillis value that createTaskEntity assigns.
     */
    private const val FRONT_TASK_TIMESTAMP = 0L
    /**
     * Appended to a source base name to spot generated results, e.g. "IMG1" matches a video result
     * named "IMG1_SR.mp4".
     */
    private const val SR_VIDEO_SUFFIX = "_SR"
    private const val NIGHT_FULL_COLOR_SUFFIX = "_night_full_color"

    /**
     * Returns a copy, so callers cannot change the live queue through it.
     */
    val taskQueue: List<SrTaskEntity>
        get() = queue.toMutableList()


    /**
     * 筛选需要超分且尚未生成结果的图片，写入任务表
     */
    fun insertSrTask(srlist: List<UserDeviceImage>) {
        val uid = MyPreference.getInstance().userID
        // Fetched once and reused for every image in the loop, rather than queried per image.
        val superHxgalleryImageList = HxgalleryImageService.getInstance().findSuperHxgalleryImage(uid)

        srlist.forEach { image ->
            if (!AiTaskConfig.shouldSupportSRHd(image)) {
                // Acts like continue: unsupported images are skipped and the loop goes on.
                return@forEach
            }
            val taskType = AiTaskConfig.resolveSrTaskType(image.isvideo)
            val needInsert = needInsertTask(image, taskType, superHxgalleryImageList)
            if (needInsert) {
                val srTaskEntity = createTaskEntity(image, uid, taskType)
                val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
                streamRecordService.insertOrUpdateSrTask(srTaskEntity, uid)
            }
        }
    }


    fun insertNightTask(task: UserDeviceImage?) {
        if (!AiTaskConfig.shouldSupportNightFullColor(task)) {
            return
        }

        val uid = MyPreference.getInstance().userID
        val nightImageList = HxgalleryImageService.getInstance().findNightHxgalleryImage(uid)
        // 2：夜视全彩
        val taskType = 2

        // The task is written only if no night result with the "_night_full_color" suffix already
        // matches its base name.
        if (needInsertTask(task!!, taskType, nightImageList)) {
            val srTaskEntity = createTaskEntity(task, uid, taskType)
            val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
            streamRecordService.insertOrUpdateSrTask(srTaskEntity, uid)
        }
    }


    fun findQueuedTask(fileName: String?, taskType: Int): SrTaskEntity? {
        if (fileName.isNullOrEmpty()) {
            return null
        }
        val uid = MyPreference.getInstance().userID
        val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
        // Passes 0 as the id argument, unlike queueSingleTaskToFront, which passes task.id.
        return streamRecordService.findSrTask(uid, 0, fileName, taskType)

    }

    /**
     * Fields of the result are (accepted, queueFull, existed, queueCount); every path fills
     * queueCount from the user's stored task rows.
     */
    fun queueSingleTaskToFront(task: UserDeviceImage, taskType: Int): AiTaskQueueResult {
        val uid = MyPreference.getInstance().userID
        val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
        val fileName = task.filename
        if (fileName.isNullOrEmpty()) {
            // A blank file name cannot be matched or stored, so all three flags are false.
            return AiTaskQueueResult(false, false, false, streamRecordService.findAllSrTask(uid).size)
        }
        if (hasGeneratedResult(task, taskType)) {
            // A result already exists, so nothing is queued, but existed is true.
            return AiTaskQueueResult(false, false, true, streamRecordService.findAllSrTask(uid).size)
        }

        var existingTask = streamRecordService.findSrTask(uid, task.id, fileName, taskType)
        if (existingTask == null) {
            // Falls back to adopting a legacy row when no exact match exists.
            existingTask = streamRecordService.adoptLegacySrTask(uid, task.id, fileName, taskType)
        }
        if (existingTask != null) {
            moveTaskToFront(existingTask)
            // Reports accepted whatever moveTaskToFront returns.
            return AiTaskQueueResult(true, false, true, streamRecordService.findAllSrTask(uid).size)
        }

        val currentSize = streamRecordService.findAllSrTask(uid).size
        val newQueueSize = currentSize + 1
        // The cap of 10 counts every stored row for the user, the running one included: with 9
        // rows the new one makes 10 and is accepted; with 10 rows, 11 > 10 returns queueFull with
        // count 10.
        if (newQueueSize > 10) {
            return AiTaskQueueResult(false, true, false, currentSize)
        }

        val srTaskEntity = createTaskEntity(task, uid, taskType)
        srTaskEntity.createTimeStamp = FRONT_TASK_TIMESTAMP
        streamRecordService.insertOrUpdateSrTask(srTaskEntity, uid)
        // The rebuild holds the queue lock, so it cannot interleave with the delete-and-poll in
        // finishTask.
        synchronized(queue) {
            val refreshedQueue = streamRecordService.findAllSrTask(uid)
            reorderQueueFromDb(refreshedQueue)
        }

        // The count is the one computed before the insert and is not read again.
        return AiTaskQueueResult(true, false, false, newQueueSize)
    }



    /**
     * 把任务放到队列最前面，成功后按数据库重新排列队列。
     */
    fun moveTaskToFront(task: SrTaskEntity): Boolean {
        val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
        val moved = streamRecordService.moveSrTaskToFront(
            task.uid,
            task.did,
            task.fileName,
            task.taskType,
            FRONT_TASK_TIMESTAMP
        )
        // The queue is re-synced only when the database update reports success.
        if (moved) {
            synchronized(queue) {
                val refreshedQueue = streamRecordService.findAllSrTask(task.uid)
                reorderQueueFromDb(refreshedQueue)
            }
        }
        return moved
    }

    fun beginAiTask() {
        val uid = MyPreference.getInstance().userID
        val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
        // The queue is always re-synced from the database, even while a task is running, so
        // calling this again only refreshes the order.
        synchronized(queue) {
            val allSrTask = streamRecordService.findAllSrTask(uid)
            reorderQueueFromDb(allSrTask)
        }
        if (queue.isEmpty()) {
            isProcessing.set(false)
            return
        }
        if (isProcessing.compareAndSet(false, true)) {
            startAiTask()
        }
    }

    /**
     * Runs on the caller's thread the first time, and afterwards on whichever thread calls
     * finishTask.
     */
    private fun startAiTask() {
        val srTaskEntity = queue.peek()
        if (srTaskEntity == null) {
            queue.clear()
            isProcessing.set(false)
            // The night model is released only once the queue has drained.
            AiNightImage.releaseModel()
            // Checks again because a task may have been queued between the peek and the flag
            // reset; without this it would wait for the next beginAiTask.
            if (queue.isNotEmpty() && isProcessing.compareAndSet(false , true)) {
                startAiTask()
            }
            return
        }

        // Set only on the in-memory entity; nothing here writes it back.
        srTaskEntity.taskStatus = 1
        doAiTask(srTaskEntity)
    }


    private fun doAiTask(srTaskEntity: SrTaskEntity) {
        // Listeners get the start event on the calling thread, not the main thread.
        notifyProcessStart(srTaskEntity)
        //后台线程执行任务
        handler.post {
            runCatching {
                // 0、1：超分；2：夜视全彩
                when (srTaskEntity.taskType) {
                    0,
                    1 -> {
                        Timber.d("AI Task 后台超分开始")
                        // finishTask runs only when aiSuper invokes its callback, and always as a
                        // success; only exceptions caught by runCatching turn this type into a
                        // failure.
                        StyleTransferNcnn.aiSuper(srTaskEntity) {
                            finishTask(srTaskEntity, true)
                        }
                    }
                    2 -> {
                        // Catches night-task failures here so they are reported as failed without
                        // reaching the outer runCatching.
                        try {
                            Timber.d("AI Task 夜视全彩开始")
                            finishTask(srTaskEntity, AiNightImage.processNightTask(srTaskEntity))
                        } catch (e: Throwable) {
                            Timber.e("AI Task 夜视全彩失败 $e")
                            finishTask(srTaskEntity, false)
                        }
                    }
                    else -> {
                        Timber.e("AI Task 未知任务类型: ${srTaskEntity.taskType}")
                        finishTask(srTaskEntity, false)
                    }
                }
            }.onFailure { throwable ->
                Timber.e(throwable, "AI Task 执行失败")
                finishTask(srTaskEntity, false)
            }
        }
    }


    fun setProgressListener(downloadListener: AiProcessingListener?) {
        // Replaces every listener with the given one; passing null removes them all.
        aiProcessingListeners.clear()
        if (downloadListener != null) aiProcessingListeners.add(downloadListener)
    }

    fun addProgressListener(downloadListener: AiProcessingListener?) {
        if (downloadListener != null) aiProcessingListeners.add(downloadListener)
    }

    fun removeProgressListener(downloadListener: AiProcessingListener?) {
        if (downloadListener != null) aiProcessingListeners.remove(downloadListener)
    }

    /**
     * @description 创建AI任务的表实体
     */
    private fun createTaskEntity(
        task: UserDeviceImage,
        uid: Int,
        taskType: Int
    ): SrTaskEntity {
        // Null serial and hdUrl become empty strings; a new task starts with status 0 and the
        // current time.
        return SrTaskEntity().apply {
            did = task.id
            deviceName = task.deviceName
            fileUrl = task.getDisplayUrl()
            serial = task.dserial ?: ""
            videoUrl = task.hdUrl ?: ""
            isVideo = task.isvideo
            fileType = task.fileType
            highFlag = task.high_flag
            taskStatus = 0
            createTimeStamp = System.currentTimeMillis()
            fileName = task.filename
            displayName = task.getDisplayName()
            this.uid = uid
            this.taskType = taskType
            dayNight = task.dayNight
        }
    }

    /**
     * A task is identified by did, fileName and taskType together.
     */
    private fun containsQueueTask(task: SrTaskEntity): Boolean {
        return queue.any {
            it.did == task.did && it.fileName == task.fileName && it.taskType == task.taskType
        }
    }

    private fun hasGeneratedResult(task: UserDeviceImage, taskType: Int): Boolean {
        val galleryImageList = when (taskType) {
            0, 1 ->
                HxgalleryImageService.getInstance().findSuperHxgalleryImage(MyPreference.getInstance().userID)
            2 ->
                HxgalleryImageService.getInstance().findNightHxgalleryImage(MyPreference.getInstance().userID)
            else -> null
        }
        // For an unknown type the list is null, needInsertTask returns true, so this reports no
        // result.
        return !needInsertTask(task, taskType, galleryImageList)
    }

    private fun needInsertTask(
        task: UserDeviceImage,
        taskType: Int,
        galleryImageList: List<HxgalleryImage>?
    ): Boolean {
        // With no gallery results or no usable file name, nothing can match, so a task is needed.
        if (galleryImageList.isNullOrEmpty()) {
            return true
        }

        val actualBaseName = normalizeBaseName(task.filename)
        if (actualBaseName.isEmpty()) {
            return true
        }

        return galleryImageList.none { galleryImage ->
            matchesGeneratedResult(actualBaseName, taskType, galleryImage)
        }
    }

    private fun matchesGeneratedResult(
        actualBaseName: String,
        taskType: Int,
        galleryImage: HxgalleryImage
    ): Boolean {
        return when (taskType) {
            // Example: source "IMG1.jpg" matches a typeId 2 entry whose imagePath is
            // ".../img1.JPG", because the compare ignores case.
            0 -> {
                galleryImage.typeId == 2 &&
                    normalizeBaseName(galleryImage.imagePath).equals(actualBaseName, ignoreCase = true)
            }
            1 -> {
                galleryImage.typeId == 3 &&
                    normalizeBaseName(galleryImage.videoFile)
                        .equals(actualBaseName + SR_VIDEO_SUFFIX, ignoreCase = true)
            }
            2 -> {
                // Night results match on imagePath with any typeId.
                normalizeBaseName(galleryImage.imagePath)
                    .equals(actualBaseName + NIGHT_FULL_COLOR_SUFFIX, ignoreCase = true)
            }
            else -> false
        }
    }

    private fun normalizeBaseName(fileName: String?): String {
        if (fileName.isNullOrEmpty()) {
            return ""
        }
        val withoutPath = fileName
            .substringAfterLast('/')
            .substringAfterLast('\\')
            .substringBefore('?')
            .substringBefore('#')
        // The second argument keeps names without a dot whole.
        return withoutPath.substringBeforeLast(".", withoutPath)
    }

    /**
     * Callers hold the queue lock. The running head is kept first so that the poll in finishTask
     * still removes the right task; stored tasks follow in list order, skipping the running one
     * and duplicates. When nothing is running, the queue is replaced entirely.
     */
    private fun reorderQueueFromDb(srList: List<SrTaskEntity>) {
        val currentTask = if (isProcessing.get()) queue.peek() else null
        queue.clear()
        currentTask?.let { queue.add(it) }
        srList.forEach { task ->
            val isCurrentTask = currentTask != null &&
                currentTask.did == task.did &&
                currentTask.fileName == task.fileName &&
                currentTask.taskType == task.taskType
            if (!isCurrentTask && !containsQueueTask(task)) {
                queue.add(task)
            }
        }
    }

    private fun finishTask(srTaskEntity: SrTaskEntity, success: Boolean) {
        val streamRecordService = LiveStreamRecordService.getInstance(MyApplication.getInstance().applicationContext)
        // Deleting the row and polling the head happen under one lock, so a reorder cannot run
        // between them.
        val deleted = synchronized(queue) {
            streamRecordService.deleteSrTask(srTaskEntity.did, srTaskEntity.fileName, srTaskEntity.taskType).also {
                queue.poll()
            }
        }
        // The size is read outside the lock and is only approximate.
        Timber.d("AI Task 完成一个，类型=${srTaskEntity.taskType}，成功=$success，剩余${queue.size}个")
        mainHandler.post {
            // Success is reported only if the task succeeded and its row was deleted; everything
            // else counts as failed.
            if (success && deleted) {
                //全局总通知
                notifyProcessSuccess(srTaskEntity)
                EventBus.getDefault().post(EventBusTag("TAG_REFRESH_AI_GALLERY"))
            } else {
                notifyProcessFailed(srTaskEntity)
            }
        }
        //继续执行下一个
        startAiTask()
    }

    private fun notifyProcessStart(srTaskEntity: SrTaskEntity) {
        for (downloadListener in aiProcessingListeners) {
            downloadListener.onProcessStart(srTaskEntity)
        }
    }

    private fun notifyProcessSuccess(srTaskEntity: SrTaskEntity) {
        for (downloadListener in aiProcessingListeners) {
            downloadListener.onProcessSuccess(srTaskEntity)
        }
    }

    private fun notifyProcessFailed(srTaskEntity: SrTaskEntity) {
        for (downloadListener in aiProcessingListeners) {
            downloadListener.onProcessFailed(srTaskEntity)
        }
    }
}
