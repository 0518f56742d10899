/*
 * Keeps one process-wide P2P layer over PPCS_APIs. It initializes the native library for a given
 * init string, checks or opens sessions to devices, writes command and voice data, and closes
 * sessions. Connected devices are cached in deviceModels, matched by syDid, and one
 * SFControlReadThread per device is kept in readThreadList, matched by did. connect adds to both
 * lists and closeConnect removes from both. In checkStatus, connect and wakeDevice, initializeP2P
 * runs before any native connect, and they accept 0 or -2 from it as success. Changes in
 * connection state are posted on P2PLiveBus as RefreshCameraConnectEvent with state 1, -1 or 2,
 * and a repeating timer can close everything and deinitialize after a countdown.
 */
package com.p2p

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.p2p.event.RefreshCameraConnectEvent
import com.p2p.model.PPCSModel
import com.p2p.model.SessionModel
import com.p2p.model.WakeupQuery
import com.p2p.pppp_api.PPCS_APIs
import com.p2p.pppp_api.st_PPCS_Session
import com.p2p.util.CameraCmdUtils
import com.p2p.util.P2PLiveBus
import com.p2p.util.SFByteUtils
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.text.Charsets

/**
 * SDK
 * */
object SFP2PSDK {

    /**
     * Holds the caller's raw init string, not the derived string passed to PPCS_Initialize, so a
     * later call is compared against what the caller gave.
     */
    var mInitString = ""//初始化的字符串 做为初始化标准
    /**
     * Set only after PPCS_Initialize returns 0 and cleared only when PPCS_DeInitialize returns 0,
     * both under the lock on SFP2PSDK.
     */
    var mIsP2PAPIInit: Boolean = false // 初始化表示
    /**
     * Shared by every checkStatus call; its lastLoginMap is read straight after query, so the
     * per-server values come from the latest query.
     */
    private val mWakeupQuery: WakeupQuery = WakeupQuery()
    /**
     * Replaced on each startTimeCount after the previous timer is cancelled, so only the newest
     * countdown keeps running.
     */
    private var timer: Timer? = null

    /**
     * Lookups match by syDid and use only the first match; entries are dropped when their session
     * is found dead or is closed.
     */
    private val deviceModels = mutableListOf<PPCSModel>()//已经去连接了的设备
    /**
     * closeConnect interrupts and removes the thread for a did, and startReadControlThread
     * replaces it.
     */
    private val readThreadList = mutableListOf<SFControlReadThread>()//控制指令的读取线程

    /**
     * Returns the cached entry with the same syDid, which may be a different object from the
     * argument, or null when the argument is null or nothing matches.
     */
    fun getPPCSModel(model: PPCSModel?): PPCSModel? {
        if (model == null) return null
        var position: Int = -1
        // The position guard keeps the first matching index even though forEachIndexed visits
        // every entry.
        deviceModels.forEachIndexed { index, ppcsModel ->
            if (position == -1 && ppcsModel.syDid == model.syDid) {
                position = index
            }
        }
        return if (position != -1) deviceModels[position] else null
    }

    fun getDeviceCount(): Int {
        return deviceModels.size;
    }

    /**
     * Uses the list's own remove, so matching follows PPCSModel equality rather than syDid, and
     * the device's read thread is left running.
     */
    fun removeDevice(model: PPCSModel) {
        deviceModels.remove(model)
    }

