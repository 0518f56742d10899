/*
 * Shows a live P2P stream from one trail camera and lets the user take screenshots and MP4
 * recordings of it. The camera comes from the launching intent, and connect() either reuses an
 * existing P2P session or wakes and connects the device. doPlay() starts separate audio and video
 * live threads, which feed an AAC decoder thread and an H.265 decoder thread that renders onto the
 * TextureView. The view model's connectState (2 connecting, 4 live, 1 stopped, 3 set when the
 * 60-second connect countdown runs out) drives a one-second loop that animates connect progress
 * and counts remaining and played seconds. Ending a session always runs stopLive(), then
 * sendPlayTime(), then closeAllConnect(), and onStop() also saves the times to MyPreference so
 * onResume() can report them later.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ab.view.CustomTitleBar
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.coder.ffmpeg.call.CommonCallBack
import com.gavin.com.library.StickyDecoration
import com.p2p.SFAudioLiveThread
import com.p2p.SFLiveCallback
import com.p2p.SFP2PSDK
import com.p2p.SFVideoLiveThread
import com.p2p.event.ReadControlDataEvent
import com.p2p.event.RefreshCameraConnectEvent
import com.p2p.event.RefreshCameraNetworkEvent
import com.p2p.model.OriginalData
import com.p2p.model.PPCSModel
import com.p2p.model.SessionModel
import com.p2p.util.P2PLiveBus
import com.p2p.util.SFByteUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraLiveStreamBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord
import com.jalvotec.systemtrailcamera.live.H265DecodeThread
import com.jalvotec.systemtrailcamera.live.MP4Merge
import com.jalvotec.systemtrailcamera.live.NewAACDecodeThread
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ScreenshotAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraLiveStreamStateViewModel
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import com.jalvotec.systemtrailcamera.util.DateUtil
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.ToastUtil
import com.jalvotec.systemtrailcamera.util.WifiUtils
import ezy.extension.format
import ezy.ui.widget.countingtextview.CountingAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import timber.log.Timber
import java.util.Date
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.sendPlayTime as reportPlayTime
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.closeAllConnect as closeConnections

/**
 * description： 直播
 */
