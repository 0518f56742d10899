/*
 * Shows a paged two-column grid of the user's device images, loaded through
 * RequestHdPhotoViewModel with pull-to-refresh and load-more, where the "isVideo" extra is passed
 * on to that ViewModel. Results arrive through mListDeviceImageResult: a refresh replaces the
 * adapter's list, a load-more appends to it, and hasMore switches load-more on or off. An
 * application-scoped PictureStateViewModel supplies change lists for appointments, tags, HD flags,
 * deletions and AI results. These are applied in place to adapter items with matching ids, so
 * edits made on other screens appear here. Tapping an item writes its device details to the
 * CameraManageCurrentCameraMsg singleton before the preview screen opens.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.databinding.ActivityHdPhotoBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.HdPhotoAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestHdPhotoViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import timber.log.Timber
import java.util.HashSet

/**
 * 高清图库
 *
 */
class HdPhotoActivity : BaseActivity<BaseViewModel, ActivityHdPhotoBinding>() {

    //请求页面ViewModel
    private val requestViewModel: RequestHdPhotoViewModel by viewModels()
    /**
     * Obtained from the application's ViewModel provider rather than this activity's, so it is
     * shared with other screens that post picture changes; it is built when the activity object is
     * constructed, so MyApplication must already be initialised.
     */
    private val changeViewModel: PictureStateViewModel =
        MyApplication.getInstance().getAppViewModelProvider()[PictureStateViewModel::class.java]

    //适配器
    private val mAdapter: HdPhotoAdapter by lazy { HdPhotoAdapter() }

    override fun layoutId(): Int = R.layout.activity_hd_photo

    /**
     * isVideo is stored in the ViewModel before the first request is issued; passing true asks for
     * the first page as a refresh.
     */
    override fun initView(savedInstanceState: Bundle?) {

        //初始化标题栏
        initTop()
        //初始化RecycleView
        initRecycleView()

        //读取是否是视频的标识
        requestViewModel.isVideo = intent.getBooleanExtra("isVideo", false)

        //首次请求列表
        requestViewModel.getListUserDeviceImage(true)
    }

    //初始化标题栏
    private fun initTop() {
        getTitleBar()?.run {
            setTitleText(intent.getStringExtra("title"))
            ivTitleRight.visibility = View.VISIBLE
            ivTitleRight.setImageResource(R.drawable.nav_icon_reservation)
            // The appointment screen is opened with the same isVideo flag this list was loaded
            // with.
            ivTitleRight.setOnClickListener {
                HdPhotoAppointActivity.start(context, requestViewModel.isVideo)
            }
        }
    }