    /** 初始化SDK
     * @parameter initString: 用户输入初始化字符串
     * @return*/
    fun initializeP2P(initString: String): Int {
        // Locking on the object makes the flag and mInitString change together with the native
        // init and deinit.
        synchronized(SFP2PSDK) {
            // Once initialized, the same string returns 0 without touching the library, and a
            // different string returns -2 with nothing changed; only deInitializeP2P clears the
            // way for a new string.
            if (mIsP2PAPIInit) {
                if (initString == mInitString) {
                    Log.e("SFP2PSDK", "WFPPCS_Initialize() already done!")
                    return 0
                } else {
                    Log.e("SFP2PSDK", "WFPPCS_Already init with Different InitString.")
                    return -2
                }
            }
            // 获取SDK初始化需要的字符串
            val initialString = P2PUtil.getP2PInitString(initString)
            Log.e("SFP2PSDK", "初始化SDK需要的字符串------->$initialString")

            val timeBegin = System.currentTimeMillis()
            val ret = PPCS_APIs.PPCS_Initialize(initialString.toByteArray(Charsets.UTF_8))
            val timeEnd = System.currentTimeMillis()
            // Only 0 marks the SDK as initialized; a native -2 leaves mIsP2PAPIInit false but is
            // still returned, and the callers in this object treat -2 like success.
            if (ret == 0) { // INIT SUCCESSFUL
                Log.d("SFP2PSDK", String.format("WFPPCS_Initialize(%s) successful! time: %d ms\n", initialString, timeEnd - timeBegin))
                mInitString = initString
                mIsP2PAPIInit = true
            } else if (ret == -2) { // Already init
            } else { // INITIALIZED Fail
                Log.e("SFP2PSDK", String.format("WFPPCS_Initialize(%s) failed time:%d ms ret=%d[%s]\n", initialString, timeEnd - timeBegin, ret, P2PUtil.getP2PErrorMessage(ret)))
            }
            return ret
        }

    }

    /**
     * Returns -99 when nothing is initialized, otherwise the native result, and clears the flag
     * only on 0; here it is called from closeAllConnect.
     */
    private fun deInitializeP2P(): Int {
        synchronized(SFP2PSDK) {
            if (!mIsP2PAPIInit) return -99
            val timeBegin = System.currentTimeMillis()
            val ret = PPCS_APIs.PPCS_DeInitialize()
            val timeEnd = System.currentTimeMillis()
            val info: String = if (ret == 0) {
                mIsP2PAPIInit = false
                "WFPPCS_DeInitialize() done! time=" + (timeEnd - timeBegin) + "ms."
            } else {
                String.format("WFPPCS_DeInitialize() failed time: %.3f ms ret=%d[%s]",
                        (timeEnd - timeBegin) / 1000.0, ret, P2PUtil.getP2PErrorMessage(ret))
            }
            Log.e("SFP2PSDK", info)
            return ret
        }

    }

