/*
 * Shows one device's saved live-stream records (snapshots and videos) full screen, as a horizontal
 * pager that snaps one page at a time. initView builds the RecyclerView and adapter, initData
 * loads the records for the current user and the did from the intent, and initEvent keeps
 * currentPosition in step with the snapped page and starts video playback on video pages. The
 * operator button opens a bottom dialog whose share, download and delete actions all act on
 * liveRecords[currentPosition]. GSYVideoManager is paused, resumed and released along with the
 * activity lifecycle, and the back key first leaves full-screen video.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.jalvotec.lib_photoviewpager.adapter.MediaPagerAdapter
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.adapter.ScreenShotPagerAdapter
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.databinding.DialogBottomInBinding
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.FileUtilsAndroid29
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils
import com.jalvotec.systemtrailcamera.util.ShareUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.appContext
import timber.log.Timber
import java.io.File
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Extra key for the starting page index, written by start and read by initView.
 */
val CURRENT_POSITION = "current_position"
val KEY = "img_list"

class ScreenshotDetailActivity : AppCompatActivity() {
    /**
     * Index into both liveRecords and the adapter's list. It starts from the intent extra, is
     * updated each time scrolling stops, and is clamped after a delete.
     */
    var currentPosition: Int = 0
    private var did = 0
    /**
     * Filled by initData from the query result; every dialog action looks up its record here using
     * currentPosition.
     */
    var liveRecords = mutableListOf<LiveStreamRecord>()
    private lateinit var ivOperator: ImageView
    private lateinit var snapHelper: PagerSnapHelper
    lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private var commonLoaddingDialog: CommonLoaddingDialog? = null
    lateinit var screenShotPagerAdapter: ScreenShotPagerAdapter

