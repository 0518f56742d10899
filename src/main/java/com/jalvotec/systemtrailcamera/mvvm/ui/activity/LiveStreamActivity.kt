/*
 * Shows a live video stream from one trail camera. It reads a CameraBean from the intent, binds
 * the device through the IoT API to get an iotId, then points an LVLivePlayer at that iotId and
 * plays it. A number in the view model, connectState, drives the flow: a connect tap sets 2, the
 * first rendered frame sets 4, a timeout or used-up bind retries set 3, and stopLive sets 1. Two
 * lifecycle coroutines run in the background. One ticks each second for the connect progress and,
 * once connected, for the watch and remaining time. The other polls the live-permission endpoint
 * every five seconds while connecting. At the end of a session, the start, end and watched seconds
 * go to MyPreference and are reported through sendPlayTime; screenshots and MP4 recordings are
 * stored as LiveStreamRecord rows and shown in a three-column grid.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback
import com.aliyun.alink.linksdk.channel.core.base.AError
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.gavin.com.library.StickyDecoration
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.databinding.ActivityLiveStreamBinding
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord
import com.jalvotec.systemtrailcamera.mvvm.app.network.getDeviceService
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ScreenshotAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.LiveStreamStateViewModel
import com.jalvotec.systemtrailcamera.util.AliAuthUtil
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.ChannelManager
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.IPCDeviceUtil
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.ToastUtil
import com.jalvotec.systemtrailcamera.util.WifiUtils
import ezy.extension.format
import java.io.File
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import org.json.JSONObject
import timber.log.Timber
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.sendPlayTime as sendPlayTimeTask
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.saveIotId as saveIotIdTask

class LiveStreamActivity : BaseActivity<LiveStreamStateViewModel, ActivityLiveStreamBinding>() {

    /**
     * Goes up by one each second in the countdown loop, but only while connectState is 4. Each
     * qualifying first frame resets it to 0, and the 600-second check ends the session.
     */
    var playTime: Int = 0 //直播时长，单位：秒；
    /**
     * Created in onSetupUI, which initView calls first. Every other method uses it after that, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: LVLivePlayer
    /**
     * Starts as the camera's iotId and is replaced by the iotId a successful bind returns.
     * playLive streams from it, and the connect countdown only animates progress while it is
     * non-empty.
     */
    private var iotId: String? = null
    private var deviceId: Int? = 0
    /**
     * Copy of camera.liveStreamDuration; the countdown loop only writes it to the log.
     */
    private var liveTime: Int = -1
    /**
     * Goes down once a second while connected. When it reaches exactly 0 the loop sets it to -1,
     * so the stop-and-report branch runs once; a negative value leaves the counter idle.
     */
    var remainLiveTime: Long = -1 //剩余直播时长
    /**
     * Epoch millis of the first rendered frame, set only while it is still 0, so a later first
     * frame after a reconnect keeps the first value. The countdown loop and STATE_ENDED read a
     * non-zero value as "a session really started".
     */
    var startTime = 0L
    /**
     * Epoch millis at which the session ended, or 0 while it runs. The display part of the
     * countdown loop updates only at 0, and player error code 8 sets it back to 0.
     */
    var closeTime = 0L
    private lateinit var mGridDecoration: StickyDecoration
    val adapter by lazy { ScreenshotAdapter() }
    private var file: File? = null
    /**
     * Seconds left in the 60-second connect countdown. -1 means the countdown is over or
     * cancelled; reaching 0 while connecting switches connectState to 3.
     */
    private var connectTime = 60
    /**
     * Feeds both the retry limit and the progress math in bindDeviceInternal, where a count of 15
     * maps to 100 percent.
     */
    private var bindRetryCount = 0 // 绑定重试次数
    /**
     * Set after onResume has reported a stored session and cleared when onStop stores a new one.
     * This keeps repeated resumes from reporting the same stored session again.
     */
    private var isConsume = false
    /**
     * The five-second polling loop calls acmAndMqttAlive only while this is 0. A first frame or a
     * failed permission answer sets -1, and the connect tap sets it back to 0.
     */
    private var isRangeConnect = 0 //0-请求权限的过程  -1-停止轮询
    /**
     * Registered in onResume and removed in onDestroy. Any channel message whose topic contains
     * thing/properties resets the player and restarts playback from the current iotId field.
     */
    private val msgListener = ChannelManager.IMobileMsgListener { topic, msg ->
        Timber.e("IMobileMsgListener_topic:$topic,$msg")
        if (topic.contains("thing/properties")) {

            player.reset()
            playLive(true)
        }
    }

    override fun layoutId(): Int = R.layout.activity_live_stream

    /**
     * onSetupUI must run first because it reads camera and creates player, which the adapter and
     * the listeners use later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        onSetupUI()
        initAdapter()
        setListener()
    }

    private fun onSetupUI() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The non-null cast throws if the intent has no CameraBean extra; this is the only place
        // the lateinit camera gets set.
        camera = intent.getSerializableExtra("camera") as CameraBean
        remainLiveTime = camera.liveStreamDuration.toLong()
        getTitleBar(this)?.setTitleText(camera.pointname)
        mDatabind.bean = mViewModel
        iotId = camera.iotId
        deviceId = camera.devid

        liveTime = camera.liveStreamDuration
        deviceId?.toInt()
        // The portrait and fullscreen labels always show the same text; for example 754 seconds
        // reads 12:34.
        mDatabind.tvTimeRemain.text = getString(R.string.remain_time) + formatLiveTime(remainLiveTime)
        mDatabind.tvTimeRemainFull.text = getString(R.string.remain_time) + formatLiveTime(remainLiveTime)
        player = LVLivePlayer(application)
        player.setTextureView(mDatabind.playerTextureview)
        // Player settings: 15 buffered frames, forced software decoding, fit scaling and up to 10
        // reconnects. After a stop, the last frame stays on screen instead of being cleared.
        player.setBufferedFrameCount(15)
        player.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT)
        player.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT)
        player.setReconnectCount(10)

        player.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME)
        // 设置播放器状态监听
        player.setPlayerListener(object : ILVPlayerListener {
            // Error code 8 clears closeTime. Code 8 with sub code 1100, and code 6 with sub code
            // 1005, restart the player, but only while still connecting (state 2); the same errors
            // in any other state are only logged.
            override fun onError(exception: LVPlayerError) {
                Timber.e("直播页面ILVPlayerListener onError: ${exception.code},errormsg:${exception.message},subCode:${exception.subCode}")
                if (exception.code == 8) {
                    closeTime = 0
                }

                if (exception.code == 8 && exception.subCode == 1100) {
                    if (mViewModel.connectState.get() == 2) {
                        player.start()
                    }
                }
                if (exception.code == 6 && exception.subCode == 1005) {
                    if (mViewModel.connectState.get() == 2) {
                        player.start()
                    }
                }
            }

            override fun onPlayerStateChange(state: LVPlayerState) {
                when (state) {
                    LVPlayerState.STATE_IDLE -> {
                        Timber.e("直播页面Link media play onPlayerStateChange: STATE_IDLE")
                    }

                    LVPlayerState.STATE_BUFFERING -> {
                        Timber.e("直播页面Link media play onPlayerStateChange: STATE_BUFFERING---------${startTime}-----${DateUtil.dateToStrLong(Date())}---${System.currentTimeMillis()}")
                    }

                    LVPlayerState.STATE_READY -> {
                        // If the user stopped (1) or the connect timed out (3) before the stream
                        // became ready, the late ready state is stopped here. This keeps playback
                        // from running behind the failed or stopped screen.
                        if ((mViewModel.connectState.get() == 1 || mViewModel.connectState.get() == 3)) {
                            player.stop()
                            Timber.e("直播页面Link media play onPlayerStateChange:STATE_READY  stop execute")
                        }
                        Timber.e("直播页面Link media play onPlayerStateChange:STATE_READY--------$startTime")

                        // Logs the player's stream connection type six seconds after the ready
                        // state.
                        mDatabind.llConnecting.postDelayed({
                            Timber.e("直播页面-----码流类型=${player.streamConnectType}")
                        }, 6000)
                    }

                    LVPlayerState.STATE_ENDED -> {
                        // Only an end seen while connected (4), with a recorded start, counts as a
                        // finished session. The figures are saved to MyPreference before stopLive,
                        // sendPlayTime and logout run, and connectTime goes back to 60 for the
                        // next connect.
                        if (mViewModel.connectState.get() == 4) {
                            if (startTime != 0L) {
                                // 直播连接成功的
                                MyPreference.getInstance().setLivePlayTime(playTime)
                                MyPreference.getInstance().setLiveStartTime(startTime)
                                MyPreference.getInstance().setLiveEndTime(System.currentTimeMillis())
                                MyPreference.getInstance().setLiveStreamCameraId(camera.devid)
                                closeTime = System.currentTimeMillis()
                                stopLive()
                                sendPlayTime()
                                AliAuthUtil.aliLogout {}
                                connectTime = 60
                            }
                            Timber.e("直播页面Link media play onPlayerStateChange: STATE_ENDED---------$startTime")
                        }
                    }
                }
            }

            // The first frame is the success signal. It fills the progress to 100, cancels the
            // connect countdown (-1) and MQTT polling (-1), and stamps startTime once. After 800
            // ms it moves connectState to 4, which starts the watch-time counting in the loop
            // below.
            override fun onRenderedFirstFrame(elapsedTimeInMs: Int) {
                Timber.e("直播页面----onRenderedFirstFrame=== ")
                if (mViewModel.connectState.get() == 2) {
                    playTime = 0
                    showProgress(100, 200)
                    connectTime = -1
                    if (startTime == 0L) {
                        startTime = System.currentTimeMillis()
                    }
                    closeTime = 0
                    isRangeConnect = -1
                    mDatabind.tvConnectProgress.postDelayed({
                        bindRetryCount = 0
                        mViewModel.connectState.set(4)
                    }, 800)
                    Timber.e("直播页面----onRenderedFirstFrame===${DateUtil.dateToStrLong(Date())}-----出图耗时：${elapsedTimeInMs}")
                }
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
                Timber.e("直播页面----onVideoSizeChanged===$width,$height")
            }

            override fun onSeiInfoUpdate(buffer: ByteArray, bufferSize: Int, timestampUs: Long) {
                Timber.e("直播页面----onSeiInfoUpdate===码流SEI数据帧回调")
            }

            override fun onStandardSeiInfoUpdate(buffer: ByteArray, bufferSize: Int, timestampUs: Long) {
            }

            override fun onVideoJitterBufferEmpty() {
                Timber.e("直播页面----onVideoJitterBufferEmpty")
            }
        })

        // Per-second loop bound to lifecycleScope, so it ends with the activity. Each tick handles
        // the watch-time countdown first and the connect progress second.
        lifecycleScope.launch {
            delay(1000)
            while (true) {
                //处理连接时间
                if (startTime > 0 && (mViewModel.connectState.get() == 4)) { // 4表示连接上了，才需要启动倒计时功能
                    Timber.e("直播页面-直播倒计时------$liveTime")

                    // Example: with remainLiveTime 2, two ticks bring it to 0 and add 2 to
                    // playTime. The third tick takes the else branch, sets -1 and ends the
                    // session.
                    if (remainLiveTime > 0) {
                        remainLiveTime -= 1
                        playTime += 1
                    } else if (remainLiveTime == 0L) {
                        remainLiveTime -= 1
                        Timber.e("直播剩余时长为0")
                        stopLive()
                        sendPlayTime()
                        AliAuthUtil.aliLogout {}
                    }
                    // Labels and notices update only while closeTime is 0; stopLive stamps
                    // closeTime when a started session ends, which freezes the display.
                    if (closeTime == 0L) {
                        if (remainLiveTime > 0) {
                            mDatabind.tvTimeRemain.text = getString(R.string.remain_time) + formatLiveTime(remainLiveTime)
                            mDatabind.tvTimeRemainFull.text = getString(R.string.remain_time) + formatLiveTime(remainLiveTime)
                            mDatabind.tvPlayTime.text = formatLiveTime(playTime.toLong())
                            mDatabind.tvPlayTimeFull.text = formatLiveTime(playTime.toLong())
                            //观看超过9分钟，显示即将结束提示
                            if (playTime > 540) {
                                mDatabind.tvEnd.visibility = View.VISIBLE
                                mDatabind.tvEndFull.visibility = View.VISIBLE
                            } else {
                                mDatabind.tvEnd.visibility = View.GONE
                                mDatabind.tvEndFull.visibility = View.GONE
                            }

                            // Fixed cap: more than 600 watched seconds ends the session whatever
                            // remainLiveTime says. For example, playTime 601 with 900 seconds
                            // remaining still stops.
                            if (playTime > 600) {
                                stopLive()
                                sendPlayTime()
                                AliAuthUtil.aliLogout {}
                                mDatabind.tvEnd.visibility = View.GONE
                                mDatabind.tvEndFull.visibility = View.GONE
                            }
                            //直播时长小于5分钟，变色
                            if (remainLiveTime < 300) {
                                mDatabind.tvTimeRemain.setTextColor(ContextCompat.getColor(this@LiveStreamActivity, R.color.text_color4))
                                mDatabind.tvTimeRemainFull.setTextColor(ContextCompat.getColor(this@LiveStreamActivity, R.color.text_color4))
                            }
                        } else if (remainLiveTime == 0L) {
                            remainLiveTime -= 1
                            Timber.e("直播剩余时长为0")
                            stopLive()
                            sendPlayTime()
                            AliAuthUtil.aliLogout {}
                            if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
                                requestedOrientation = (SCREEN_ORIENTATION_PORTRAIT)
                            }
                        }
                    }
                }
                //处理连接动画
                if (connectTime > 0 && mViewModel.connectState.get() == 2) {
                    Timber.e("连接倒计时----------：$connectTime")
                    if (!TextUtils.isEmpty(iotId)) {
                        val progress = ((60 - connectTime) / 60f * 100).toInt()
                        if (progress > 96) {
                            showProgress(99, 200)
                        } else {
                            showProgress(progress)
                        }
                    }
                    connectTime -= 1
                } else {
                    // Timeout, only with a non-empty iotId. When the countdown hits 0 without a
                    // first frame, setting -1 stops this from repeating, and state 3 shows the
                    // failed connect.
                    if (!TextUtils.isEmpty(iotId) && connectTime == 0) {
                        connectTime = -1
                        mViewModel.connectState.set(3)
                    }
                }
                delay(1000)
            }
        }

        // The second loop starts after 5 seconds and repeats every 5 seconds. It polls permission
        // and wakes the device only while connecting (state 2) and while polling has not been
        // stopped.
        lifecycleScope.launch {
            delay(5000)
            while (true) {
                //处理mqtt连接
                if (isRangeConnect == 0 && mViewModel.connectState.get() == 2) {
                    Timber.e("轮询MQTT状态………………")
                    acmAndMqttAlive()
                }
                delay(5000)
            }
        }
    }

    /**
     * Asks IPCDeviceUtil for the device status and sends a wake request when it reports 1.
     * onResume calls this only for a camera that has an iotId.
     */
    private fun startCheckStatu() {
        //轮询设备状态是否为离线
        IPCDeviceUtil.checkDeviceStatu(camera.iotId) {
            if (it == 1) {
                IPCDeviceUtil.aliveDevice(camera.iotId)
            }
        }
    }

    /**
     * Checks with the backend whether this user may watch this device live. Any unsuccessful
     * answer stops the polling (isRangeConnect -1), and the listed error codes each show their own
     * dialog or toast. The aliveDevice call after the launch is outside the coroutine, so it runs
     * on every poll whatever the answer.
     */
    private fun acmAndMqttAlive() {
        MainScope().launch {
            kotlin.runCatching {
                getDeviceService().getDevLiveAuth(camera.devid, MyPreference.getInstance().getUserID())
            }.onSuccess {
                if (!it.isSuccess) {
                    isRangeConnect = -1
                    // 20056 offers a jump to the remote-control settings. The 20057 to 20060 codes
                    // show a dialog that treats it.msg as a URL.
                    if (it.errCode == 20056) {
                        CameraSettingTipDialog.show(
                            this@LiveStreamActivity, "",
                            getString(R.string.camera_unconnectable),
                            getString(R.string.public_cancle),
                            getString(R.string.cameras_cameraset_remotecontrol)
                        ) {
                            toRemoteControlSetting(camera)
                        }
                    }
                    if (it.errCode == 20057) {
                        showErrorDialog(R.string.error_20057, it.msg)
                    }
                    if (it.errCode == 20058) {
                        showErrorDialog(R.string.error_20058, it.msg)
                    }
                    if (it.errCode == 20059) {
                        showErrorDialog(R.string.error_20059, it.msg)
                    }
                    if (it.errCode == 20060) {
                        showErrorDialog(R.string.error_20060, it.msg)
                    }
                    if (it.errCode == 20062) {
                        ToastUtils.showShort(getString(R.string.error_20062))
                    }
                    if (it.errCode == 20063) {
                        ToastUtils.showShort(getString(R.string.error_20063))
                    }
                }
            }
        }
        IPCDeviceUtil.aliveDevice(camera.iotId)
    }

    private fun setListener() {
        // Connect is throttled: a tap within 10 seconds of the stored stop time only shows a
        // toast. Otherwise it resets polling and the 60-second countdown, enters state 2 and
        // authorizes with the camera serial. On auth failure, state 3 is set on the UI thread; on
        // success the bind retry chain starts.
        mDatabind.ivConnect.setOnClickListener {
            if (System.currentTimeMillis() - MyPreference.getInstance().getStopLiveStream() > 10000) {
                isRangeConnect = 0
                connectTime = 60
                showProgress(0, 1)
                mViewModel.connectState.set(2)
                AliAuthUtil.aliAuth(camera.serial ?: "", { runOnUiThread { mViewModel.connectState.set(3) } }) {
                    bindDeviceInternal(camera, true)
                }
            } else {
                ToastUtils.showShort(getString(R.string.try_later))
            }
        }

        //处理多颜色字体问题
        val msg = getString(R.string.connect_timeout)
        // Only the text after the last comma of connect_timeout becomes a colored link that fires
        // the connect button. With no comma, lastIndexOf returns -1 and the whole string becomes
        // the link.
        val lastSpaceIndex = msg.lastIndexOf(",")
        val spanned: SpannableStringBuilder = SpannableStringBuilder()
        spanned.append(msg) as SpannableStringBuilder

        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                mDatabind.ivConnect.performClick()
            }
        }, lastSpaceIndex + 1, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvRetry.text = spanned

        spanned.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_one)), lastSpaceIndex + 1, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The ClickableSpan only gets taps once LinkMovementMethod is set.
        mDatabind.tvRetry.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvRetry.text = spanned

        //截屏
        mDatabind.ivScreenshot.setOnClickListener {
            // Screenshots need a live stream (state 4) and are ignored while recording
            // (recordState 1).
            if (mViewModel.connectState.get() != 4) {
                return@setOnClickListener
            }
            if (mViewModel.recordState.get() != 1) {
                snapShot()
            }
        }
        // The fullscreen buttons hand off to the portrait ones, so both run the same checks.
        mDatabind.ivScreenshotFull.setOnClickListener {
            mDatabind.ivScreenshot.performClick()
        }
        //录屏
        mDatabind.ivRecording.setOnClickListener {
            if (mViewModel.connectState.get() != 4) {
                return@setOnClickListener
            }
            startOrStopRecordingMp4()
        }
        mDatabind.ivRecordingFull.setOnClickListener {
            mDatabind.ivRecording.performClick()
        }
        mDatabind.ivDisconnect.setOnClickListener {
            showDisconnectDialog()

        }
        //全屏
        mDatabind.ivFull.setOnClickListener {
            // Only the requested orientation changes here; onConfigurationChanged swaps the
            // layout. Leaving fullscreen uses UNSPECIFIED rather than forcing portrait.
            requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        }
        mDatabind.ivExitFull.setOnClickListener {
            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Stores the stop time that throttles the next connect tap. Then it ends the session,
        // reports it and logs out before finishing.
        mDatabind.titleBar.getIvBack().setOnClickListener {
            MyPreference.getInstance().setStopLiveStream(System.currentTimeMillis())
            Timber.d("退出的时间戳 == " + MyPreference.getInstance().getStopLiveStream())
            stopLive()
            sendPlayTime()
            AliAuthUtil.aliLogout {}
            finish()
        }
    }

    /**
     * Ends the session in place. Any recording stops first so the MP4 is finished. Then it sets
     * state 1, stops the player, asks the record service to update live record status (reloading
     * the grid when that returns true) and stamps closeTime. Many paths call it (timers, end
     * state, back, disconnect, onStop, onDestroy); closeTime is stamped only while still 0, so
     * repeat calls keep the first end time.
     */
    private fun stopLive() {
        if (mViewModel.recordState.get() == 1) {
            startOrStopRecordingMp4()
        }
        mViewModel.connectState.set(1)
        player.stop()

        MainScope().launch {
            val result = runCatching {
                LiveStreamRecordService.getInstance(appContext).updateLiveRecordStatus()
            }
            if (result.isSuccess && result.getOrNull() == true) {
                initShotDtata()
            }
        }
        Timber.e("直播页面----stopLive 结束直播===${DateUtil.dateToStrLong(Date())}")
        if (startTime > 0 && closeTime == 0L) {
            closeTime = System.currentTimeMillis()
        }
        Timber.e("直播页面----stopLive 结束直播===开始时间===$startTime===结束时间===$closeTime====${closeTime - startTime}")
        if (startTime != 0L && closeTime - startTime > 0) {
            if (playTime == 0) return
            Timber.e("直播页面开始时间：$startTime,结束时间:$closeTime===${DateUtil.stampToDate("$startTime")}===${DateUtil.stampToDate("$closeTime")}")
        }
    }

    /**
     * Reports watched time only when a network is available. Start, end and play time are each
     * taken from MyPreference when the stored value is positive, otherwise from the field.
     * Example: stored play time 0 and field 120 reports 120; a final play time of 0 reports
     * nothing.
     */
    private fun sendPlayTime() {
        //有网判断
        if (!WifiUtils.isNetworkAvailable(this)) {
            Timber.d("直播结算，无网络！")
            return
        }
        val startTime = if (MyPreference.getInstance().getLiveStartStream() > 0) MyPreference.getInstance().getLiveStartStream() else this.startTime
        val closeTime = if (MyPreference.getInstance().getLiveEndStream() > 0) MyPreference.getInstance().getLiveEndStream() else this.closeTime
        val playTime = if (MyPreference.getInstance().getLivePlayTime() > 0) MyPreference.getInstance().getLivePlayTime() else this.playTime
        if (playTime <= 0) return
        MainScope().launch {
            sendPlayTimeTask(closeTime, this@LiveStreamActivity, startTime, playTime)
        }
    }

    //横屏
    private fun landscapeOrientation() {
        // Fullscreen layout: hides the status and title bars, stretches the video frame to fill
        // its parent and moves the disconnect button 70dp in from the end.
        mViewModel.screenOrientation.set(Configuration.ORIENTATION_LANDSCAPE)
        //开启全屏,隐藏状态栏和标题栏
        BarUtils.setStatusBarVisibility(this, false)
        mDatabind.run {
            titleBar.visibility = View.GONE
            flLive.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (ivDisconnect.layoutParams as FrameLayout.LayoutParams).apply {
                marginEnd = ConvertUtils.dp2px(70f)
                ivDisconnect.layoutParams = this
            }
        }
    }

    private fun portraitOrientation() {
        // Undoes landscapeOrientation: 210dp video height and 10dp end margin and padding.
        // Reassigning layoutParams makes the view lay out again with the new values.
        mViewModel.screenOrientation.set(Configuration.ORIENTATION_PORTRAIT)

        //退出全屏，显示状态栏和标题栏
        BarUtils.setStatusBarVisibility(this, true)

        mDatabind.run {
            titleBar.visibility = View.VISIBLE
            flLive.layoutParams.run {
                height = ConvertUtils.dp2px(210f)
                flLive.layoutParams = this
            }
            (ivDisconnect.layoutParams as FrameLayout.LayoutParams).apply {
                marginEnd = ConvertUtils.dp2px(10f)
                ivDisconnect.layoutParams = this
                ConvertUtils.dp2px(10f).also { it1 -> ivDisconnect.setPadding(it1, it1, it1, it1) }
            }
        }
    }

    private fun initAdapter() {
        // Three-column grid. Group headers come from each record's createTimeStamp formatted by
        // DateTimeUtil, and they are not sticky. A tap sets needConsume before opening the detail
        // screen, so the onStop that follows does not end the live session.
        val staggeredGridLayoutManager = GridLayoutManager(this@LiveStreamActivity, 3)
        mGridDecoration = StickyDecoration.Builder
            .init {
                DateTimeUtil.getTimeFormatShort(Date(adapter.getItem(it).createTimeStamp))
            }
            .setSticky(false)
            .setDivideHeight(0)
            .setGroupBackground(getColor(R.color.common_bg))
            .setGroupTextColor(getColor(R.color.text_color_third))
            .resetSpan(mDatabind.rvGrid, staggeredGridLayoutManager)
            .build()
        mDatabind.rvGrid.run {
            layoutManager = staggeredGridLayoutManager
            addItemDecoration(mGridDecoration)
            adapter = this@LiveStreamActivity.adapter
        }
        adapter.itemClickListener = {
            adapter.notifyDataSetChanged()
            needConsume = true
            ScreenshotDetailActivity.start(this@LiveStreamActivity, adapter.data.indexOf(it), it, camera.devid)
        }
    }

    /**
     * Set in onSetupUI from the intent extra; the listeners, storage and bind code read it
     * afterwards.
     */
    lateinit var camera: CameraBean
    /**
     * Takes the current frame, or returns quietly if the player gives none. The bitmap is saved
     * through FileUtilsAndroid29 under the current millis, and a fileType 0 record is stored for
     * this user. The record is added to the top of the grid, with a success toast, only when the
     * insert returns true.
     */
    private fun snapShot() {
        val mShotBitMap: Bitmap = player.snapShot() ?: return

        val currentTimeMillis = System.currentTimeMillis()
        val bitmap2Uri: Uri = FileUtilsAndroid29.bitmap2Uri(mShotBitMap, currentTimeMillis.toString())
        Timber.e("直播页面--保存的图片地址：$bitmap2Uri")
        recordedData = LiveStreamRecord()
        recordedData.did = camera.devid
        recordedData.deviceName = camera.pointname
        recordedData.fileUrl = bitmap2Uri.toString()
        recordedData.serial = camera.serial ?: ""
        recordedData.videoUrl = ""
        recordedData.fileType = 0
        recordedData.isRead = 0
        recordedData.createTimeStamp = currentTimeMillis
        recordedData.fileName = Date(currentTimeMillis).format("yyyyMMddhhmmss") + ".jpg"
        recordedData.uid = MyPreference.getInstance().getUserID()

        MainScope().launch {
            kotlin.runCatching {
                LiveStreamRecordService.getInstance(this@LiveStreamActivity).insertOrUpdateLiveRecord(
                    recordedData,
                    MyPreference.getInstance().getUserID()
                )
            }.onSuccess {
                if (it) {
                    ToastUtil(this@LiveStreamActivity).showToast(R.string.public_success)
                    adapter.data.add(0, recordedData)
                    adapter.notifyDataSetChanged()
                }
            }.onFailure {
                Timber.e("保存图片发生异常：$it")
            }
        }
    }

    //    1-录屏中    2-未录屏
    var recordedData: LiveStreamRecord = LiveStreamRecord()
    /**
     * Toggles on recordState (2 idle, 1 recording). Starting takes a snapshot as the thumbnail and
     * writes the MP4 to the external cache dir, named by the start millis; a player error or an
     * exception leaves state 2. Stopping passes the file to saveRecordedMp4 as hibirdRecordPath
     * plus the same name, and always returns to state 2.
     */
    private fun startOrStopRecordingMp4() {
        if (mViewModel.recordState.get() == 2) {
            //录屏初始化
            val mShotBitMap: Bitmap = player.snapShot() ?: return

            //保存图片到本地
            val currentTimeMillis = System.currentTimeMillis()
            val bitmap2Uri: Uri = FileUtilsAndroid29.bitmap2Uri(mShotBitMap, currentTimeMillis.toString())

            recordedData = LiveStreamRecord()
            recordedData.did = camera.devid
            recordedData.deviceName = camera.pointname
            recordedData.fileType = 4
            recordedData.fileUrl = bitmap2Uri.toString()
            recordedData.fileName = Date(currentTimeMillis).format("yyyyMMddhhmmss") + ".mp4"
            recordedData.createTimeStamp = currentTimeMillis
            recordedData.isRead = 0
            recordedData.uid = MyPreference.getInstance().getUserID()
            recordedData.serial = camera.serial ?: ""
            val path = externalCacheDir?.absolutePath
            val folder = File(path)
            if (!folder.exists()) {//如果文件夹不存在
                folder.mkdir()//创建文件夹
            }
            file = File(path, "$currentTimeMillis.mp4")

            //开始录屏
            try {
                if (player.startRecordingContent(file!!.absolutePath) == LVPlayerCode.LV_PLAYER_SUCCESS) {
                    Timber.e("录制视频开始，文件路径：${file!!.absolutePath}")
                    mViewModel.recordState.set(1)
                } else {
                    mViewModel.recordState.set(2)
                }
            } catch (e: Exception) {
                mViewModel.recordState.set(2)
                e.printStackTrace()
                Timber.e("录屏发生异常 --- $Unit")
                e.printStackTrace()
            }
        } else {
            //保存文件
            if (player.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS) {
                // file still holds the path chosen when this recording started.
                val recordFile = file!!
                val path = externalCacheDir?.absolutePath
                MainScope().launch {
                    saveRecordedMp4(this@LiveStreamActivity, recordFile, FileUtilsAndroid29.hibirdRecordPath + recordFile.name)
                }
            }
            mViewModel.recordState.set(2)
        }
    }

    /**
     * The channel listener is removed before stopping, so a late thing/properties message cannot
     * restart a player that is being released.
     */
    override fun onDestroy() {
        ChannelManager.getInstance().unRegisterListener(msgListener)
        stopLive()
        player.release()
        AliAuthUtil.aliLogout {}
        super.onDestroy()
    }

    //断开直播
    private fun disconnectLive() {
        MyPreference.getInstance().setStopLiveStream(System.currentTimeMillis())
        stopLive()
        sendPlayTime()
        AliAuthUtil.aliLogout {}
        if (mViewModel.connectState.get() == 2) {
            mViewModel.connectState.set(1)
        }
    }

    /**
     * Back only leaves landscape; closing the screen goes through the title bar back button
     * listener, which stops and reports the stream first.
     */
    override fun onBackPressed() {
        if (mViewModel.screenOrientation.get() == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Any orientation other than landscape gets the portrait layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("直播页面---onConfigurationChanged==${newConfig.orientation}")

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeOrientation()
        } else {
            portraitOrientation()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Reloads the stored records. For a camera with an iotId, it also sets up the mobile channel,
     * registers the listener, subscribes to the topics and to all device events (only logged), and
     * checks device status. A session stored by onStop is reported once through isConsume, and
     * needConsume is cleared so a later onStop ends the stream again.
     */
    override fun onResume() {
        super.onResume()
        initShotDtata()
        if (!TextUtils.isEmpty(camera.iotId)) {
            ChannelManager.getInstance().init(this, "YOUR_APP_KEY")
            ChannelManager.getInstance().registerListener(msgListener)
            // 订阅多个主题可以调用两次subscrbie方法
            ChannelManager.getInstance().subscrbie("#", object : IMobileSubscrbieListener {
                override fun onSuccess(topic: String?) {
                    Timber.e("订阅成功：$topic")
                }

                override fun onFailed(topic: String?, error: AError?) {
                    Timber.e("订阅失败：$topic")
                }

                override fun needUISafety(): Boolean = false
            })
            ChannelManager.getInstance().subscrbie("/deviceinfo/update", object : IMobileSubscrbieListener {
                override fun onSuccess(topic: String?) {
                    Timber.e("订阅成功：$topic")
                }

                override fun onFailed(topic: String?, error: AError?) {
                    Timber.e("订阅失败：$topic")
                }

                override fun needUISafety(): Boolean = false
            })
            PanelDevice(camera.iotId).subAllEvents(object : IPanelEventCallback {
                override fun onNotify(iotId: String?, topic: String?, data: Any?) {
                    Timber.e("设备事件：$topic,$data")
                }
            }, object : IPanelCallback {
                override fun onComplete(isSuccess: Boolean, data: Any?) {
                    Timber.e("订阅设备事件：$isSuccess")
                }
            }, null)
            startCheckStatu()
        }

        if (!isConsume && MyPreference.getInstance().getLivePlayTime() > 0) {
            //回到当前页面， 需要发送消耗的时长
            sendPlayTime()
            isConsume = true
        }
        needConsume = false
    }

    /**
     * True only while the screenshot detail screen is being opened from the grid. It keeps onStop
     * from ending the stream, and onResume clears it.
     */
    var needConsume: Boolean = false
    /**
     * When leaving for anything other than the detail screen, this ends the stream and stores
     * start, end, watched seconds and camera id. isConsume false lets the next onResume send that
     * stored report.
     */
    override fun onStop() {
        super.onStop()

        if (!needConsume) {
            stopLive()
            MyPreference.getInstance().setLiveStartTime(startTime)
            MyPreference.getInstance().setLiveEndTime(closeTime)
            MyPreference.getInstance().setLivePlayTime(playTime)
            MyPreference.getInstance().setLiveStreamCameraId(camera.devid)
            AliAuthUtil.aliLogout {}
            isConsume = false
        }
    }

    /**
     * Loads every stored record for this user and camera into the grid, replacing the old list. If
     * the query fails, the grid keeps its old list.
     */
    private fun initShotDtata() {
        MainScope().launch {
            kotlin.runCatching {
                LiveStreamRecordService.getInstance(this@LiveStreamActivity).findAllLiveRecord(MyPreference.getInstance().getUserID(), camera.devid)
            }.onSuccess {
                adapter.setNewInstance(it as MutableList<LiveStreamRecord>)
                Timber.d("直播界面--onResume 查询截屏数据成功，数量为：${adapter.data.size}")
            }
        }
    }

    //把秒转换为分钟和秒
    fun formatLiveTime(duration: Long): String {
        val min = duration / 60
        val sec = duration % 60
        Timber.d("formatLiveTime mm = $min ,ss== $sec")
        var minStr = if (min < 10) {
            "0$min"
        } else {
            "$min"
        }
        val secStr = if (sec < 10) {
            "0$sec"
        } else {
            "$sec"
        }
        return minStr + ":" + secStr
    }

    /**
     * Saves the newly bound iotId for this device through saveIotIdTask, in a main-scope
     * coroutine.
     */
    private fun saveIotId(device: CameraBean, value: String) {
        Timber.e("直播绑定成功，iotId == $value, imei == ${device.serial}")
        MainScope().launch {
            saveIotIdTask(value, device)
        }
    }

    /**
     * The message is the resource text followed by the url, and OK opens that url in
     * UserAgreeActivity.
     */
    private fun showErrorDialog(string: Int, url: String) {
        CameraSettingTipDialog.show(
            this, "", getString(string) + url, getString(R.string.public_cancle), getString(R.string.public_ok)
        ) {
            UserAgreeActivity.start(this@LiveStreamActivity, url)
        }
    }

    /**
     * Puts the nine delay option labels under "setting" in the bundle. It then passes them to
     * openRemoteControlSetting with the camera, a start position of 0 and the intent.
     */
    fun toRemoteControlSetting(cameraBean: CameraBean) {
        val intent = Intent(this@LiveStreamActivity, SystemCameraImageSettingActivity::class.java)
        val bundle = Bundle()
        val intArray = intArrayOf(
            R.string.cameras_cameraset_delayreal,
            R.string.cameras_cameraset_delay05,
            R.string.cameras_cameraset_delay1,
            R.string.cameras_cameraset_delay2,
            R.string.cameras_cameraset_delay3,
            R.string.cameras_cameraset_delay4,
            R.string.cameras_cameraset_delay6,
            R.string.cameras_cameraset_delay12,
            R.string.cameras_cameraset_delay24
        )
        bundle.putIntArray("setting", intArray)
        var defaultPosition = 0
        MainScope().launch {
            openRemoteControlSetting(this@LiveStreamActivity, cameraBean, kotlin.jvm.internal.Ref.IntRef().apply { element = defaultPosition }, intArray, bundle, intent)
        }
    }

    /**
     * OK disconnects and resets the connect countdown to 60 for the next attempt.
     */
    private fun showDisconnectDialog() {
        CameraSettingTipDialog.show(
            this, "", getString(R.string.disconnect_live), getString(R.string.public_cancle), getString(R.string.public_ok)
        ) {
            disconnectLive()
            connectTime = 60
        }
    }

    /**
     * Sets the animator duration and reattaches its listener, then counts tvConnectProgress to the
     * target percentage; the duration defaults to 800 ms.
     */
    private fun showProgress(progress: Int, duration: Long = 800) {
        mDatabind.tvConnectProgress.getAnimator().run {
            setDuration(duration)
            listen(mDatabind.tvConnectProgress, "0")
        }
        mDatabind.tvConnectProgress.countTo(progress)
    }

    /**
     * Binds the camera's p2p product key and device name to the user through the IoT API. On a 200
     * response carrying an iotId, it saves the id and starts playback. With autoRetry it tries
     * again every 2 seconds. Progress is bindRetryCount/15: for example, 6 retries show 40
     * percent, and only a count of 15 (100) goes above 96, which is shown as 99.
     */
    fun bindDeviceInternal(device: CameraBean, autoRetry: Boolean = false) {
        Timber.e("直播绑定尝试：---->开始时间：${DateUtil.dateToStrLong(Date())}------$bindRetryCount")
        val progress = (bindRetryCount / 15f * 100).toInt()
        if (progress > 96) {
            showProgress(99, 200)
        } else {
            Timber.d("刷新进度条，$progress")
            showProgress(progress, 1800)
        }
        val requestParams: MutableMap<String?, Any?> = HashMap()
        val p2pId = device.p2pId
        requestParams["productKey"] = p2pId
        requestParams["deviceName"] = device.p2pName
        // 创建请求Request
        val ioTRequest = IoTRequestBuilder().setPath("/awss/time/window/user/bind").setApiVersion("1.0.8").setAuthType("iotAuth").setParams(requestParams).build()
        // 调用API通道发起请求
        IoTAPIClientFactory().getClient().send(ioTRequest, object : IoTCallback {
            // Transport failures retry while the count is below 14. After that the count resets,
            // state 3 is shown, and the player is reset and stopped on the UI thread.
            override fun onFailure(request: IoTRequest, e: Exception) {
                val string = DateUtil.dateToStrLong(Date())
                val time = bindRetryCount
                Timber.e("直播绑定失败---->$string=====$e=====$time")
                if (autoRetry) {
                    if (bindRetryCount < 14) {
                        // The count goes up right after posting, so the retry 2 seconds later
                        // already uses the new value in its progress math.
                        mDatabind.root.postDelayed({
                            bindDeviceInternal(device, true)
                        }, 2000)
                        bindRetryCount++
                    } else {
                        runOnUiThread {
                            bindRetryCount = 0
                            mViewModel.connectState.set(3)
                            player.reset()
                            player.stop()
                        }
                    }
                }
            }

            override fun onResponse(request: IoTRequest, response: IoTResponse) {
                // 对结果进行解析
                val code = response.code
                // Success needs code 200 and a JSONObject body. getString throws when iotId is
                // missing; that lands in the catch and returns without a retry, and the connect
                // countdown's timeout then ends the attempt.
                if (200 == code && response.data is JSONObject) {
                    try {
                        val jsonObj = response.data as JSONObject
                        val iotId = jsonObj.getString("iotId")
                        Timber.e("直播绑定数据解析" + jsonObj + " iotId == " + iotId)
                        if (!TextUtils.isEmpty(jsonObj.getString("iotId"))) {
                            this@LiveStreamActivity.iotId = jsonObj.getString("iotId")
                            saveIotId(device, this@LiveStreamActivity.iotId!!)
                            device.iotId = this@LiveStreamActivity.iotId!!
                            playLive(true)
                            runOnUiThread { showProgress(100, 200) }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
                // A non-200 or non-JSON answer allows one more retry than a transport failure,
                // continuing while the count is below 15.
                if (autoRetry) {
                    if (bindRetryCount < 15) {
                        mDatabind.root.postDelayed({
                            bindDeviceInternal(device, true)
                        }, 2000)
                        bindRetryCount++
                    } else {
                        runOnUiThread {
                            bindRetryCount = 0
                            mViewModel.connectState.set(3)
                            player.reset()
                            player.stop()
                        }
                    }
                }
                Timber.e("直播绑定失败---->${DateUtil.dateToStrLong(Date())}=====发生异常，没有返回iotId")
            }
        })
    }

    /**
     * Points the player at the major stream of the current iotId field and starts it. Both the
     * bind success path and thing/properties messages call it, so it always plays the latest bound
     * id.
     */
    private fun playLive(isAutoReconnect: Boolean) {
        Timber.e("直播页面playLive autoRetry   时间:${DateUtil.dateToStrLong(Date())} ---${System.currentTimeMillis()}")
        //设置视频地址
        player.setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MAJOR, 10)
        //开始播放
        player.start()
    }
}