    /** 检查设备状态  返回值是对应的状态  -1无网络 1链接护在线  2休眠机
     * @parameter model: 设备信息
     * @return -1 没网 1链接中   2休眠机   */
    @Synchronized
    fun checkStatus(model: PPCSModel): Int {
        //获取该设备是否有最新的session信息
        var index: Int = -1;

        // Returns 1 as soon as a cached session still passes checkSession; a cached entry with no
        // session or a dead one is removed before falling through to the wakeup query.
        deviceModels.forEachIndexed { position, ppcsModel ->
            if (index == -1 && ppcsModel.syDid == model.syDid) {
                index = position
            }
        }
        if (index != -1) {
            Log.e("SFP2PSDK", "WFPPCS------checkStatus----查找到相关设备，连接信息如下==>"+Gson().toJson(deviceModels[index].mSessionModel))
            if (deviceModels[index].mSessionModel != null) {//存在连接记录
                val session = deviceModels[index].mSessionModel!!.session
                var sessionModel = checkSession(session)
                if (sessionModel != null) {//如果当前连接可用
                    deviceModels[index].mSessionModel = sessionModel
                    return 1
                } else {
                    //如果当前连接已经失效，就移除当前连接
                    deviceModels.removeAt(index)
                }
            } else {
                //移除当前数据
                deviceModels.removeAt(index)
            }
        } else {
            // For a device not in the cache, the passed-in model's session is revalidated and
            // overwritten with the result, so a dead one becomes null; the model is not added to
            // deviceModels here.
            if (model.mSessionModel != null) {//存在连接记录
                val session = model.mSessionModel!!.session
                var sessionModel = checkSession(session)
                model.mSessionModel = sessionModel
                if (sessionModel != null) {//如果当前连接可用
                    return 1
                }
            }
        }
        // Any result other than 0 or -2 reports -1, the same value that the status list above
        // gives for no network.
        val ret: Int = initializeP2P(model.initStringApp)
        if (ret != 0 && ret != -2) {
            Log.d("SFP2PSDK", "WFPPCS_initializeP2P failed ......$ret")
            return -1
        }
        var result: String
        //休眠部分
        var timeBegin: Long
        var timeEnd: Long
        var t: Int
        // Without a wakeupKey, t stays 0, which lies inside 0..180, so the method returns 2
        // without any connect attempt.
        if (!TextUtils.isEmpty(model.wakeupKey)) {
            t = 0
            val ret_str = ArrayList<String>()
            if (!TextUtils.isEmpty(model.wakeupServerIps)) {
                // The IPs are split on commas without trimming, and the same strings are later
                // used as keys into lastLoginMap.
                ret_str.addAll(model.wakeupServerIps.split(","))
            }
            Log.d("SFP2PSDK", String.format("WFPPCS-Wakeup_Query(DID=%s)...\n", model.syDid))
            timeBegin = System.currentTimeMillis()
            val lastLogin = mWakeupQuery.query(model.syDid, model.wakeupKey, ret_str)
            timeEnd = System.currentTimeMillis()
            Log.d("SFP2PSDK", String.format("WFPPCS-Wakeup_Query(DID=%s) done, time=%d.\n", model.syDid, timeEnd - timeBegin))

            t = lastLogin
            val serverLastSleepLogin = IntArray(3)
            serverLastSleepLogin.fill(-99)
            for (i in 0 until minOf(ret_str.size, serverLastSleepLogin.size)) {
                // The array holds three slots, so only the first three comma-separated server IPs
                // in wakeupServerIps are recorded here. Slots with no server keep -99, as does a
                // server missing from lastLoginMap or one whose value is not a number.
                serverLastSleepLogin[i] =
                        mWakeupQuery.lastLoginMap[ret_str[i]]?.toString()?.toIntOrNull() ?: -99
            }
            // The text is only logged. Traced cases: t = -5 gives the failure text, -99 means no
            // server reply, -1 means no sleep login, and 42 gives "LastSleepLogin=42(a, b, c)"
            // with the per-server values.
            result = if (t < 0 && t != -1 && t != -99) {
                "WakeUp_Query failed: %d, $t"
            } else if (t == -99) {
                "LastSleepLogin=(NoRespFromServer), "
            } else if (t == -1) {
                "LastSleepLogin=(NoSleepLogin), "
            } else {
                String.format(
                        "LastSleepLogin=%d(%d, %d, %d), ", t, serverLastSleepLogin[0], serverLastSleepLogin[1],
                        serverLastSleepLogin[2]
                )
            }

        } else {
            t = 0
            result = ""
        }
        Log.e("SFP2PSDK", "WFPPCS_wakeup query result:" + result + ":-----lastLogin:" + t)
        // A negative t or one above 180 leads to a direct connect with flag byte 127, while 0 to
        // 180 returns 2. For example, t = 200 or t = -99 tries the connect, and t = 60 returns 2
        // at once.
        if (t < 0 || 180 < t) {
            // The returned value is only classified; no session handle from this call is stored
            // here.
            var ret = PPCS_APIs.PPCS_ConnectByServer(model.syDid, 127.toByte(), 0, model.initStringApp)
            Log.e("SFP2PSDK", "WFPPCS_Check Statu result:$ret")
            // A non-negative result maps to 1, -1 maps to 2, and any other negative maps to -1.
            if (ret >= 0) {
                return 1
            } else if (ret == -1) {
                //表示休眠机
                return 2
            } else {
                return -1
            }
        }
        return 2
    }