    companion object {

        /**
         * Only the position and did go into the extras, and initView reads both back with a
         * default of 0.
         */
        fun start(context: Activity, position: Int, bean: LiveStreamRecord, did: Int) {
            val intent = Intent(context, ScreenshotDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(CURRENT_POSITION, position)
            bundle.putInt("did",did)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    /**
     * The order matters here: initData's success branch and initEvent both use the recyclerView,
     * adapter and snapHelper that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screenshot_detail)
        BarUtils.setStatusBarVisibility(this,false)
        initView()
        initData()
        initEvent()
    }

    private fun initData(){
        // Only onSuccess is handled, so a failed query leaves the pager empty without any message.
        MainScope().launch {
            runCatching {
                LiveStreamRecordService.getInstance(this@ScreenshotDetailActivity)
                    .findAllLiveRecord(
                        MyPreference.getInstance().userID,
                        did
                    )
            }.onSuccess {
                liveRecords.clear()
                liveRecords.addAll(it)
                // The adapter gets the returned list, while liveRecords is filled by addAll as a
                // separate list; this is why delete removes the item from both.
                screenShotPagerAdapter.liveStreamRecords = it
                // The scroll in initView ran before any items existed, so it is repeated once the
                // data has arrived; position 0 needs no scroll.
                if (currentPosition>0) recyclerView.scrollToPosition(currentPosition)
            }

        }
    }

    private fun initView() {
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0)
        did = intent.getIntExtra("did",0)
        recyclerView = findViewById(R.id.rv_media_list)
        ivOperator = findViewById(R.id.iv_operator)
        commonLoaddingDialog = CommonLoaddingDialog(this)
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        // Selects the Exo2 player backend before the adapter creates any video views.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        screenShotPagerAdapter = ScreenShotPagerAdapter(currentPosition, this)
        recyclerView.adapter = screenShotPagerAdapter
        // The adapter has no items yet at this point, so this scroll is repeated in initData.
        if (currentPosition>0) recyclerView.scrollToPosition(currentPosition)
        ivOperator.setOnClickListener {
            showOperatorDialog()
        }
    }

    private fun initEvent() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The snapped page is read only after scrolling has fully stopped, so a fling that
                // passes several pages counts as one change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(layoutManager)
                    snapView?.let {
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        if (position != currentPosition) {
                            // Playback on the previous page is stopped before the new page can
                            // start. Only holders of view type 0 are treated as videos, with their
                            // itemView cast to the player and auto-started.
                            GSYVideoManager.releaseAllVideos()
                            val viewHolder = recyclerView.getChildViewHolder(snapView)
                            if (viewHolder is MediaPagerAdapter.ViewHolder) {
                                if (screenShotPagerAdapter.getItemViewType(position)==0){
                                    (viewHolder.itemView as StandardGSYVideoPlayer).startPlayLogic()
                                }
                            }
                        }
                        // Updated even when the page did not change, which keeps it equal to the
                        // snapped adapter position.
                        currentPosition = position
                    }

                }
            }
        })

        // Tapping a page closes the viewer.
        screenShotPagerAdapter.setOnClickListener {
            finish()
        }


    }



    /**
     * 点击操作按钮弹窗
     */
    private fun showOperatorDialog() {
        // A new dialog is built on each tap, so the listeners below always read the current
        // currentPosition.
        val dialog = Dialog(this, R.style.dialog)
        val dialogView = DataBindingUtil.inflate<DialogBottomInBinding>(
            LayoutInflater.from(this), R.layout.dialog_bottom_in, null, false
        )

        dialogView.tvTitle.visibility = View.GONE
        dialogView.tvShare.visibility = View.VISIBLE
        dialogView.tvShare.setOnClickListener {
            MainScope().launch {
                runCatching {
                    val liveRecord = liveRecords[currentPosition]
                    // Records of fileType 0 share their fileUrl, and every other type shares
                    // videoUrl.
                    val uri  = if (liveRecord.fileType == 0) Uri.parse(liveRecord.fileUrl) else  Uri.parse(liveRecord.videoUrl)
                    ShareUtils.shareMultiple(this@ScreenshotDetailActivity, arrayListOf(uri))
                }.onSuccess {
                    // The dialog closes whether sharing succeeded or threw.
                    dialog.dismiss()
                }.onFailure {
                    dialog.dismiss()
                }
            }

        }
        dialogView.tvDownload.visibility = View.VISIBLE
        dialogView.tvDownload.setOnClickListener {
            RequestPermissionsUtils.requestStoragePermissions(this) {
                MainScope().launch {
                    runCatching {
                        val liveRecord = liveRecords[currentPosition]
                        // fileType 4 uses videoUrl as a plain path; the other types parse fileUrl
                        // as a URI and take its path. A null path throws here, and the
                        // exceptionOrNull branch below handles it.
                        val file = if (liveRecord.fileType ==4)File(liveRecord.videoUrl) else File(Uri.parse(liveRecord.fileUrl).path!!)

                        FileUtilsAndroid29.saveFile2Public(file)
                    }.onSuccess {
                        Timber.d("写入系统相册:$it")
                        // A null result from saveFile2Public shows no toast and starts no scan.
                        it?.let {
                            ToastUtils.showShort(getString(R.string.public_success))
                            // Scans the public DCIM directory so that the media store picks up the
                            // saved file.
                            MediaScannerConnection.scanFile(
                                this@ScreenshotDetailActivity, arrayOf(
                                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM"
                                ), null
                            ) { _, _ -> }
                        }

                        dialog.dismiss()
                    }.exceptionOrNull()?.let {
                        Timber.e(it.toString())
                        dialog.dismiss()
                    }
                }

            }

        }
        dialogView.tvConfirm.text = getString(R.string.public_delete)
        dialogView.tvConfirm.setOnClickListener {

            MainScope().launch {
                runCatching {
                    // The record's createTimeStamp is used as the database key, and the call's
                    // Boolean result decides whether the list and file are touched.
                    LiveStreamRecordService.getInstance(appContext)
                        .deleteLiveRecordById(liveRecords[currentPosition].createTimeStamp)
                }.onSuccess {
                    if(it){
                        // The File is built before removeAt, because removing the item shifts the
                        // indices.
                        val file = File(liveRecords[currentPosition].fileUrl)
                        liveRecords.removeAt(currentPosition)
                        screenShotPagerAdapter.liveStreamRecords.removeAt(currentPosition)
                        file.delete()
                        // Keeps the index in range. With three records, deleting index 2 leaves
                        // size 2, so the index becomes 1. Deleting index 0 leaves it at 0, which
                        // now shows the former second record.
                        if (currentPosition >= liveRecords.size - 1 && liveRecords.size > 0){
                            currentPosition = liveRecords.size -1
                        }
                        Log.d("fasdfasdfas","currentPosition = $currentPosition ,size = ${liveRecords.size}")
                        // Deleting the last remaining record closes the activity, and the code
                        // below still runs.
                        if (currentPosition == 0 && liveRecords.size==0) finish()

                        recyclerView.scrollToPosition(currentPosition)
                        screenShotPagerAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }

                }.exceptionOrNull()?.let {
                    // On failure the pager is moved back to the current page and the dialog is
                    // closed.
                    recyclerView.scrollToPosition(currentPosition)
                    dialog.dismiss()
                }
            }

        }
        dialogView.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogView.root)
        // Shows the dialog as a full-width sheet at the bottom of the screen.
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    override fun onBackPressed() {
        // Leaves full-screen video first; the activity closes only when no full-screen player was
        // showing.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Lets the screen follow the sensor in every orientation each time the activity resumes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player when the activity is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
