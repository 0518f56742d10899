/*
 * Stores and reads two kinds of rows through one shared SQLite handle: live stream records in the
 * LiveStreamRecord table and SR task rows in the SrTask table. Each public method locks on the
 * DBOpenHelper instance and reopens the writable database if an earlier call closed it. It then
 * runs its SQL and closes the database again in a finally block. Reads map each column by name
 * into a fresh entity, turning SQL NULL into 0 or an empty string. SR tasks are keyed by uid, did,
 * fileName and taskType, and insertOrUpdateSrTask or adoptLegacySrTask can move a row stored with
 * did 0 to a real did.
 */
package com.jalvotec.systemtrailcamera.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord
import com.jalvotec.systemtrailcamera.entity.SrTaskEntity
import timber.log.Timber

/**
 * Obtained only through getInstance; the private constructor takes the helper and opens a writable
 * database at once.
 */
class LiveStreamRecordService private constructor(context: Context) {
    /**
     * Also the lock object for every method, so all reads and writes through this service run one
     * at a time.
     */
    private var dbOpenHelper: DBOpenHelper
    /**
     * Every method closes this handle when it finishes, and the next method to find it closed
     * reassigns it from the helper.
     */
    private var db: SQLiteDatabase

    init {
        dbOpenHelper = DBOpenHelper.getInstance(context)
        // Only the first method call uses this handle as opened here; each later call reopens it
        // after the previous close.
        db = dbOpenHelper.writableDatabase
    }