    /**
     * 检查当前连接状态
     * */
    fun checkSession(session: Int): SessionModel? {
        // PPCS_Check fills this struct. On 0 the struct is wrapped with the session id in a new
        // SessionModel, and any nonzero result is logged with its error text and yields null.
        val st_PPCS_Session = st_PPCS_Session()
        var timer = System.currentTimeMillis()
        val ret = PPCS_APIs.PPCS_Check(session, st_PPCS_Session)
        val timer2 = System.currentTimeMillis()
        if (ret != 0) {
            val faultReason = String.format(
                    "WFPPCS_____检测当前连接_____Session Check() fail, time=%d ms, ret=%d[%s]",
                    timer2 - timer, ret, P2PUtil.getP2PErrorMessage(ret)
            )
            Log.e("SFP2PSDK", faultReason)
            return null
        }
        Log.e("SFP2PSDK", "WFPPCS_____检测当前连接_____可用连接")
        return SessionModel(session,st_PPCS_Session)
    }


    fun connect(
            deviceModel: PPCSModel,
            connectTimes: Int = 1,
            connectTimeout: Int = 20
    ): PPCSModel {
        //获取该设备是否有最新的session信息
        var index: Int = -1;
        // Reuse comes first: a cached entry whose session still checks out is refreshed, gets a
        // fresh read thread and is returned in place of the argument.
        deviceModels.forEachIndexed { position, ppcsModel ->
            if (index == -1 && ppcsModel.syDid == deviceModel.syDid) {
                index = position
            }
        }
        if (index != -1) {
            if (deviceModels[index].mSessionModel != null) {//存在连接记录
                Log.e("SFP2PSDK", "WFPPCS------查找到相关设备，并且连接信息不为空==>"+Gson().toJson(deviceModels[index].mSessionModel))
                val session = deviceModels[index].mSessionModel!!.session
                var sessionModel = checkSession(session)
                if (sessionModel != null) {//如果当前连接可用
                    deviceModels[index].mSessionModel = sessionModel
                    //更新完成  为该设备启动读取指令线程
                    startReadControlThread(deviceModels[index])
                    return deviceModels[index]
                } else {
                    //如果当前连接已经失效，就移除当前连接
                    deviceModels.removeAt(index)
                }
            } else {
                //移除当前数据
                deviceModels.removeAt(index)
            }
        } else {
            // A model that is not cached but carries a live session is added to deviceModels; a
            // dead one has its session cleared, so the connect loop below starts from null.
            if (deviceModel.mSessionModel != null) {//存在连接记录
                val session = deviceModel.mSessionModel!!.session
                var sessionModel = checkSession(session)
                if (sessionModel != null) {//如果当前连接可用
                    deviceModel.mSessionModel = sessionModel
                    deviceModels.add(deviceModel)
                    //更新完成  为该设备启动读取指令线程
                    startReadControlThread(deviceModel)
                    return deviceModel
                } else {
                    deviceModel.mSessionModel = null
                }
            }
        }

        // On init failure the argument comes back unchanged; callers such as the write methods
        // judge success by mSessionModel on the returned model.
        val ret = initializeP2P(deviceModel.initStringApp)
        if (ret != 0 && ret != -2) {
            Log.d("SFP2PSDK", "WFPPCS_initializeP2P failed ......$ret")
            return deviceModel
        }
        val nClibcTimeBegin = System.currentTimeMillis()
        var nClibcSession = 0
        var nClibcTimeEnd: Long
        // Each of the connectTimes rounds makes two native calls; with connectTimes at 0 or less
        // the loop is skipped and the argument returns without any event.
        for (i in 1..connectTimes) {
            // 先唤醒设备，再建立连接
            PPCS_APIs.PPCS_ConnectByServer(deviceModel.syDid, 127.toByte(), 0, deviceModel.initStringApp)
            // The second call uses flag byte 123 and a server string built from initStringApp and
            // connectTimeout; a non-negative result is taken as the session handle.
            nClibcSession = PPCS_APIs.PPCS_ConnectByServer(deviceModel.syDid
            ,
                    123.toByte(),
                    0, P2PUtil.getServerString(
                    deviceModel.initStringApp
                    , connectTimeout, ""
            )
            )
            nClibcTimeEnd = System.currentTimeMillis()

            if (nClibcSession >= 0) {

                // The new handle goes through checkSession to fill in session info before the
                // model is cached, announced with state 1 and given a read thread.
                deviceModel.mSessionModel = checkSession(nClibcSession)
                deviceModels.add(deviceModel)

                val event = RefreshCameraConnectEvent(deviceModel, 1) // 1表示链接
                P2PLiveBus.with(RefreshCameraConnectEvent::class.java).postValue(event)
                //更新完成  为该设备启动读取指令线程
                startReadControlThread(deviceModel)
                val str = String.format("WFPPCS_Connect Success!! %.3f sec, Session=%d.\n",
                        (nClibcTimeEnd - nClibcTimeBegin) / 1000.0, nClibcSession)
                Log.e("SFP2PSDK", str)
                break
            } else {
                val str = String.format(
                        "WFPPCS_ %02d-Connect failed Time=%.2f sec ret=%d[%s]\n", i,
                        (nClibcTimeEnd - nClibcTimeBegin) / 1000.0, nClibcSession, P2PUtil.getP2PErrorMessage(nClibcSession)
                )
                Log.e("SFP2PSDK", str)
                //休眠10毫秒
                P2PUtil.mSleep(10L)
                //先查看实体是否链接成功
                val ppcsModel = getPPCSModel(deviceModel)
                if (ppcsModel != null) {
                    val event = RefreshCameraConnectEvent(ppcsModel, 1)// 1表示链接
                    P2PLiveBus.with(RefreshCameraConnectEvent::class.java).postValue(event)
                    return ppcsModel
                }
                // With connectTimes = 3 and every round failing, rounds 1 and 2 only log and
                // retry, and round 3 posts -1 and returns the argument.
                if (i == connectTimes) {
                    val event = RefreshCameraConnectEvent(deviceModel, -1)// 和设备之前没链接上
                    P2PLiveBus.with(RefreshCameraConnectEvent::class.java).postValue(event)
                    return deviceModel
                }
                continue
            }
        }
        // Reached after the break on success, so the argument now holds the new session.
        return deviceModel
    }