    //初始化RecycleView
    private fun initRecycleView() {
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestViewModel.getListUserDeviceImage(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestViewModel.getListUserDeviceImage(true)
            }
        })
        mDatabind.rv.init(GridLayoutManager(this, 2), mAdapter)
        // Load-more starts disabled and is enabled only by the hasMore of a later result.
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        // The tapped item's did and deviceName are stored on the shared singleton before the
        // preview is launched.
        mAdapter.itemClickListener = {
            CameraManageCurrentCameraMsg.getInstance().devId = it.did
            CameraManageCurrentCameraMsg.getInstance().nickName = it.deviceName
            startForPreview(it.id)
        }
    }

    /**
     * shareType is set to 2 on the singleton, then the whole adapter list and the tapped id are
     * passed, with false as the last argument.
     */
    private fun startForPreview(id:Int){
        CameraManageCurrentCameraMsg.getInstance().shareType = 2
        PictureInfoActivity.start(this, mAdapter.data, id,false)
    }


    /**
     * Both indicators are stopped whichever gesture started the request, so the one that is active
     * always ends.
     */
    private fun finishLoad() {
        mDatabind.smartRefreshLayout.finishLoadMore()
        mDatabind.smartRefreshLayout.finishRefresh()
    }


    override fun createObserver() {
        super.createObserver()

        requestViewModel.mListDeviceImageResult.observe(this) { resultState ->
            finishLoad()
            // Every result, success or failure, resets load-more from its hasMore.
            mDatabind.smartRefreshLayout.setEnableLoadMore(resultState.hasMore)
            if (resultState.isSuccess) {
                if (resultState.isRefresh) {
                    mAdapter.setNewInstance(resultState.listData)
                } else {
                    mAdapter.addData(resultState.listData)
                }
            } else {
                // An empty-list error clears the grid and shows the message only on a refresh; on
                // load-more it is ignored and existing items stay. Any other error shows the
                // message without touching the list.
                if (resultState.error.errCode == ErrorMsg.ERROR_DEVICE_IMAGE_LIST_IS_EMPTY) {
                    if (resultState.isRefresh) {
                        mAdapter.setNewInstance(mutableListOf())
                        this.showNetworkMsg(resultState.error)
                    }
                } else {
                    this.showNetworkMsg(resultState.error)
                }
            }

        }

        // For each item whose id matches a change, both hdImgFlag and videoFlag take the change's
        // hdImgFlag.
        changeViewModel.appointmentChangeList.observe(this){
            Timber.tag("hdPhoto").d("appointmentChangeList:"+Gson().toJson(it))
            if (it.isEmpty()){
                return@observe
            }
            mAdapter.data.forEach {imageData->
                it.forEach { picState->
                    if (imageData.id == picState.id){
                        imageData.hdImgFlag = picState.hdImgFlag
                        imageData.videoFlag = picState.hdImgFlag
                    }
                }
            }
            mAdapter.notifyDataSetChanged()

        }

        changeViewModel.tagChangeList.observe(this){changeList ->
            if (changeList.isEmpty()){
                return@observe
            }
            mAdapter.data.forEach { imageData->
                changeList.forEach { picTag->
                    if (imageData.id==picTag.id){
                        // Tags are replaced wholesale, not merged.
                        imageData.imgTags = picTag.tags;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        //监听高清改变
        changeViewModel.hdChangeList.observe(this){changeList ->
            Timber.tag("hdPhoto").d("hdChangeList:"+Gson().toJson(changeList))
            // Ids in this list are converted with toInt() before being compared with item ids.
            if (changeList.isEmpty()){
                return@observe
            }
            mAdapter.data.forEach { imageData ->
                changeList.forEach {hdIdsId->
                    if (imageData.id == hdIdsId.toInt()){
                        // Matched items get high_flag 1; this observer never sets it back to 0.
                        imageData.high_flag = 1;
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        //删除事件
        changeViewModel.deleteList.observe(this){deleteList->
            if (deleteList.isEmpty()){
                return@observe
            }
            // An explicit iterator is used so matched items can be removed from the adapter's
            // backing list during the walk; removing inside forEach would throw
            // ConcurrentModificationException.
            val it = mAdapter.data.iterator()
            while (it.hasNext()){
                val imageData = it.next()
                deleteList.forEach {listId->
                    if (imageData.id == listId.toInt()){
                        it.remove()
                    }
                }
            }

            mAdapter.notifyDataSetChanged()
        }

        // ai 识别结果
        changeViewModel.aiChangeList.observe(this){changeList->
            if (changeList.isEmpty()){
                return@observe
            }
            changeAdapterAiIsRight(changeList)
        }


    }

    /**
     * Copies isRight from every entry whose id matches an item; if several entries share an id,
     * the last one iterated wins.
     */
    private fun changeAdapterAiIsRight(changeList: HashSet<PictureAiIsRight>) {
        mAdapter.data.forEach {
            for (aiIsRight in changeList){
                if (it.id== aiIsRight.id){
                    it.isRight = aiIsRight.isRight
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    companion object{

        /**
         * The extra keys "isVideo" and "title" must match the ones read in initView and initTop;
         * for example, start(ctx, true, title) opens the list with isVideo set to true.
         */
        fun start(context: Context,isVideo:Boolean,title:String){

            val intent = Intent(context,HdPhotoActivity::class.java);
            intent.putExtra("isVideo",isVideo)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }
}
