/*
 * Shows a two-column grid of device images, loaded page by page through
 * RequestHdPhotoAppointViewModel, with the isVideo launch flag handed to that view model.
 * Pull-to-refresh reloads from the start and pull-up appends the next page. Each result stops both
 * refresh spinners and turns load-more on or off from its hasMore flag. Tapping an item records
 * its device in CameraManageCurrentCameraMsg and opens PictureInfoActivity over the adapter's
 * whole list. Change sets published on PictureStateViewModel are matched by id onto the loaded
 * items, which are then redrawn in place.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.databinding.ActivityHdPhotoAppointBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.HdPhotoAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestHdPhotoAppointViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import timber.log.Timber
import java.util.HashSet

class HdPhotoAppointActivity : BaseActivity<BaseViewModel, ActivityHdPhotoAppointBinding>() {
    private val requestViewModel:RequestHdPhotoAppointViewModel by viewModels()

    /**
     * Obtained from the application's view model provider rather than this activity, so its
     * instance and LiveData are not bound to this screen's lifecycle.
     */
    private val changeViewModel =MyApplication.getInstance().getAppViewModelProvider().get(PictureStateViewModel::class.java)

    private val mAdapter: HdPhotoAdapter by lazy { HdPhotoAdapter() }


    override fun layoutId(): Int = R.layout.activity_hd_photo_appoint

    companion object {
        /**
         * The isVideo extra is read back in initView and falls back to false if it is absent.
         */
        fun start(context: Context,isVideo: Boolean) {
            val intent = Intent(context, HdPhotoAppointActivity::class.java)
            intent.putExtra("isVideo", isVideo);
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()
        // The flag is set before the first request so the initial fetch already carries it;
        // passing true asks for a fresh first page.
        requestViewModel.isVideo = intent.getBooleanExtra("isVideo",false)
        requestViewModel.getListUserDeviceImage(true)
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.file_list_appointmenting)
    }


    private fun initRecycleView() {
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestViewModel.getListUserDeviceImage(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestViewModel.getListUserDeviceImage(true)
            }
        })

        mDatabind.rv.init(GridLayoutManager(this, 2), mAdapter)
        // Load-more stays disabled until a result reports hasMore, so no next-page request can
        // start before the first page arrives.
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)

        // The tapped item's did and deviceName are written to the CameraManageCurrentCameraMsg
        // singleton before the preview is opened.
        mAdapter.itemClickListener = {
            CameraManageCurrentCameraMsg.getInstance().devId = it.did
            CameraManageCurrentCameraMsg.getInstance().nickName = it.deviceName
            startForPreview(it.id)
        }
    }

    private fun startForPreview(id: Int) {
        // Each preview sets shareType to 2 on the same singleton, then passes the full current
        // adapter list along with the tapped item's id.
        CameraManageCurrentCameraMsg.getInstance().shareType = 2;
        PictureInfoActivity.start(this, mAdapter.data, id, false)
    }

    /**
     * Both calls are made because a single result can answer either a refresh or a load-more, and
     * finishing the idle one has no effect.
     */
    private fun finishLoad() {
        mDatabind.smartRefreshLayout.finishLoadMore()
        mDatabind.smartRefreshLayout.finishRefresh()
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mListDeviceImageResult.observe(this) { resultState ->
            finishLoad()
            // For example, a final page with hasMore false disables pull-up, and a later refresh
            // that reports hasMore true enables it again.
            mDatabind.smartRefreshLayout.setEnableLoadMore(resultState.hasMore)
            if (resultState.isSuccess) {
                if (resultState.isRefresh) {
                    mAdapter.setNewInstance(resultState.listData)
                } else {
                    mAdapter.addData(resultState.listData)
                }
            } else {
                // An empty-list error is handled only on refresh, where the grid is cleared and
                // the message is shown. On load-more it is ignored and the existing items stay.
                // Every other error is shown.
                if (resultState.error.errCode == ErrorMsg.ERROR_DEVICE_IMAGE_LIST_IS_EMPTY) {
                    if (resultState.isRefresh) {
                        mAdapter.setNewInstance(arrayListOf())
                        showNetworkMsg(resultState.error)
                    }
                } else {
                    showNetworkMsg(resultState.error)
                }
            }
        }

        // Items are matched by id, and the incoming hdImgFlag is copied into both hdImgFlag and
        // videoFlag. The cost is items times changes, and an empty set skips the redraw.
        changeViewModel.appointmentChangeList.observe(this) {
            Timber.tag("devlog").d("appointmentChangeList:${Gson().toJson(it)}")
            if (it.isEmpty()) return@observe
            mAdapter.data.forEach { entity ->
                it.forEach { state ->
                    if (entity.id == state.id) {
                        entity.hdImgFlag = state.hdImgFlag
                        entity.videoFlag = state.hdImgFlag;
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        changeViewModel.tagChangeList.observe(this) {
            if (it.isEmpty()) return@observe
            mAdapter.data.forEach { entity ->
                it.forEach { tags ->
                    if (entity.id == tags.id) {
                        entity.imgTags = tags.tags
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        // Every loaded item whose id appears in the set gets high_flag set to 1.
        changeViewModel.hdChangeList.observe(this) {
            Timber.tag("devlog").d("hdChangeList:${Gson().toJson(it)}")
            if (it.isEmpty()) return@observe
            mAdapter.data.forEach { entity ->
                it.forEach { hdId ->
                    if (entity.id == hdId) {
                        entity.high_flag = 1
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        changeViewModel.deleteList.observe(this) {
            if (it.isEmpty()) return@observe
            // Removal goes through the iterator, because removing from the list inside a forEach
            // would throw ConcurrentModificationException.
            val iterator = mAdapter.data.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                it.forEach { hdId ->
                    if (entity.id == hdId) {
                        iterator.remove()
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        changeViewModel.aiChangeList.observe(this) {
            if (it.isEmpty()) return@observe
            changeAdapterAiIsRight(it)
        }
    }

    /**
     * Copies isRight from each PictureAiIsRight onto the item with the same id and leaves
     * unmatched items untouched, then redraws the whole grid.
     */
    private fun changeAdapterAiIsRight(it: HashSet<PictureAiIsRight>) {
        mAdapter.data.forEach { entity ->
            it.forEach { state ->
                if (entity.id == state.id) {
                    entity.isRight = state.isRight
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }
}