    /*
    * 执行一次唤醒
    * */
    fun wakeDevice(deviceModel: PPCSModel): Boolean {
        // Initializes if needed, then makes one native call with flag byte 127; only a positive
        // result counts, so 0 returns false.
        val ret = initializeP2P(deviceModel.initStringApp)
        if (ret != 0 && ret != -2) {
            Log.d("SFP2PSDK", "WFPPCS_initializeP2P failed ......$ret")
            return false
        }
        val ret2 = PPCS_APIs.PPCS_ConnectByServer(deviceModel.syDid, 127.toByte(), 0, deviceModel.initStringApp)
        return ret2 > 0
    }

    /** 关闭P2P连接
     * @parameter model: 设备信息
     * @return null*/
    fun closeConnect(model: PPCSModel?) {
        if (model == null) {
            return
        }
        var index = -1
        // The break call is made on every call, even when the model has no session.
        val ret_break = PPCS_APIs.PPCS_Connect_Break()
        if (model.mSessionModel != null) {//存在连接信息
            // Force-closes and clears the session on the passed object and posts state 2; a model
            // without a session gets no event.
            val ret_close = PPCS_APIs.PPCS_ForceClose(model.mSessionModel!!.session)
            model.mSessionModel = null
            val event = RefreshCameraConnectEvent(model, 2)// 2 表示休眠
            P2PLiveBus.with(RefreshCameraConnectEvent::class.java).postValue(event)

            Log.e("SFP2PSDK", "WFPPCS___断开连接___closeConnect()___break状态:" + ret_break + "___close状态:" + ret_close + "__设备信息:" + Gson().toJson(model))
        }
        // The cache entry (by syDid) and the read thread (by did) are removed even when the passed
        // model had no session.
        deviceModels.forEachIndexed { indextemp, ppcsModel ->
            if (index == -1 && ppcsModel.syDid == model.syDid) {
                index = indextemp
            }
        }

        if (index != -1) {
            deviceModels.removeAt(index)
        }
        var index2 = -1;
        readThreadList.forEachIndexed { index, sfControlReadThread ->
            if (index2 == -1 && sfControlReadThread.deviceId == model.did) {
                index2 = index
            }
        }
        if (index2 != -1) {
            readThreadList[index2].interrupt()
            readThreadList.removeAt(index2)
            Log.e("SFP2PSDK", "WFPPCS___断开连接___同步移除控制指令读取线程")
        }
    }