    /**
     * 添加或更新 直播上报记录
     *
     * @param entity：实体类
     * @param userId：用户id
     */
    fun insertOrUpdateLiveRecord(entity: LiveStreamRecord, userId: Int): Boolean {
        // Looks up rows by userId and fileName. A match is overwritten in every column except id,
        // uid and fileName; otherwise a new row is inserted.
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            Timber.d("insertOrUpdateLiveRecord: " + Gson().toJson(entity))
            // The count of this query picks the branch: 0 rows means insert, and 1 or more means
            // update every row matching uid and fileName.
            val cursor = db.rawQuery(
                "select * from LiveStreamRecord where uid=? and fileName=?",
                arrayOf(userId.toString(), entity.fileName)
            )
            var result = false
            try {
                if (cursor.count <= 0) {
                    //不存在
                    Timber.d("insertOrUpdateLiveRecord: insert")
                    // The inserted uid comes from entity.uid, not from userId, so a later call
                    // with the same userId finds this row only when the two values are equal.
                    db.execSQL(
                        "insert into LiveStreamRecord (did,deviceName,fileUrl,serial,videoUrl,fileType,isRead,createTimeStamp,fileName,uid) values(?,?,?,?,?,?,?,?,?,?)",
                        arrayOf(
                            entity.did,
                            entity.deviceName,
                            entity.fileUrl,
                            entity.serial,
                            entity.videoUrl,
                            entity.fileType,
                            entity.isRead,
                            entity.createTimeStamp,
                            entity.fileName,
                            entity.uid
                        )
                    )
                } else {
                    Timber.d("insertOrUpdateLiveRecord: update")
                    // Bind order must follow the placeholders: the eight set values first, then
                    // userId and fileName for the where clause.
                    db.execSQL(
                        "update LiveStreamRecord set did=? ,deviceName=?,fileUrl=?,videoUrl=? ,fileType=?,isRead=?,createTimeStamp=?,serial=? where uid=?" +
                                " and fileName=?",
                        arrayOf(
                            entity.did,
                            entity.deviceName,
                            entity.fileUrl,
                            entity.videoUrl,
                            entity.fileType,
                            entity.isRead,
                            entity.createTimeStamp,
                            entity.serial,
                            userId,
                            entity.fileName
                        )
                    )
                }
                // Reached only when the SQL ran without throwing; any exception is printed and the
                // method returns false.
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
                // Closing here means the next call on this service reopens the database through
                // the helper.
                db.close()
            }
            return result
        }
    }

    /**
     * 设置通知 全部已读
     */
    fun updateLiveRecordStatus(): Boolean {
        // The update has no where clause, so it marks every LiveStreamRecord row as read, across
        // all users and devices.
        synchronized(dbOpenHelper) {
            Timber.d("insertOrUpdateLiveRecord: " + "updateLiveRecordStatus")
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            val cursor = db.rawQuery("select * from LiveStreamRecord", null)
            var result = false
            try {
                // isRead is bound as 1; rows that already hold 1 are rewritten unchanged.
                db.execSQL("update LiveStreamRecord set isRead=?", arrayOf<Any>(1))
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
                db.close()
            }
            return result
        }
    }

    /**
     * 根据 uid 和 did 查找 直播上报记录
     *
     * @param userId
     * @param did
     */
    fun findAllLiveRecord(userId: Int, did: Int): MutableList<LiveStreamRecord> {
        // Created outside the lock so that it is always returned, possibly empty. If the loop
        // throws partway, the rows read before the error stay in the list.
        val list: MutableList<LiveStreamRecord> = ArrayList()
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            // Newest first, by createTimeStamp descending; the ids are passed as strings because
            // rawQuery binds only string arguments.
            val cursor = db.rawQuery(
                "select * from LiveStreamRecord where uid=? and did=? order by createTimeStamp" +
                        " desc",
                arrayOf(userId.toString(), did.toString())
            )
            var nameCol: Int
            Timber.d("updateLiveRecordStatus: " + did)
            try {
                while (cursor.moveToNext()) {
                    // 实例化对象，定义变量
                    val record = LiveStreamRecord()
                    // Each column is looked up by name, so the mapping does not depend on the
                    // order of columns in the table.
                    nameCol = cursor.getColumnIndex("id")
                    // NULL columns become 0 for numbers and an empty string for text, so this
                    // mapping never leaves a field null.
                    record.id = if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("did")
                    record.did = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("deviceName")
                    record.deviceName =
                        if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileUrl")
                    record.fileUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("serial")
                    record.serial = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("videoUrl")
                    record.videoUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileType")
                    record.fileType = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("isRead")
                    record.isRead = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("createTimeStamp")
                    record.createTimeStamp =
                        if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("fileName")
                    record.fileName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("uid")
                    record.uid = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    // 装入集合
                    list.add(record)
                    Timber.d("updateLiveRecordStatus " + " 数据为: " + GsonUtils.toJson(record))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
                db.close()
            }
        }
        return list
    }

    /**
     * 根据创建时间戳 来删除 直播通知记录
     *
     * @param createTimeStamp
     */
    fun deleteLiveRecordById(createTimeStamp: Long): Boolean {
        // Removes every row whose createTimeStamp equals the argument, across all users and
        // devices, so two records sharing a timestamp are deleted together.
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            // There is no catch here. If the delete throws, endTransaction rolls back, the
            // database is closed and the exception reaches the caller.
            db.beginTransaction()
            try {
                db.execSQL(
                    "delete from LiveStreamRecord where createTimeStamp=?",
                    arrayOf<Any>(createTimeStamp)
                )
                db.setTransactionSuccessful()
                // The return inside try still runs the finally block, which commits through
                // endTransaction before closing.
                return true
            } finally {
                db.endTransaction()
                db.close()
            }
        }
    }

    /**
     * 底包执行任务的数据写入数据库，同一视频同一设备同一任务类型唯一；
     * did<=0 时进行移动端默认任务数据预处理，此时同一视频同一任务类型唯一，设备号为0；
     *
     * @param entity 实体类
     * @param userId 用户id
     */
    fun insertOrUpdateSrTask(entity: SrTaskEntity, userId: Int): Boolean {
        // Example: a row exists with did 0 for file a.mp4 and taskType 1, and a call comes with
        // did 7 and the same file and type. That row is first renamed to did 7, so the second
        // query finds it and updates it instead of inserting a duplicate.
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            var result = false
            try {
                // Only a positive did triggers the hand-over; with did 0 or less, the row is
                // stored under that did directly.
                if (entity.did > 0) {
                    //当认领设备号时，先将该用户当前search未认领设备的owner的任务移交
                    db.rawQuery(
                        "select id from SrTask where uid=? and did=? and fileName=? and taskType=? limit 1",
                        arrayOf(
                            userId.toString(),
                            entity.did.toString(),
                            entity.fileName,
                            entity.taskType.toString()
                        )
                    ).use { cursor ->
                        if (!cursor.moveToFirst()) {
                            // Runs only when no row for this did exists yet, so an existing row
                            // for this did is never joined by a second one moved from did 0.
                            db.execSQL(
                                "update SrTask set did=? where uid=? and did=0 and fileName=? and taskType=?",
                                arrayOf<Any?>(
                                    entity.did,
                                    userId,
                                    entity.fileName,
                                    entity.taskType
                                )
                            )
                        }
                    }
                }
                // Queries again after the possible hand-over, so the count includes rows just
                // moved from did 0.
                db.rawQuery(
                    "select * from SrTask where uid=? and did=? and fileName=? and taskType=?",
                    arrayOf(
                        userId.toString(),
                        entity.did.toString(),
                        entity.fileName,
                        entity.taskType.toString()
                    )
                ).use { cursor ->
                    if (cursor.count <= 0) {
                        Timber.d("insertOrUpdateLiveRecord: insert data == " + Gson().toJson(entity))
                        // Fifteen placeholders are bound in the column order listed, so a new
                        // column needs a matching entry in both the column list and the array.
                        db.execSQL(
                            "insert into SrTask (did,deviceName,fileUrl,serial,videoUrl,fileType,taskStatus,createTimeStamp,fileName,uid,displayName,isVideo,highFlag,taskType,dayNight) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                            arrayOf(
                                entity.did,
                                entity.deviceName,
                                entity.fileUrl,
                                entity.serial,
                                entity.videoUrl,
                                entity.fileType,
                                entity.taskStatus,
                                entity.createTimeStamp,
                                entity.fileName,
                                entity.uid,
                                entity.displayName,
                                entity.isVideo,
                                entity.highFlag,
                                entity.taskType,
                                entity.dayNight
                            )
                        )
                    } else {
                        Timber.d("insertOrUpdateLiveRecord: update data == " + Gson().toJson(entity))
                        // The where clause binds did from the entity, so after a hand-over this
                        // update reaches the moved row; fileName and taskType are not in the set
                        // list and stay unchanged.
                        db.execSQL(
                            "update SrTask set did=? ,deviceName=?,fileUrl=?,videoUrl=? ,fileType=?,taskStatus=?,createTimeStamp=?,serial=?,displayName=?," +
                                    "isVideo=?,highFlag=?,dayNight=? where uid=? and did=? and fileName=? and taskType=?",
                            arrayOf(
                                entity.did,
                                entity.deviceName,
                                entity.fileUrl,
                                entity.videoUrl,
                                entity.fileType,
                                entity.taskStatus,
                                entity.createTimeStamp,
                                entity.serial,
                                entity.displayName,
                                entity.isVideo,
                                entity.highFlag,
                                entity.dayNight,
                                userId,
                                entity.did,
                                entity.fileName,
                                entity.taskType
                            )
                        )
                    }
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cursors are closed by their use blocks, so only the database is closed here.
                db.close()
            }
            return result
        }
    }

    /**
     * 根据UID查找并返回与该UID相关的所有SR任务列表。
     *
     * 该方法会从数据库中查询与提供的UID相关的所有SR任务记录，并按照记录的创建时间戳升序排列。
     * 每个查询到的记录都会被转换为SrTaskEntity对象，并添加到返回的列表中。
     *
     * @param userId 用户的唯一标识符，用于查询与该用户相关的SR任务。
     * @return 一个包含SrTaskEntity对象的列表，这些对象代表了与提供的UID相关的所有SR任务。
     */
    fun findAllSrTask(userId: Int): List<SrTaskEntity> {
        // Oldest first: all of the user's rows across every did, sorted by createTimeStamp
        // ascending.
        val list: MutableList<SrTaskEntity> = ArrayList()
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            val cursor = db.rawQuery(
                "select * from SrTask where uid=? order by createTimeStamp asc",
                arrayOf(userId.toString())
            )
            var nameCol: Int
            Timber.d("findAllSrTask: " + userId)
            try {
                while (cursor.moveToNext()) {
                    // 实例化对象，定义变量
                    val entity = SrTaskEntity()
                    // Same NULL-to-default mapping as findAllLiveRecord, extended with the
                    // task-specific columns.
                    nameCol = cursor.getColumnIndex("id")
                    entity.id = if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("did")
                    entity.did = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("deviceName")
                    entity.deviceName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileUrl")
                    entity.fileUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("serial")
                    entity.serial = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("videoUrl")
                    entity.videoUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileType")
                    entity.fileType = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("isVideo")
                    entity.isVideo = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("highFlag")
                    entity.highFlag = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("taskStatus")
                    entity.taskStatus = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("createTimeStamp")
                    entity.createTimeStamp = if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("fileName")
                    entity.fileName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("displayName")
                    entity.displayName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("taskType")
                    entity.taskType = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("dayNight")
                    entity.dayNight = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("uid")
                    entity.uid = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    // 装入集合
                    list.add(entity)
                    Timber.d("SrTaskEntity " + " 数据为: " + GsonUtils.toJson(entity))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
                db.close()
            }
        }
        return list
    }

    /**
     * 根据给定的uid、did、fileName和taskType查找对应的SR任务。
     *
     * 该方法会执行一次数据库查询，以获取相关的SR任务记录。
     * 如果查询结果为空，则返回null。did<=0 时不按设备号过滤。
     *
     * @param userId 用户的唯一标识符，用于指定查询的SR任务属于哪个用户。
     * @param did 设备开机号
     * @param fileName 任务的文件名，用于唯一标识SR任务。
     * @param taskType 任务类型
     * @return 如果找到匹配的SR任务，则返回对应的SrTaskEntity对象；
     * 否则返回null。
     */
    fun findSrTask(userId: Int, did:Int,fileName: String, taskType: Int): SrTaskEntity? {
        // With did 0 or less the did filter is dropped, so the earliest row for uid, fileName and
        // taskType is returned whatever its did. Example: if rows exist under did 0 and did 7 for
        // the same key, findSrTask(u, 0, f, t) returns the one with the smaller createTimeStamp.
        val sql = if(did>0) {
            "select * from SrTask where uid=? and did=? and fileName=? and taskType=? order by createTimeStamp asc limit 1"
        } else {
            "select * from SrTask where uid=? and fileName=? and taskType=? order by createTimeStamp asc limit 1"
        }
        val entity: SrTaskEntity
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            // The argument count must match the chosen SQL: four strings with did, three without.
            val cursor = if(did>0) {
                db.rawQuery(sql, arrayOf(userId.toString(),did.toString(), fileName,taskType.toString()))
            } else {
                db.rawQuery(sql, arrayOf(userId.toString(), fileName,taskType.toString()))
            }
            var nameCol: Int
            try {
                //为0查询移动端默认任务，用于移动端的预处理！
                entity = SrTaskEntity()
                // Only the first row is read, and limit 1 already keeps the result to at most one
                // row.
                if (cursor.moveToFirst()) {
                    nameCol = cursor.getColumnIndex("id")
                    entity.id = if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("did")
                    entity.did = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("deviceName")
                    entity.deviceName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileUrl")
                    entity.fileUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("serial")
                    entity.serial = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("videoUrl")
                    entity.videoUrl = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("fileType")
                    entity.fileType = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("isVideo")
                    entity.isVideo = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("highFlag")
                    entity.highFlag = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("taskStatus")
                    entity.taskStatus = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("createTimeStamp")
                    entity.createTimeStamp =
                        if (cursor.isNull(nameCol)) 0 else cursor.getLong(nameCol)
                    nameCol = cursor.getColumnIndex("fileName")
                    entity.fileName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("displayName")
                    entity.displayName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                    nameCol = cursor.getColumnIndex("taskType")
                    entity.taskType = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("dayNight")
                    entity.dayNight = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    nameCol = cursor.getColumnIndex("uid")
                    entity.uid = if (cursor.isNull(nameCol)) 0 else cursor.getInt(nameCol)
                    // Returning inside try still runs finally, so the cursor and the database
                    // close before the caller receives the entity.
                    return entity
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
                db.close()
            }
            // Reached when no row matched or when the mapping threw.
            return null
        }
    }

    /**
     * 查询并采纳未认领设备的遗留任务。
     *
     * did <= 0 时直接返回 null。
     * 若已存在该设备号（同一用户、同一文件名、同一任务类型）的记录，返回 null；
     * 否则将 did=0 的对应记录更新为该设备号以完成认领，再通过 findSrTask 返回该设备号的记录。
     *
     * @param userId 用户唯一标识符
     * @param did 用户认领的正式开机号（did &gt; 0）
     * @param fileName 任务文件名
     * @param taskType 任务类型
     * @return 认领后该设备号的任务记录；已认领、出错或不存在时返回 null。
     */
    fun adoptLegacySrTask(userId: Int, did: Int, fileName: String, taskType: Int): SrTaskEntity? {
        // A non-positive did returns before the lock, so the database is not touched.
        if (did <= 0) return null
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            try {
                var alreadyAdopted = false
                // A row already stored for the target did means the task was taken over earlier,
                // and the method then returns null rather than that row.
                db.rawQuery(
                    "select id from SrTask where uid=? and did=? and fileName=? and taskType=? limit 1",
                    arrayOf(userId.toString(), did.toString(), fileName, taskType.toString())
                ).use { cursor ->
                    if (cursor.moveToFirst()) {
                        alreadyAdopted = true
                    }
                }
                if (alreadyAdopted) return null
                // If no did 0 row matches, this updates nothing and the findSrTask call below
                // returns null.
                db.execSQL(
                    "update SrTask set did=? where uid=? and did=0 and fileName=? and taskType=?",
                    arrayOf<Any?>(did, userId, fileName, taskType)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // Closed before findSrTask runs; that method reopens the database itself.
                db.close()
            }
        }
        // Reads back the row now stored under did; findSrTask takes the lock again on its own.
        return findSrTask(userId, did, fileName, taskType)
    }

    /**
     * 承继 SR 任务
     *
     * @param userId          用户id
     * @param did             原设备开机号
     * @param fileName        任务视频文件名称
     * @param taskType        任务类型
     * @param createTimeStamp 最新任务时间
     */
    fun moveSrTaskToFront(userId: Int, did: Int, fileName: String, taskType: Int, createTimeStamp: Long): Boolean {
        // Sets a new createTimeStamp and resets taskStatus to 0 on rows with the exact uid, did,
        // fileName and taskType. It returns true even when no row matched, because execSQL reports
        // no row count.
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            return try {
                db.execSQL(
                    "update SrTask set createTimeStamp=?, taskStatus=0 where uid=? and did=? and fileName=? and taskType=?",
                    arrayOf<Any?>(createTimeStamp, userId, did, fileName, taskType)
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                db.close()
            }
        }
    }

    /**
     * 删除SR任务记录
     *
     * @param did           原设备开机号
     * @param fileName      任务视频文件名称
     * @param taskType      任务类型
     */
    fun deleteSrTask(did: Int, fileName: String, taskType: Int): Boolean {
        // There is no userId filter, so matching rows of every user are removed.
        synchronized(dbOpenHelper) {
            if (!db.isOpen) {
                db = dbOpenHelper.writableDatabase
            }
            db.beginTransaction()
            return try {
                // With did 0 or less, rows for this fileName and taskType are removed under every
                // did, including rows already moved to a real did.
                if(did>0) {
                    db.execSQL(
                        "delete from SrTask where did=? and fileName=? and taskType=?",
                        arrayOf<Any?>(did, fileName, taskType)
                    )
                }else{
                    db.execSQL(
                        "delete from SrTask where fileName=? and taskType=?",
                        arrayOf<Any?>(fileName, taskType)
                    )
                }
                db.setTransactionSuccessful()
                true
            } finally {
                // If a delete throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // back and the exception then reaches the caller.
                db.endTransaction()
                db.close()
            }
        }
    }

    companion object {
        private const val databaseName = "trailcamera.db"
        private var service: LiveStreamRecordService? = null
        /**
         * Builds the service on the first call with the given context and returns that same
         * instance afterwards; context arguments passed on later calls are ignored.
         */
        fun getInstance(context: Context): LiveStreamRecordService {
            if (service == null) {
                service = LiveStreamRecordService(context)
            }
            return service!!
        }
    }
}