class CameraLiveStreamActivity : BaseActivity<CameraLiveStreamStateViewModel, ActivityCameraLiveStreamBinding>(),
    TextureView.SurfaceTextureListener {

    /**
     * Current MP4 writer; it is handed to both decoder threads while recording and cleared when
     * its own merge finishes or fails.
     */
    private var mp4Merge: MP4Merge? = null
    /**
     * Set when a screenshot detail screen is opened, so onStop() leaves the stream running;
     * onResume() clears it again.
     */
    private var needConsume = false
    /**
     * True once the play time saved by onStop() has been reported from onResume(); onStop() clears
     * it so the next resume reports again.
     */
    private var isConsume = false
    private var iotId: String? = null
    private var deviceId: Int = 0
    /**
     * Copy of the camera's allowed duration, used only in log output.
     */
    private var liveTime: Int = -1
    lateinit var camera: CameraBean
    private lateinit var mGridDecoration: StickyDecoration

    /**
     * Running total of audio and video bytes received from both live threads.
     */
    var readDataSize = 0
    /**
     * Seconds of live video shown; only the one-second loop increments it and nothing in this
     * class resets it, so the 540 and 600 second limits span reconnects within one activity
     * instance.
     */
    var playTime: Int = 0
    private var h265DecodeThread: H265DecodeThread? = null
    private var aacDecodeThread: NewAACDecodeThread? = null

    private var videoLiveThread: SFVideoLiveThread? = null
    private var audioLiveThread: SFAudioLiveThread? = null

    /**
     * Seconds of live time left, taken from camera.liveStreamDuration; it goes to -1 after
     * reaching zero so the stop branch runs only once.
     */
    var remainLiveTime: Long = -1 //剩余直播时长
    /**
     * Epoch milliseconds of the first rendered frame; zero until liveSuccess() runs, and kept
     * across reconnects.
     */
    var startTime: Long = 0
    /**
     * Epoch milliseconds when stopLive() first ran after the start; liveSuccess() resets it to
     * zero, which re-enables the display updates in the timer loop.
     */
    var closeTime: Long = 0

    private var isRangeConnect = 0

    /**
     * Start time of the current recording, used to ignore stop requests in the first three
     * seconds.
     */
    private var currentRecordTimeMills: Long = 0

    /**
     * Seconds left in the connect countdown; 60 means fresh, and -1 means stopped after success or
     * timeout.
     */
    private var connectTime: Int = 60

    private var requestInterval = 15

    private val adapter: ScreenshotAdapter by lazy { ScreenshotAdapter() }

    private var bindRetryCount = 0

    /**
     * Record describing the recording in progress; the cover screenshot fills it in, and it is
     * written to the database only after the MP4 merge completes.
     */
    var recordedData = LiveStreamRecord()

    override fun layoutId(): Int = R.layout.activity_camera_live_stream

    /**
     * Order matters: onSetupUI() reads the camera that the adapter click handler and the event
     * observers use later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        onSetupUI()
        initAdapter()
        setListener()
        setEventListener()
    }


    private fun onSetupUI() {
        // Keeps the display awake while the stream is on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Throws if the intent has no serializable "camera" extra, so callers must always supply a
        // CameraBean.
        camera = intent.getSerializableExtra("camera") as CameraBean
        remainLiveTime = camera.liveStreamDuration.toLong()
        val titleBar: CustomTitleBar? = getTitleBar(this)
        titleBar?.setTitleText(camera.pointname)
        mDatabind.bean = mViewModel
        iotId = camera.iotId
        deviceId = camera.devid
        liveTime = camera.liveStreamDuration
        mDatabind.tvTimeRemain.text = getString(R.string.remain_time) +formatLiveTime(remainLiveTime)
        mDatabind.tvTimeRemainFull.text = getString(R.string.remain_time) +formatLiveTime(remainLiveTime)
        // The audio decoder runs for the whole life of the activity; the video decoder is created
        // only once the TextureView surface exists.
        aacDecodeThread = NewAACDecodeThread().apply {
            configureAACMediaCodec()
        }
        aacDecodeThread?.start()
        // This activity is the surface listener, so decoder setup and first-frame detection happen
        // in the callbacks below.
        mDatabind.playerTextureview.setSurfaceTextureListener(this)

        // One-second loop bound to the lifecycle; it counts down live time while state is 4 and
        // the connect countdown while state is 2, and stops when the activity is destroyed.
        lifecycleScope.launch {
            delay(1000L)
            while (true) {
                // Counting only starts after the first frame sets startTime, and stopLive() sets
                // state 1, which freezes both counters.
                if (startTime > 0 && mViewModel.connectState.get() == 4) {  // 连接成功状态才需要限制直播时长
                    Timber.e("直播页面-直播倒计时------$liveTime")
                    if (remainLiveTime > 0) {
                        // Each tick moves one second from remaining time to played time; for
                        // example, 125 remaining and 10 played become 124 and 11.
                        remainLiveTime--
                        playTime++
                    } else if (remainLiveTime == 0L) {  // 剩余直播时长为0的时候才可以结束直播
                        // Reached only when the loop sees exactly zero before decrementing, for
                        // example when the camera was opened with no live time left.
                        remainLiveTime--
                        Timber.e("直播剩余时长为0")
                        stopLive()
                        sendPlayTime()
                        closeAllConnect()
                    }
                    // Skipped after stopLive() has stamped closeTime, so the labels stop updating
                    // once the session has ended.
                    if(closeTime == 0L){
                        // For example, remaining 1 becomes 0 above and falls to the branch below,
                        // which ends the stream in the same tick.
                        if (remainLiveTime > 0) {
                            mDatabind.tvTimeRemain.text = getString(R.string.remain_time) +formatLiveTime(remainLiveTime)
                            mDatabind.tvTimeRemainFull.text = getString(R.string.remain_time) +formatLiveTime(remainLiveTime)
                            mDatabind.tvPlayTime.text = "${formatLiveTime(playTime.toLong())}"
                            mDatabind.tvPlayTimeFull.text = "${formatLiveTime(playTime.toLong())}"
                            // From played second 541 onward the end-warning labels are shown in
                            // both layouts.
                            if(playTime > 540){
                                mDatabind.tvEnd.visibility = View.VISIBLE
                                mDatabind.tvEndFull.visibility = View.VISIBLE
                            }else{
                                mDatabind.tvEnd.visibility = View.GONE
                                mDatabind.tvEndFull.visibility = View.GONE
                            }
                            // At played second 601 the session is ended, whatever live time is
                            // left.
                            if(playTime > 600){
                                stopLive()
                                sendPlayTime()
                                closeAllConnect()
                                mDatabind.tvEnd.visibility = View.GONE
                                mDatabind.tvEndFull.visibility = View.GONE
                            }
                            // Under five minutes left, both remaining-time labels switch to the
                            // warning color.
                            if (remainLiveTime < 300) {
                                mDatabind.tvTimeRemain.setTextColor(ContextCompat.getColor(this@CameraLiveStreamActivity, R.color.text_color4))
                                mDatabind.tvTimeRemainFull.setTextColor(ContextCompat.getColor(this@CameraLiveStreamActivity, R.color.text_color4))
                            }
                        } else if (remainLiveTime == 0L) {  // 剩余直播时长为0的时候才可以结束直播
                            // Ends the stream when remaining time has just reached zero and leaves
                            // full-screen so the portrait controls are visible again.
                            remainLiveTime--
                            Timber.e("直播剩余时长为0")
                            stopLive()
                            sendPlayTime()
                            closeAllConnect()
                            if(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        }
                    }
                }

                // Connect progress is the share of the 60 seconds used so far: connectTime 30
                // gives 50, 2 gives 96.67 shown as 96, and 1 gives 98.33, which is over 96 and is
                // shown as 99.
                if (connectTime > 0 && mViewModel.connectState.get() == 2) {
                    Timber.e("连接倒计时----------：$connectTime")
                    val i = (60 - connectTime) / 60.0f * 100
                    if (i.toInt() > 96) {
                        showProgress(99, 200)
                    } else {
                        showProgress(i.toInt())
                    }
                    connectTime--
                } else if (connectTime == 0) {
                    // One tick after the countdown reaches zero it moves to -1, so the timeout
                    // state 3 is set only once.
                    connectTime = -1
                    mViewModel.connectState.set(3)
                }
                delay(1 * 1000L)
            }
        }
    }

    private fun setListener() {
        mDatabind.ivConnect.setOnClickListener {
            // A new connection is allowed only more than ten seconds after the last recorded exit
            // or disconnect; otherwise a try-later toast is shown.
            if (System.currentTimeMillis() - MyPreference.getInstance().stopLiveStream > 10 * 1000) {
                // Resets the countdown and progress before entering state 2, which the timer loop
                // needs in order to count down again.
                isRangeConnect = 0
                connectTime = 60
                showProgress(0, 1)
                mViewModel.connectState.set(2)
                connect()
            } else {
                ToastUtils.showShort(getString(R.string.try_later))
            }
        }

        // Only the text after the last comma of the timeout message becomes a clickable link that
        // repeats the connect button; with no comma, lastIndexOf gives -1 and the whole text is
        // the link.
        val feedbackString = getString(R.string.connect_timeout)
        val feedbackContent: CharSequence = feedbackString
        val lastIndexOf: Int = feedbackString.lastIndexOf(",")
        val builder = SpannableStringBuilder()
        builder.append(feedbackContent)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mDatabind.ivConnect.performClick()
            }
        }, lastIndexOf + 1, feedbackString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvRetry.text = builder
        // The link color uses the same range as the clickable span.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this,R.color.text_color_one)), lastIndexOf + 1, feedbackString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mDatabind.tvRetry.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvRetry.text = builder

        mDatabind.ivScreenshot.setOnClickListener {
            // Screenshots need a live frame, so the button does nothing unless state is 4.
            if (mViewModel.connectState.get() != 4) return@setOnClickListener
            screenShot()
        }
        // The full-screen buttons delegate through performClick, so the same state checks apply.
        mDatabind.ivScreenshotFull.setOnClickListener {
           mDatabind.ivScreenshot.performClick()
        }

        mDatabind.ivRecording.setOnClickListener {
            if (mViewModel.connectState.get() != 4) return@setOnClickListener
            startOrStopRecordingMp4()
        }
        mDatabind.ivRecordingFull.setOnClickListener {
            mDatabind.ivRecording.performClick()
        }

        mDatabind.ivDisconnect.setOnClickListener {
            showDisconnectDialog()
        }

        // Asking for landscape leads to onConfigurationChanged(), which rebuilds the layout in
        // landscapeOrientation().
        mDatabind.ivFull.setOnClickListener {
            mDatabind.playerTextureview.isFullScreen = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // On Android 15 and later the exit button's end margin is set to the navigation bar
        // height.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM){
            val layoutParams = mDatabind.ivExitFull.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMarginEnd(BarUtils.getNavBarHeight())
        }
        mDatabind.ivExitFull.setOnClickListener {
            mDatabind.playerTextureview.isFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }

        // Saves the exit time used by the ten-second reconnect check, then runs the usual stop,
        // report and close sequence before finishing.
        mDatabind.titleBar.ivBack.setOnClickListener {
            MyPreference.getInstance().stopLiveStream = System.currentTimeMillis()
            Timber.d("退出的时间戳 == " + MyPreference.getInstance().stopLiveStream)
            stopLive()
            sendPlayTime()
            closeAllConnect()
            finish()
        }
    }

    private fun setEventListener() {
        // Control data counts only when its numeric device id matches this camera.
        P2PLiveBus.with(ReadControlDataEvent::class.java).observe(this) {
            if (it.deviceId == camera.devid) {
                Timber.e("WFPPCS----直播页面指令data:" + SFByteUtils.toHexStringForLog(it.data))
                OriginalData(it.data)
            }
        }

        P2PLiveBus.with(RefreshCameraNetworkEvent::class.java).observe(this) {
            Timber.d("RefreshCameraNetworkEvent did is   ${it.deviceId} state is ${it.status}")
            Timber.d("it.deviceId is ${it.deviceId} camera.devid is ${camera.devid}")
            // Network events carry the device id as a string, so the camera id is converted before
            // comparing; only a live session (state 4) is stopped.
            if (it.deviceId == camera.devid.toString() && mViewModel.connectState.get() == 4) {
                mViewModel.connectState.set(1)
                stopLive()
                sendPlayTime()
            }
        }

        P2PLiveBus.with(RefreshCameraConnectEvent::class.java).observe(this) {
            Timber.d("RefreshCameraConnectEvent did is   ${it.model.did} state is ${it.state}")
            if (it.model.did == camera.devid) {
                // On connect event state 2, an active recording is stopped through the button
                // handler and the video thread is paused and dropped.
                if (it.state == 2) {
                    if (mViewModel.recordState.get() == 1) {
                        mDatabind.ivRecording.performClick();
                    }

                    if (videoLiveThread != null) {
                        videoLiveThread?.pause()
                        videoLiveThread = null
                    }
                }
            }
        }

    }

    private fun connect() {
        // The PPCSModel is looked up by the camera's syP2p value; a model that already has a
        // session is reused without reconnecting.
        val modelByDid: PPCSModel? = SFP2PSDK.getPPCSModel(camera.syP2p)
        if ((modelByDid?.mSessionModel) != null) {
            Timber.e("connect() 设备已连接")
            lifecycleScope.launch(Dispatchers.IO) {
                sendPlayCommand(modelByDid, this@CameraLiveStreamActivity)
            }
        } else {
            // Device models 65 and 69 need repeated wake requests from the view model while the
            // connection is made.
            if (CameraManageCurrentCameraMsg.getInstance().deviceModelId == 65 || CameraManageCurrentCameraMsg.getInstance().deviceModelId == 69) {
                // 这类设备连接前需要循环唤醒
                wakeDevice()
            }
            // Connection and the play command run on the IO dispatcher so the UI thread is not
            // blocked.
            lifecycleScope.launch(Dispatchers.IO) {
                connectAndPlay(this@CameraLiveStreamActivity)
            }
        }
    }


    private fun wakeDevice() {
        Timber.d("TA100循环唤醒")
        // The polling runs in the view model and is stopped in onDestroy().
        mViewModel.startPollingWake(deviceId)
    }

    /**
     * Replaces any running audio and video live threads with new ones bound to the given model's
     * did and session, so repeated calls never leave two readers on one session.
     */
    fun doPlay(item: PPCSModel) {
        if (audioLiveThread != null) {
            audioLiveThread?.pause()
            audioLiveThread = null
        }
        audioLiveThread = SFAudioLiveThread()
        audioLiveThread?.setPPCSModel(item)
        val did: Int = item.did
        val sessionModel: SessionModel? = item.mSessionModel
        Timber.e("CameraLiveStream doPlay() " + did + ", " + sessionModel!!.session)
        // Throws a NullPointerException on the line above if the model has no session model, so
        // callers must pass a connected model.
        audioLiveThread?.startLive(did, sessionModel.session, 4)

        audioLiveThread?.setCallback(object: SFLiveCallback{
            override fun onCallback(audioData: ByteArray, audioSessionIndex: Int) {
                // Audio packets go straight to the AAC decoder thread together with their session
                // index.
                readDataSize += audioData.size
                aacDecodeThread?.onDataReceived(audioData, audioSessionIndex)

            }

            override fun onNextLength(length: Int) {

            }

        })


        if (videoLiveThread != null) {
            videoLiveThread?.pause()
            videoLiveThread = null
        }
        videoLiveThread = SFVideoLiveThread()
        videoLiveThread?.setPPCSModel(item)
        videoLiveThread?.startLive(did, sessionModel.session, 4)
        videoLiveThread?.setCallback(object : SFLiveCallback{
            override fun onCallback(videoData: ByteArray, sessionIndex: Int) {
                readDataSize += videoData.size
                // Until onSurfaceTextureAvailable() creates the H.265 decoder, the safe calls drop
                // incoming video packets.
                h265DecodeThread?.newOnDataReceived(videoData, sessionIndex)
                h265DecodeThread?.play()
            }

            override fun onNextLength(length: Int) {

            }

        })


    }

    /**
     * Stops any recording, marks the connection stopped, updates stored record status and reloads
     * the screenshot list; it does not close the P2P connection, which closeAllConnect() does.
     */
    private fun stopLive() {
        // Stopping the recording here means a session that ends mid-recording still merges its
        // MP4.
        if (mViewModel.recordState.get() == 1) {
            startOrStopRecordingMp4()
        }
        mViewModel.connectState.set(1)

        // If the record status update reports success, the screenshot grid is reloaded.
        MainScope().launch {
            val result = runCatching {
                LiveStreamRecordService.getInstance(appContext).updateLiveRecordStatus()
            }
            result.onSuccess {
                if(it) {
                    initShotDtata()
                }
            }
        }
        Timber.e("直播页面----stopLive 结束直播===" + DateUtil.dateToStrLong(Date()))
        // closeTime is stamped only once per live session, so repeated stops keep the first end
        // time.
        if (startTime > 0 && closeTime == 0L) {
            closeTime = System.currentTimeMillis()
        }
        val startTime = startTime
        val closeTime = closeTime
        Timber.e("直播页面----stopLive 结束直播===开始时间===$startTime===结束时间===$closeTime====${closeTime - startTime}")
        if (startTime != 0L && closeTime - startTime > 0) {
            if (playTime ==0) return
            Timber.e("直播页面开始时间：" +startTime + ",结束时间:" +closeTime + "===" + DateUtil.stampToDate("" + startTime) + "===" + DateUtil.stampToDate("" + closeTime))
        }
    }

    /**
     * Reports watched time to the server; values saved in MyPreference by onStop() take priority
     * over this instance's fields whenever they are positive.
     */
    private fun sendPlayTime() {
        // With no network the report is skipped, and nothing here retries it.
        if (!WifiUtils.isNetworkAvailable(this)) {
            Timber.d("直播结算，无网络！")
            return
        }
        val actualStartTime =
            if (MyPreference.getInstance().liveStartStream > 0) MyPreference.getInstance().liveStartStream else startTime
        val actualCloseTime =
            if (MyPreference.getInstance().liveEndStream > 0) MyPreference.getInstance().liveEndStream else closeTime
        val actualPlayTime =
            if (MyPreference.getInstance().livePlayTime > 0) MyPreference.getInstance().livePlayTime else playTime
        // Sessions with no played seconds are not reported.
        if (actualPlayTime <= 0) {
            return
        }
        MainScope().launch {
            reportPlayTime(actualCloseTime, this@CameraLiveStreamActivity, actualStartTime, actualPlayTime)
        }

    }


    /**
     * screenOrientation 2 marks full-screen; onBackPressed() checks it to leave full-screen
     * instead of closing.
     */
    private fun landscapeOrientation() {  // 全屏状态
        mDatabind.playerTextureview.isFullScreen = true
        mViewModel.screenOrientation.set(2)
        BarUtils.setStatusBarVisibility(this,false)
        mDatabind.titleBar.visibility = View.GONE
        // The live frame fills the screen height, and the disconnect button moves 100 dp in from
        // the end.
        mDatabind.flLive.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        (mDatabind.ivDisconnect.layoutParams as FrameLayout.LayoutParams).apply {
            setMarginEnd(ConvertUtils.dp2px(100f))
        }.apply { mDatabind.ivDisconnect.layoutParams = this }
    }

    /**
     * Restores the portrait layout: title and status bars visible, a 210 dp live frame, and a 10
     * dp margin and padding on the disconnect button.
     */
    private fun portraitOrientation() {  // 竖屏状态
        mDatabind.playerTextureview.isFullScreen = false
        mViewModel.screenOrientation.set(1)
        BarUtils.setStatusBarVisibility(this,true)
        mDatabind.titleBar.visibility = View.VISIBLE
        mDatabind.flLive.layoutParams.apply {
            height = ConvertUtils.dp2px(210f)
        }.apply { mDatabind.flLive.layoutParams = this }

        (mDatabind.ivDisconnect.layoutParams as FrameLayout.LayoutParams).apply {
            setMarginEnd(ConvertUtils.dp2px(10f))
        }.apply { mDatabind.ivDisconnect.layoutParams = this }

        val padding10 = ConvertUtils.dp2px(10f)
        mDatabind.ivDisconnect.setPadding(padding10, padding10, padding10, padding10)
    }

    /**
     * Animates the percentage label up to progress over the given milliseconds; the default is 800
     * ms, and the short 200 ms runs are used near completion.
     */
    private fun showProgress(progress: Int, time: Long = 800) {
        val animator: CountingAnimator = mDatabind.tvConnectProgress.animator
        animator.duration = time
        animator.listen(mDatabind.tvConnectProgress, "0")
        mDatabind.tvConnectProgress.countTo(progress)
    }


    private fun showDisconnectDialog() {

        // On confirm the live session is disconnected and the connect countdown reset to 60 for
        // the next attempt.
        CameraSettingTipDialog.show(this,"", getString(R.string.disconnect_live), getString(R.string.public_cancle),getString(
            R.string.public_ok)) {
            disconnectLive()
            connectTime = 60
        }
    }

    private fun initAdapter() {
        // Three-column screenshot grid whose group headers come from each item's creation
        // timestamp formatted as a short date.
        val gridLayoutManager = GridLayoutManager(this, 3)
        mGridDecoration = StickyDecoration.Builder.init { position ->
            DateTimeUtil.getTimeFormatShort(Date(adapter.getItem(position).createTimeStamp))
        }.setSticky(false).setDivideHeight(0).setGroupBackground(getColor(R.color.common_bg))
            .setGroupTextColor(getColor(R.color.text_color_third)).resetSpan(mDatabind.rvGrid, gridLayoutManager).build()
        mDatabind.rvGrid.layoutManager = gridLayoutManager
        mDatabind.rvGrid.addItemDecoration(mGridDecoration)
        mDatabind.rvGrid.adapter = adapter
        // Opening a screenshot sets needConsume so the onStop() that follows keeps the stream
        // alive while the detail screen is shown.
        adapter.itemClickListener = {
            adapter.notifyDataSetChanged()
            needConsume = true
            val index: Int = adapter.data.indexOf(it)
            ScreenshotDetailActivity.start(this, index, it, camera.devid)
        }
    }

    /**
     * Grabs the current video frame at 1280x720 and saves it; as a recording cover it only fills
     * recordedData, otherwise it stores a screenshot record right away.
     */
    private fun screenShot(isShot: Boolean = true, isRecordVideoCover: Boolean = false) {
        val drawable = mDatabind.playerTextureview.getBitmap(1280,720)
        val timeStamp = System.currentTimeMillis()
        // The file name is the capture time in milliseconds, which also becomes createTimeStamp
        // and names the matching MP4.
        val savePath = FileUtilsAndroid29.bitmap2Uri(drawable, timeStamp.toString())
        if (isShot && drawable != null) {
            // Cover records use fileType 4 and plain screenshots fileType 0; the cover stays
            // unsaved until mergeRecordVideo() completes.
            if (isRecordVideoCover) {
                Timber.e("录屏直播页面--保存的图片地址：" + savePath)
                recordedData = LiveStreamRecord().apply {
                    this.did = camera.devid
                    this.deviceName = camera.pointname
                    this.fileUrl = savePath.toString()
                    this.serial = camera.serial ?: ""
                    this.videoUrl =  ""
                    this.fileType =  4
                    this.isRead =  0
                    this.createTimeStamp =  timeStamp
                    this.fileName =  Date(timeStamp).format("yyyyMMddhhmmss")+".jpg"
                    this.uid =  MyPreference.getInstance().userID
                }
            } else {
                Timber.e("直播页面--保存的图片地址：" + savePath)
                LiveStreamRecord().apply {
                    this.did = camera.devid
                    this.deviceName = camera.pointname
                    this.fileUrl = savePath.toString()
                    this.serial = camera.serial ?: ""
                    this.videoUrl =  ""
                    this.fileType =  0
                    this.isRead =  0
                    this.createTimeStamp =  timeStamp
                    this.fileName =  Date(timeStamp).format("yyyyMMddhhmmss")+".jpg"
                    this.uid =  MyPreference.getInstance().userID
                }.run {
                    // On a successful insert the new screenshot is put first in the grid and a
                    // success toast is shown; failures are only logged.
                    MainScope().launch {
                        val result = runCatching {
                            LiveStreamRecordService.getInstance(this@CameraLiveStreamActivity)
                                    .insertOrUpdateLiveRecord(this@run, MyPreference.getInstance().userID)
                        }
                        result.onSuccess {
                            if(it){
                                ToastUtil(this@CameraLiveStreamActivity).showToast(R.string.public_success)
                                adapter.data.add(0,this@run)
                                adapter.notifyDataSetChanged()
                            }

                        }
                        result.onFailure {
                            Timber.e("保存图片发生异常：$it")
                        }
                    }
                }
            }

        }
    }


    /**
     * Toggles recording: recordState 2 starts a recording and any other value goes to the stop
     * branch.
     */
    private fun startOrStopRecordingMp4() {
        // Below Android 13 write storage permission is requested, but the call does not wait for
        // the answer and recording continues in this same call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //申请存储权限
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {}
                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {}
            }).request()
        }
        //是否录制
        if (mViewModel.recordState.get() == 2) { //开始录制
            // The cover screenshot runs first because the MP4 path below uses the createTimeStamp
            // it sets on recordedData.
            screenShot(true, true)
            mp4Merge = MP4Merge(FileUtilsAndroid29.hibirdRecordPath + recordedData.createTimeStamp + ".mp4")
            mViewModel.recordState.set(1)
            currentRecordTimeMills = System.currentTimeMillis()
            // Giving the same MP4Merge to both decoders lets them write video and audio into one
            // file.
            h265DecodeThread?.setMp4Merge(mp4Merge)
            aacDecodeThread?.setMp4Merge(mp4Merge)
        } else { //停止录制
            // A stop within three seconds of starting is ignored and the state stays recording;
            // for example, a stop at 2.5 s does nothing.
            if (System.currentTimeMillis() - currentRecordTimeMills > 3000) {
                // The merge starts 500 ms later on the main thread.
                mDatabind.root.postDelayed({ mergeRecordVideo() }, 500)
                mViewModel.recordState.set(2)
            }
        }
    }

    /**
     * Detaches the writer from both decoders and then merges, saving the finished video record on
     * success and resetting the record button on failure.
     */
    private fun mergeRecordVideo() {
        Timber.e("录屏 mergeRecordVideo() ")
        // Detaching first means no further frames are written while the file is being merged.
        h265DecodeThread?.setMp4Merge(null)
        aacDecodeThread?.setMp4Merge(null)
        val merge = mp4Merge
        val data = recordedData
        merge?.merge(object : CommonCallBack() {
            override fun onComplete() {
                super.onComplete()
                // The merge and record captured when this merge began are used, so a newer
                // recording is not touched.
                data.videoUrl = merge!!.outputPath
                Timber.e("录屏 mergeRecordVideo() onComplete() path:%s", data.videoUrl)
                // The database write happens directly in the merge callback, and only the grid
                // update is moved to the UI thread.
                val saveResult: Boolean = LiveStreamRecordService
                    .getInstance(this@CameraLiveStreamActivity)
                    .insertOrUpdateLiveRecord(data, MyPreference.getInstance().userID,)
                // mp4Merge is cleared only if no newer recording has replaced it in the meantime.
                if (mp4Merge === merge) mp4Merge = null
                if (saveResult) {
                    runOnUiThread(Runnable {
                        showToast(getString(R.string.public_success))
                        adapter.data.add(0,data)
                        adapter.notifyDataSetChanged()
                    })
                }
            }

            // On failure the record is not saved; the button returns to idle unless the activity
            // is finishing.
            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                Timber.e("录屏 mergeRecordVideo() onError() path:%s code:%s msg:%s", merge?.outputPath, errorCode, errorMsg)
                if (mp4Merge === merge) mp4Merge = null
                runOnUiThread(Runnable { //界面关闭 不处理显示内容
                    if (!isFinishing) {
                        mViewModel.recordState.set(2)
                    }
                })
            }
        })
    }


    /**
     * The decoder threads and wake polling stop with the activity; the P2P connection is closed
     * earlier, in onStop() or the exit paths.
     */
    override fun onDestroy() {
        super.onDestroy()
        h265DecodeThread?.pause()
        h265DecodeThread = null
        aacDecodeThread?.pause()
        aacDecodeThread = null
        mViewModel.stopPolling()
    }

    private fun disconnectLive() {
        // Saving the disconnect time means the connect button waits ten seconds before connecting
        // again.
        MyPreference.getInstance().stopLiveStream = System.currentTimeMillis()
        stopLive()
        sendPlayTime()
        closeAllConnect()
        if (mViewModel.connectState.get() == 2) {
            mViewModel.connectState.set(1)
        }
    }

    override fun onBackPressed() {
        // In full-screen, back only returns to portrait.
        if (mViewModel.screenOrientation.get() == 2) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("直播页面---onConfigurationChanged==" + newConfig.orientation)
        // Any orientation other than landscape is given the portrait layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeOrientation()
        } else {
            portraitOrientation()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Reloads screenshots, since the detail screen may have changed them, and reports play time
     * saved by a previous onStop() once per stop and resume cycle.
     */
    override fun onResume() {
        super.onResume()
        //重新获取截图数据
        initShotDtata()
        if (!isConsume && MyPreference.getInstance().livePlayTime > 0) {
            sendPlayTime()
            isConsume = true
        }
        needConsume = false
    }

    /**
     * Leaving the screen ends the session unless a screenshot detail was opened, saving start, end
     * and played time so onResume() or a later sendPlayTime() can report them.
     */
    override fun onStop() {
        super.onStop()
        //打开截图详情时不结束直播
        if (!needConsume) {
            // stopLive() runs before the times are saved because it is what stamps closeTime.
            stopLive()
            MyPreference.getInstance().setLiveStartTime(startTime)
            MyPreference.getInstance().setLiveEndTime(closeTime)
            MyPreference.getInstance().livePlayTime = playTime
            MyPreference.getInstance().setLiveStreamCameraId(camera.devid)
            // Clearing isConsume lets the next onResume() report the saved play time.
            isConsume = false
            closeAllConnect()
        }
    }

    /**
     * Replaces the grid contents with every stored record for the current user and this camera;
     * failures are ignored and the old list stays.
     */
    private fun initShotDtata() {
        MainScope().launch {
            val result = runCatching {
                LiveStreamRecordService.getInstance(this@CameraLiveStreamActivity)
                    .findAllLiveRecord(MyPreference.getInstance().userID, camera.devid)
            }
            result.onSuccess {
                adapter.setNewInstance(it)
                Timber.d("直播界面--onResume 查询截屏数据成功，数量为：" + adapter.data.size)
            }
        }
    }


    /**
     * Creates the H.265 decoder on first use and hands it each new Surface wrapping the texture,
     * so a recreated texture gets a fresh output surface.
     */
    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        Timber.e("WFPPCS----------当前texture 处于可用状态 "+texture +" =======" +h265DecodeThread+"===="+ width +"----"+height)
        val surface = Surface(texture)
        if (h265DecodeThread== null)h265DecodeThread = H265DecodeThread()
        h265DecodeThread?.configureSurface(surface,texture)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning false means the TextureView does not release this SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    /**
     * The first rendered frame during connecting (state 2), with a video thread running, is taken
     * as the stream having started.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (mViewModel.connectState.get() != 2) // 非连接中状态
            return
        if (videoLiveThread != null) {
            Timber.e("直播-------------onSurfaceTextureUpdated--------------")
            requestInterval = 15
            liveSuccess()
        }
    }


    /**
     * Marks the stream live: the connect countdown stops, closeTime goes back to zero so the timer
     * loop shows labels again, and startTime is set only on the first success.
     */
    private fun liveSuccess() {
        Timber.e("liveSuccess() 直播成功 出视频流了")
        // State 4 is set at once so that further frame updates stop calling this method, and again
        // after the 200 ms progress animation.
        mViewModel.connectState.set(4)
        showProgress(100, 200)
        connectTime = -1
        closeTime = 0
        isRangeConnect = -1
        mDatabind.tvConnectProgress.postDelayed({ // 保证进度条动画执行完成
            bindRetryCount = 0
            mViewModel.connectState.set(4)
        }, 200L)
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Timber.e("直播页面----onRenderedFirstFrame===" + DateUtil.dateToStrLong(Date()))

    }

    /**
     * Closes P2P connections on the IO dispatcher and, on the calling thread, pauses and drops
     * both live threads without waiting for the close.
     */
    private fun closeAllConnect() {
        lifecycleScope.launch(Dispatchers.IO) {
            closeConnections()
        }
        if (videoLiveThread != null) {
            videoLiveThread?.pause()
            videoLiveThread = null
        }
        if (audioLiveThread != null) {
            audioLiveThread?.pause()
            audioLiveThread = null
        }
    }

    /**
     * 将秒数转换为“分钟:秒”的格式
     * @param duration 秒数
     * @return 格式化的时间字符串
     */
    fun formatLiveTime(duration: Long): String {
        //设置分钟数
        val mm = duration / 60
        //设置秒数
        val ss = duration % 60
        // Formats seconds as two-digit minutes and seconds; minutes are not limited to 60, so 125
        // gives "02:05" and 3725 gives "62:05".
        Timber.d("formatLiveTime mm = ${mm} ,ss== ${ss}")
        var strMin = ""
        var strSecond = ""
        //根据分钟数是否小于10为分钟字符串添加前缀
        if (mm < 10) {
            strMin = "0$mm"
        } else {
            strMin = mm.toString()
        }
        //根据秒钟是否小于10为秒钟字符串添加前缀
        if (ss < 10) {
            // Seconds under ten get a leading zero, so 7 gives "07".
            strSecond = "0$ss"
            return "$strMin:$strSecond"
        } else {
            return "$strMin:$ss"
        }
    }

}