    /** 关闭所有P2P连接 */
    fun closeAllConnect() {
        Log.e("SFP2PSDK", "WFPPCS_close all connect...")
        //这里不释放当前正在连接的设备  仅释放集合中的
        PPCS_APIs.PPCS_Connect_Break()
        // Each entry is taken off the list before closeConnect runs, so closeConnect's own cache
        // lookup finds nothing, but the session is still force-closed and the read thread stopped.
        while (deviceModels.size > 0) {
            closeConnect(deviceModels.removeAt(0))
        }
        // Deinitialization runs only after every cached device has been closed.
        deInitializeP2P()
        deviceModels.clear()
    }
    /** 发送数据 终极方法 直接发送 */
    fun writeDataFinal(model: PPCSModel, cmd: Byte, data: ByteArray): Int {

        // 先检测session是否存在
        if (model.mSessionModel != null) {
            // A dead session becomes null here, which leads to one connect call using the defaults
            // of one round and a timeout of 20.
            model.mSessionModel = checkSession(model.mSessionModel!!.session!!)
        }

        // session连接不存在
        if (model.mSessionModel == null) {

            // 无可用连接   连接一次
            val connentModel = connect(model)
            // When connect still yields no session, the command and payload are logged in hex and
            // -1 is returned without writing.
            if (connentModel.mSessionModel == null) {//重连接之后  还是没成功
                val workStr = SFByteUtils.toHexStringForLog(byteArrayOf(cmd))
                val dataStr = SFByteUtils.toHexStringForLog(data)
                Log.e("SFP2PSDK", "WFPPCS____设备离线___无法唤醒连接,取消发送----did=" + model.did + "---cmd=[" + workStr + "]---data=" + dataStr)
                return -1
            } else {//休眠重连接成功了
                // Copies the session from the returned model, which can be the cached object
                // rather than the argument.
                model.mSessionModel = connentModel.mSessionModel
            }
        }
        Log.e("SFP2PSDK", "WFPPCS____writeData__连接后的session--------------:" + model.mSessionModel!!.session)
        // The command byte and data are packed by getBufferHaveByte and written on channel 0; a
        // non-negative result is returned as is.
        var sendData = CameraCmdUtils.getBufferHaveByte(cmd, data)
        var ret = PPCS_APIs.PPCS_Write(model.mSessionModel!!.session!!, 0.toByte(), sendData, sendData.size)
        if (ret < 0) {
            val faultReason =
                String.format(
                    "WFPPCS_Write fail: Session=%d,CH=%d,SendSize=%d,Data:[%s],ret=%d [%s]",
                    model.mSessionModel!!.session!!, 0, sendData.size, SFByteUtils.toHexStringForLog(sendData), ret, P2PUtil.getP2PErrorMessage(ret)
                )
            Log.d("SFP2PSDK", faultReason)
            // Only -11 through -14 also close the connection, which drops the device from the
            // cache and stops its read thread; other negative results just return -1.
            if (ret == -12 || ret == -13 || ret == -11 || ret == -14) {
                closeConnect(model)
            }
            return -1
        } else {
            val workStr = SFByteUtils.toHexStringForLog(sendData)
            val workStr1 =
                String.format(
                    "WFPPCS_Write succ: ret=%d,Session=%d,CH=%d,SendSize=%d => [%s]",
                    ret, model.mSessionModel!!.session!!, 0, sendData.size, workStr
                )
            Log.d("SFP2PSDK", workStr1)
        }
        return ret
    }

    /**
     * 写入通道3 数据
     * */
    fun writeDataThreeChannelFinal(model: PPCSModel, data: ByteArray): Int {

        // 先检测session是否存在
        if (model.mSessionModel != null) {
            // Same revalidate-then-connect flow as writeDataFinal, after which data goes out on
            // channel 3 without packing, and logs record only its size.
            model.mSessionModel!!.let {
                model.mSessionModel = checkSession(it.session)
            }
        }

        // session连接不存在
        if (model.mSessionModel == null) {

            // 无可用连接   连接一次
            val connentModel = connect(model)
            if (connentModel.mSessionModel == null) {//重连接之后  还是没成功
                Log.e(
                    "SFP2PSDK",
                    "WFPPCS____设备离线___无法唤醒连接,取消语音发送----did=" + model.did + "---通道3---语音数据大小：" + data.size
                )
                return -1
            } else {//休眠重连接成功了
                model.mSessionModel = connentModel.mSessionModel
            }
        }
        Log.e("SFP2PSDK", "WFPPCS____writeData__连接后的session--------------:" + model.mSessionModel!!.session)
        var ret = PPCS_APIs.PPCS_Write(model.mSessionModel!!.session!!, 3.toByte(), data, data.size)
        if (ret < 0) {
            val faultReason =
                String.format(
                    "WFPPCS_Write fail: Session=%d,CH=%d,SendSize=%d,Data:[%s],ret=%d [%s]",
                    model.mSessionModel!!.session!!, 3, data.size, "语音数据大小：" + data.size, ret, P2PUtil.getP2PErrorMessage(ret)
                )
            Log.d("SFP2PSDK", faultReason)
            // As in writeDataFinal, only -11 through -14 close the connection.
            if (ret == -12 || ret == -13 || ret == -11 || ret == -14) {
                closeConnect(model)
            }
            return -1
        } else {
            val workStr = "语音数据大小：" + data.size
            val workStr1 =
                String.format(
                    "WFPPCS_Write succ: ret=%d,Session=%d,CH=%d,SendSize=%d => [%s]",
                    ret, model.mSessionModel!!.session!!, 3, data.size, workStr
                )
            Log.d("SFP2PSDK", workStr1)
        }
        return ret
    }

    /**
     * @function 启动计时
     * @param durationSecond 秒
     * */
    fun startTimeCount(durationSecond: Long = 10L) {
        // Cancelling first means a second call restarts the countdown from its new length.
        timer?.cancel()
        timer = Timer()
        //倒计时计数器
        var remainingTime = durationSecond

        // Runs on the Timer's thread at once and then every second. With the default 10, the runs
        // at 0 to 9 s count down to 0, and the run at about 10 s calls closeAllConnect and cancels
        // the timer; a duration of 0 closes on the first run.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (remainingTime <= 0L) {
                    closeAllConnect()
                    timer?.cancel()
                } else {
                    remainingTime--
                    Log.e("SFP2PSDK", "当前时间------------>$remainingTime")
                }
            }
        }, 0, 1000)
    }

    /**
     * @function 取消计时
     * */
    fun cancelTimedown() {
        // The field keeps the cancelled timer; the next startTimeCount replaces it.
        timer?.cancel()
    }

    /**
     * 启动为当前设备服务的控制指令的读取
     * */
    fun startReadControlThread(model: PPCSModel) {
        var index = -1
        readThreadList.forEachIndexed { position, sfControlReadThread ->
            if (index == -1 && sfControlReadThread.deviceId == model.did) {
                index = position
            }
        }
        // An older thread for this did is interrupted and removed before the new one is started
        // and recorded.
        if (index != -1) {//停止旧的线程
            readThreadList[index].interrupt()
            readThreadList.removeAt(index)
        }
        val readThread = SFControlReadThread(model)
        readThread.start()
        readThreadList.add(readThread)
    }


}
