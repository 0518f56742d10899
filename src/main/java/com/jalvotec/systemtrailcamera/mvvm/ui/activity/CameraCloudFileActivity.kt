/*
 * Shows one camera's cloud-stored images in a grid grouped under date headers, with paging, tag
 * and date filtering, a selection mode, deletion and HD marking. Loads start in requestNewAllData,
 * go through RequestCameraCloudFileViewModel, and come back through LiveData observed in
 * createObserver, which feeds the grid inside cameraFileLayout. Selection state and edit mode live
 * in cameraFileLayout. FileOperationFragment drives delete and HD actions through a listener that
 * reads that selection. An app-wide PictureStateViewModel carries changes made on the preview
 * screen back into the grid; it is cleared before each preview opens and when this activity is
 * destroyed.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.customview.CycleDayDialog
import com.jalvotec.systemtrailcamera.customview.HdSuccessDialog
import com.jalvotec.systemtrailcamera.customview.SelectCloudFilterDialog
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileSection
import com.jalvotec.systemtrailcamera.customview.date.DateItem
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraCloudFileBinding
import com.jalvotec.systemtrailcamera.entity.AiCloudFilterBean
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.fragment.FileOperationFragment
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraCloudFileAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraCloudFileViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraCloudFileViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureState
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureTags
import com.jalvotec.systemtrailcamera.util.CameraFileTest
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.StringUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

/**
 * Binds mViewModel to the layout and hosts FileOperationFragment in flOperation; almost every grid
 * operation is forwarded to cameraFileLayout, so the activity mainly wires callbacks and keeps the
 * labels in sync.
 */
class CameraCloudFileActivity :
    BaseActivity<CameraCloudFileViewModel, ActivityCameraCloudFileBinding>() {

    /**
     * Scoped to this activity and created on first use; its did, startTime, endTime and tagIds
     * fields are the query parameters read by getListUserDeviceImage.
     */
    private val requestViewViewModel: RequestCameraCloudFileViewModel by lazy {
        ViewModelProvider(this).get(
            RequestCameraCloudFileViewModel::
            class.java
        )
    }
    /**
     * Resolved from the application-wide provider, not this activity, so other screens write to
     * the same instance and this grid observes their changes.
     */
    private val changeViewModel = MyApplication.getInstance().getAppViewModelProvider()[PictureStateViewModel::class.java]
    /**
     * Assigned in initFilterDialog during initView, before the title button, date listener or tag
     * result can touch it.
     */
    lateinit var filterDialog: SelectCloudFilterDialog

    /**
     * Created on first use; initDatePickerDialog re-initializes it after each successful list
     * load, using the date of the first item in that page.
     */
    private val datePickerDialog by lazy { DatePickerDialog() }

    /**
     * onSuccess asks for the next page (false means append rather than replace); the observer sets
     * isCanRequest from the result's hasMore flag, which controls whether more pages are
     * requested.
     */
    private val cameraFilTest by lazy {
        CameraFileTest(object : CameraFileTest.CallBack {
            override fun onSuccess() {
                requestViewViewModel.getListUserDeviceImage(false)
            }

            override fun onScrolled() {
                //如果当前顶部的item是时间，则悬浮
                val firstVisibleItemPosition =
                    (mDatabind.cameraFileLayout.getRvGrid().layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                // The NO_POSITION check keeps an empty grid from indexing data at -1; tvDate only
                // changes when the top row has this view type, so it keeps the last header text
                // while the rows below it scroll past.
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION && mDatabind.cameraFileLayout.getMGridAdapter()
                        .getItemViewType(firstVisibleItemPosition) == -99
                ) {
                    val cameraFileSection =
                        mDatabind.cameraFileLayout.getMGridAdapter().data[firstVisibleItemPosition] as CameraFileSection

                    mDatabind.tvDate.text = cameraFileSection.header
                }
            }

        })
    }

    /**
     * Set when an HD request is sent and read later in hdSuccess to choose the video or photo
     * variant of HdPhotoActivity, because the request result does not carry the file type.
     */
    private var lastHdGoIsVideo = false

    /**
     * The listener closes over the activity, so every fragment action acts on the grid's live
     * selection; the fragment is built on first access in initView.
     */
    private val operationFragment: FileOperationFragment by lazy {
        val fragment = FileOperationFragment()
        fragment.listener = object : FileOperationFragment.OperationListener {
            // A getter, so each read returns the layout's current selection set rather than a
            // snapshot.
            override val selectItems: Set<UserDeviceImage> get() = adapterSelectItem


            // After the limits change, the current selection is pushed to the fragment again so
            // its counts match the new limits.
            override fun setAdapterHdLimitCount(picCount: Int, videoCount: Int) {
                this@CameraCloudFileActivity.setAdapterHdLimitCount(picCount, videoCount)
                //刷新选择数量
                fragment.onSelectChange(selectItems)
            }

            override fun setAdapterSelectModel(model: Int) {
                this@CameraCloudFileActivity.setAdapterSelectModel(model)
            }

            // Entering edit mode switches to unlimited selection only when not already editing, so
            // repeated calls keep the current mode. Leaving it goes through the tvSelect click
            // handler, so the panel, the button text and the count label reset the same way a user
            // tap resets them.
            override fun setAdapterEdit(isEditModel: Boolean) {
                if (isEditModel) {
                    if (!this@CameraCloudFileActivity.adapterIsEdit) {
                        this@CameraCloudFileActivity.adapterIsEdit = isEditModel
                        this@CameraCloudFileActivity.setAdapterSelectModel(
                            CameraCloudFileAdapter
                                .SELECT_UN_LIMIT_MODE
                        )
                    }
                } else {
                    this@CameraCloudFileActivity.adapterIsEdit = false
                    mDatabind.tvSelect.performClick()
                }
            }

            override fun deleteFile() {
                //开始删除
                val builder = StringBuilder()
                // Joins the selected ids with commas; ids 12, 15 and 20 give "12,15,20", and an
                // empty selection gives an empty string.
                adapterSelectItem.forEachIndexed { index, userDeviceImage ->
                    if (index == 0) {
                        builder.append(userDeviceImage.id)
                    } else {
                        builder.append(",").append(userDeviceImage.id)
                    }
                }
                //删除
                requestViewViewModel.deleteUserDeviceImage(builder.toString())

            }

            override fun hdFile(hdList: MutableList<UserDeviceImage>) {
                // The request uses a copy of the current selection. The file type comes from the
                // first item only: isvideo 0 means photo and any other value means video; an empty
                // selection counts as photo.
                val copyList = adapterSelectItem.toMutableList()
                //获取选择的文件中的第一个判断类型
                val firstItem = copyList.firstOrNull()
                lastHdGoIsVideo = firstItem != null && firstItem.isvideo != 0
                requestViewViewModel.sethdImg(copyList)

            }
        }
        fragment
    }

    /**
     * Re-read on every access, so clear() and the forEach in hdSuccess change the layout's own
     * selection set.
     */
    private val adapterSelectItem get() = mDatabind.cameraFileLayout.getAdapterSelectItem()

    override fun layoutId(): Int = R.layout.activity_camera_cloud_file

    /**
     * The fragment is added before requestNewAllData sets its isOwnerCamera, and did is set before
     * any request is made. The filter dialog is built before initTop, because the title button's
     * tag result shows that dialog.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        supportFragmentManager.beginTransaction()
            .add(R.id.flOperation, operationFragment)
            .commitAllowingStateLoss()
        requestViewViewModel.did = CameraManageCurrentCameraMsg.getInstance().devId.toString()
        initFilterDialog()
        initTop()
        initView()
        requestNewAllData()
    }

    /**
     * When shareType is not 2 the camera is marked as not owned, and a shareSwitch of 1 then
     * disables pull-to-refresh and load-more and returns without loading, so the grid stays empty.
     * Exceptions thrown while reading the singleton are printed, and loading continues.
     */
    private fun requestNewAllData() {
        try {
            if (CameraManageCurrentCameraMsg.getInstance().shareType != 2) {
                operationFragment.isOwnerCamera = false
                if (CameraManageCurrentCameraMsg.getInstance().shareSwitch == 1) {
                    mDatabind.smartRefreshLayout.setEnableRefresh(false)
                    mDatabind.smartRefreshLayout.setEnableLoadMore(false)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CameraManageCurrentCameraMsg.getInstance()?.run {
            // true requests the first page and replaces the grid; the date list is requested
            // separately for the calendar counts.
            requestViewViewModel.getListUserDeviceImage(true)
            requestViewViewModel.getTimeListForNewImgUI(devId.toString())
        }
    }

    private fun initView() {
        //SmartRefreshLayout
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Appends the next page, the same request the scroll listener makes.
                requestViewViewModel.getListUserDeviceImage(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The selection is cleared before the reload, so items from the old list are not
                // kept as selected once the adapter data is replaced.
                adapterSelectItem.clear()
                requestNewAllData()
            }
        })
        // The layout's own load-more is turned off; further pages are requested by the scroll
        // listener instead.
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        //RecyclerView
        mDatabind.cameraFileLayout.addOnScrollListener(cameraFilTest)
        // Tapping a file opens the preview at that file's id.
        mDatabind.cameraFileLayout.itemClickListener = { startForPreview(it.id) }
        //删除超过限制的数量
        mDatabind.cameraFileLayout.onDeleteLimitListener = {
            showToast(R.string.select_phone_picture_only_eight3)
        }
        // The total leaves out header rows; with 3 files selected out of 40, the label reads
        // "3/40" plus the cloud_select text, with "3/40" highlighted.
        mDatabind.cameraFileLayout.onSelectChange = { selectSet ->
            //刷新数量
            operationFragment.onSelectChange(selectSet)
            //设置总数量
            val mGridAdapterCount =
                mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
            //加载高亮
            val highLightString = StringUtils.highLightString(
                "${selectSet.size}/$mGridAdapterCount ${getString(R.string.cloud_select)}",
                "${selectSet.size}/$mGridAdapterCount",
                ContextCompat.getColor(this, R.color.text_state_color_1)
            )
            mDatabind.tvSelectCount.text = highLightString
        }
        //超过最大值
        mDatabind.cameraFileLayout.onHdLimitListener = {
            val string = getString(R.string.cloud_maximum_pics)
            showToast(string)
        }
        //时间选择器
        initDatePickerDialog()
        // The toggle is decided by whether the operation panel is visible, not by adapterIsEdit.
        mDatabind.tvSelect.setOnClickListener {
            if (mDatabind.flOperation.visibility == View.VISIBLE) {
                mDatabind.tvSelect.text = getString(R.string.public_select)
                mDatabind.flOperation.visibility = View.GONE
                adapterIsEdit = false
                //设置总数量
                val mGridAdapterCount =
                    mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
                mDatabind.tvSelectCount.text =
                    "$mGridAdapterCount ${getString(R.string.select_item)}"
                // Hides the fragment's bottom edit bar and sets its type back to 0, the same reset
                // the adapterIsEdit setter applies.
                operationFragment.mViewModel.isBottomEditShow.set(false)
                operationFragment.mViewModel.currentType.set(0)
            } else {
                // The fragment enters select-edit mode before the panel is shown, and the label
                // switches to the selected/total form.
                operationFragment.setSelectEditModel()
                mDatabind.tvSelect.text = getString(R.string.public_cancel)
                mDatabind.flOperation.visibility = View.VISIBLE
                //设置总数量
                val mGridAdapterCount =
                    mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
                val highLightString = StringUtils.highLightString(
                    "${operationFragment.listener.selectItems.size}/$mGridAdapterCount ${
                    getString(
                        R.string.cloud_select
                    )
                    }",
                    "${operationFragment.listener.selectItems.size}/$mGridAdapterCount",
                    ContextCompat.getColor(this, R.color.text_state_color_1)
                )
                mDatabind.tvSelectCount.text = highLightString
                operationFragment.mViewModel.isBottomEditShow.set(true)
            }
        }
    }

    //顶部操作
    private fun initTop() {
        // The right title icon leaves selection mode and resets the labels, then requests the
        // user's tags; the filter dialog is shown only once the mTagResult observer receives them.
        getTitleBar()?.apply {
            setTitleText(R.string.cameras_filelist_cloud)
            ivTitleRight2.visibility = View.VISIBLE
            ivTitleRight2.setImageResource(R.drawable.nav_icon_screen)
            ivTitleRight2.setOnClickListener {
                mDatabind.tvSelect.text = getString(R.string.public_select)
                mDatabind.flOperation.visibility = View.GONE
                //设置总数量
                val mGridAdapterCount =
                    mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
                mDatabind.tvSelectCount.text =
                    "$mGridAdapterCount ${getString(R.string.select_item)}"
                adapterIsEdit = false
                requestViewViewModel.getTagList(MyPreference.getInstance().getUserID().toString())
            }
        }
    }

    private fun initFilterDialog() {
        filterDialog = SelectCloudFilterDialog(this).apply {
            // 时间点击事件
            onTimeClick = { startData, endDate, isStartTime ->
                showDatePickerDialog(startData, endDate, isStartTime)
            }
            // 确定点击事件 filterDialog
            onConfirmClick = {
                val tagList = popularTagsList
                val tagIds = StringBuilder()
                for (tagBean in tagList) {
                    // A comma is appended after every id and the last one is removed afterwards;
                    // tags 3 and 7 give "3,7", and no tags leave an empty string. The dates and
                    // tag ids are then stored as query parameters, and the list reloads from the
                    // first page.
                    tagIds.append(tagBean.id).append(",")
                }
                if (tagIds.isNotEmpty())
                    tagIds.delete(tagIds.length - 1, tagIds.length)

                val strTagIds = tagIds.toString()
                requestViewViewModel.startTime = startDate
                requestViewViewModel.endTime = endDate
                requestViewViewModel.tagIds = strTagIds
                requestViewViewModel.getListUserDeviceImage(true) // 刷新列表
            }
        }
    }

    /**
     * Stops both indicators, because one observer serves both refresh and load-more results.
     */
    private fun finishLoad() {
        mDatabind.smartRefreshLayout.finishLoadMore()
        mDatabind.smartRefreshLayout.finishRefresh()
    }

    override fun createObserver() {
        super.createObserver()
        //列表
        requestViewViewModel.mListDeviceImageResult.observe(this) { resultState ->
            finishLoad()
            //设置一下是否可以下拉加载
            cameraFilTest.isCanRequest = resultState.hasMore
            // On success, a refresh replaces the grid and a later page is appended.
            if (resultState.isSuccess) {
                if (resultState.isRefresh)
                    setAdapterNewInstance(resultState.listData)
                else {
                    addAdapterData(resultState.listData)
                }
                //设置时间和日历内容
                if (resultState.listData.isNotNull()) {
                    // ctime is split at the first space and its date part is split on "-" into
                    // year, month and day integers. The month is 1-based here;
                    // initDatePickerDialog subtracts 1. The date always comes from the first item
                    // of the page just received, including appended pages.
                    val time = resultState.listData[0].ctime?.split(" ")
                    time?.get(0)?.run {
                        mViewModel.timeText.set(this)
                        //设置结束时间作为当前的datePickerDialog时间
                        val split = this.split("-")
                        initDatePickerDialog(split[0].toInt(), split[1].toInt(), split[2].toInt())
                    }
                    mDatabind.tvSelect.visibility = View.VISIBLE
                    // Refreshes the count label in whichever form matches the panel's visibility.
                    updateSelectText()
                } else {
                    // A successful but empty page stops further paging and shows "0 items".
                    showToast(R.string.no_picture)
                    cameraFilTest.isCanRequest = false
                    mDatabind.tvSelect.visibility = View.GONE
                    mDatabind.tvSelectCount.text = "0 items"
                }
            } else if (resultState.error.errCode == ErrorMsg.ERROR_DEVICE_IMAGE_LIST_IS_EMPTY) {
                // The empty-list error clears the grid and shows the message only on a refresh, so
                // on a later page the rows already loaded stay.
                if (resultState.isRefresh) {
                    setAdapterNewInstance(arrayListOf())
                    showNetworkMsg(resultState.error)
                }
                cameraFilTest.isCanRequest = true
                mDatabind.tvSelect.visibility = View.GONE
                mDatabind.tvSelectCount.text = "0 items"
            } else {
                // For other errors the message is shown and paging stays enabled, so scrolling can
                // retry.
                showNetworkMsg(resultState.error)
                cameraFilTest.isCanRequest = true
            }
        }

        requestViewViewModel.mTimeListForNewImgUIResult.observe(this) {
            // The shared date list is emptied before parsing, so after a failed request no counts
            // are left from an earlier camera.
            CurrentCameraMsg.getInstance().dateItems.clear()
            parseState(it, { dateItemList: List<DateItem>? ->
                dateItemList?.let {
                    CurrentCameraMsg.getInstance().dateItems.addAll(dateItemList)
                    for (i in 0 until CurrentCameraMsg.getInstance().dateItems.size) {
                        val time = CurrentCameraMsg.getInstance().dateItems[i].time
                        if (time != null && "" != time) {
                            val time_arr = time.split("-").toTypedArray()
                            CurrentCameraMsg.getInstance().dateItems[i].year = time_arr[0].toInt()
                            // The month is stored 0-based to match Calendar months; a time of
                            // "Y-5-D" stores month 4, which is what getCalenderPicNum compares
                            // against.
                            CurrentCameraMsg.getInstance().dateItems[i].month =
                                time_arr[1].toInt() - 1
                            CurrentCameraMsg.getInstance().dateItems[i].day = time_arr[2].toInt()
                        }
                    }
                }
            })
        }

        requestViewViewModel.mCycleDayResult.observe(this) {
            // A saved cycle-day setting reloads the whole list and the date counts.
            parseState(it, { requestNewAllData() }, {
                showNetworkMsg(it)
            })
        }
        //删除
        requestViewViewModel.mDeleteResult.observe(this) {
            parseState(it, {
                // After a successful delete, the selected rows are removed from the grid and edit
                // mode ends.
                deleteFileFromRecycleView()
            }, { showNetworkMsg(it) })
        }
        //标记高清
        requestViewViewModel.mMarkHdResult.observe(this) {
            parseState(it, {
                hdSuccess()
            }, { showNetworkMsg(it) })
        }

        changeViewModel.appointmentChangeList.observe(this) { changeList: HashSet<PictureState> ->
            Timber.tag("cloudlog").d("appointmentChangeList:${Gson().toJson(changeList)}")
            // Empty change sets skip the adapter update; each change type below is applied to the
            // grid through cameraFileLayout.
            if (changeList.isEmpty()) return@observe
            changeAdapterAppointment(changeList)
        }
        changeViewModel.tagChangeList.observe(this) { changeList: HashSet<PictureTags> ->
            if (changeList.isEmpty()) return@observe
            changeAdapterTag(changeList)
        }
        changeViewModel.aiChangeList.observe(this) { changeList: HashSet<PictureAiIsRight> ->
            if (changeList.isEmpty()) return@observe
            changeAdapterAiIsRight(changeList)
        }
        changeViewModel.hdChangeList.observe(this) { changeList: HashSet<Int> ->
            Timber.tag("cloudlog").d("hdChangeList:${Gson().toJson(changeList)}")
            if (changeList.isEmpty()) return@observe
            changeAdapterHd(changeList)
        }
        changeViewModel.deleteList.observe(this) { deleteList: HashSet<Int> ->
            if (deleteList.isEmpty()) return@observe
            deleteAdapterData(deleteList)
        }

        requestViewViewModel.mTagResult.observe(this) {
            parseState(it, { apiTagBean ->
                apiTagBean?.let {
                    // Tags with tagType 1 go to the advised list and all others to the user's own
                    // list; the dialog is then refilled, reset to the current start and end dates,
                    // and shown full screen.
                    val filter =
                        AiCloudFilterBean()
                    for (tagBean in it) {
                        if (tagBean.tagType == 1) {
                            filter.adviseTagList.add(tagBean)
                        } else {
                            filter.myTagList.add(tagBean)
                        }
                    }
                    mViewModel.aiCloudFilterBean = filter
                    filterDialog.setNewInstance(filter)
                    filterDialog.resetSelect(requestViewViewModel.startTime, requestViewViewModel.endTime)
                    filterDialog.fullScreenShow()
                }
            }, { showNetworkMsg(it) })
        }

    }

    /**
     * 更改当前页面中的ai识别是否正确数据
     */
    private fun changeAdapterAiIsRight(changeList: HashSet<PictureAiIsRight>) {
        mDatabind.cameraFileLayout.changeAdapterAiIsRight(changeList)
    }


    /**
     * 获取日历中某天的图片数量
     */
    private fun getCalenderPicNum(mYear: Int, mMonth: Int, day: Int): Int {
        // A linear search with a 0-based month; the first matching entry's count is returned, and
        // 0 is returned when the date is not in the list.
        val items = CurrentCameraMsg.getInstance().dateItems
        for (i in items.indices) {
            if (mMonth == items[i].month && mYear == items[i].year && day == items[i].day) {
                return items[i].count
            }
        }
        return 0
    }

    private fun initDatePickerDialog(
        year: Int = 0,
        month: Int = 0,
        day: Int = 0
    ) {
        // year 0 marks the default call from initView. It wires the cycle-day button, shows that
        // button only when shareType is not 1 and simId is 0, and starts the picker on today's
        // date, whose Calendar month is already 0-based.
        if (year == 0) {
            //设置循环天数
            datePickerDialog.setOnCycleTimeClickListener {
                CycleDayDialog(this).apply {
                    // The chosen value is sent as a string; the mCycleDayResult observer reloads
                    // the list when the request succeeds.
                    onClick = {
                        requestViewViewModel.setCycleDay(
                            CameraManageCurrentCameraMsg.getInstance().devId.toString(),
                            it.toString()
                        )
                    }
                }.show(CameraManageCurrentCameraMsg.getInstance().cycleDays - 1)
            }
            if (CameraManageCurrentCameraMsg.getInstance().shareType != 1 && CameraManageCurrentCameraMsg.getInstance().simId == 0) {
                datePickerDialog.setCycleTimeVisivle(true)
            }
            val myCalendendDayArray = ArrayList<String>()
            for (i in 1..30) {
                val mDay = i.toString()
                myCalendendDayArray.add(mDay)
            }
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR] // 当前年
            val month = calendar[Calendar.MONTH] // 当前月
            val day = calendar[Calendar.DAY_OF_MONTH] // 当前日（号）
            datePickerDialog.initialize(listener, year, month, day, false)
        } else {
            // Dates from the list have 1-based months, so month 5 is passed to the picker as 4.
            datePickerDialog.initialize(listener, year, month - 1, day, false)
        }
    }

    private fun startForPreview(id: Int) {
        // Clears the shared change sets before the preview opens, so the changes applied on return
        // come only from this visit.
        MyApplication.getInstance().getAppViewModelProvider()
            .get(PictureStateViewModel::class.java).clearData()
        PictureInfoActivity.start(this, mDatabind.cameraFileLayout.getData(), id, true)
    }

    /**
     * @param deleteList 删除
     */

    private fun deleteAdapterData(deleteList: HashSet<Int>) {
        mDatabind.cameraFileLayout.deleteAdapterData(deleteList)
    }

    /**
     * @param changeList 高清状态更新
     */

    private fun changeAdapterHd(changeList: HashSet<Int>) {
        mDatabind.cameraFileLayout.changeAdapterHd(changeList)
    }

    private fun changeAdapterTag(changeList: HashSet<PictureTags>) {
        mDatabind.cameraFileLayout.changeAdapterTag(changeList)
    }

    private fun changeAdapterAppointment(changeList: HashSet<PictureState>) {
        mDatabind.cameraFileLayout.changeAdapterAppointment(changeList)
    }

    private fun deleteFileFromRecycleView() {
        // The rows are removed by the layout; leaving edit mode then resets the fragment's type,
        // and cancelEditModel resets the fragment itself.
        mDatabind.cameraFileLayout.deleteFileFromRecycleView()
        adapterIsEdit = false
        operationFragment.cancelEditModel()
    }

    private fun hdSuccess() {
        //提示弹窗
        HdSuccessDialog(this).apply {
            //查看
            onGoClick = {

                HdPhotoActivity.start(
                    this@CameraCloudFileActivity, lastHdGoIsVideo, getString(
                        if (lastHdGoIsVideo) R.string.file_list_hd_video else R.string.file_list_hd_photo
                    )
                )
            }
            // The dialog's view action opens the HD screen for videos or photos, depending on the
            // first file sent in the last HD request.
            fullScreenShow()
        }
        //更新图片信息
        adapterSelectItem.forEach {
            // The selected items are flagged as HD locally, so the grid shows the new state
            // without reloading; the fragment leaves edit mode afterwards.
            it.hdImgFlag = 1
            it.videoFlag = 1
        }
        operationFragment.cancelEditModel()
    }

    fun showDatePickerDialog(startDate: String, endDate: String, isStartTime: Boolean) {
        datePickerDialog.vibrate = false
        // The year range ends match the 1985-01-01 and 2090-12-31 bound dates that resetDatePick
        // checks for.
        datePickerDialog.setYearRange(1985, 2090)
        datePickerDialog.startDate = startDate
        datePickerDialog.endDate = endDate
        resetDatePick(startDate, endDate, isStartTime)
        datePickerDialog.closeOnSingleTapDay = false
        // When the dialog is not attached, any stale entry is removed before showing it with an
        // empty tag.
        if (!datePickerDialog.isAdded) {
            supportFragmentManager.beginTransaction().remove(datePickerDialog).commit()
            datePickerDialog.show(supportFragmentManager, "")
        } else {
            supportFragmentManager.beginTransaction().show(datePickerDialog)
        }
    }

    private fun resetDatePick(startDate: String, endDate: String, isStartTime: Boolean) {
        // A start or end date equal to either bound of the year range shows today instead.
        // Otherwise the "Y-M-D" text is parsed and its month is moved to 0-based, so "Y-3-D" gives
        // month index 2.
        if (isStartTime) { //刷新
            if ("1985-01-01" == startDate || "2090-12-31" == startDate) {
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR] // 当前年
                val month = calendar[Calendar.MONTH] // 当前月
                val day = calendar[Calendar.DAY_OF_MONTH] // 当前日（号）
                datePickerDialog.setCalendar(year, month, day)
            } else {
                val year = startDate.split("-").toTypedArray()[0].toInt()
                val month = startDate.split("-").toTypedArray()[1].toInt()
                val day = startDate.split("-").toTypedArray()[2].toInt()
                datePickerDialog.setCalendar(year, month - 1, day)
            }
        } else { //刷新
            if ("1985-01-01" == endDate || "2090-12-31" == endDate) {
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR] // 当前年
                val month = calendar[Calendar.MONTH] // 当前月
                val day = calendar[Calendar.DAY_OF_MONTH] // 当前日（号）
                datePickerDialog.setCalendar(year, month, day)
            } else {
                val year = endDate.split("-").toTypedArray()[0].toInt()
                val month = endDate.split("-").toTypedArray()[1].toInt()
                val day = endDate.split("-").toTypedArray()[2].toInt()
                datePickerDialog.setCalendar(year, month - 1, day)
            }
        }
    }

    fun setAdapterSelectModel(model: Int) {
        mDatabind.cameraFileLayout.setAdapterSelectModel(model)
    }

    /**
     * Builds the date text with a 1-based month and no zero padding; monthOfYear 2 and dayOfMonth
     * 9 give "Y-3-9". A selectDateType of 1 fills the start date, and any other value fills the
     * end date. The filter dialog is then shown again with the new value.
     */
    val listener = DatePickerDialog.OnDateSetListener { view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
        filterDialog.time = "$year-${monthOfYear + 1}-$dayOfMonth"
        if (filterDialog.selectDateType == 1) {
            filterDialog.startDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            filterDialog.dataBinding.tvStartTime.text = "$year-${monthOfYear + 1}-$dayOfMonth"
        } else {
            filterDialog.endDate = "$year-${monthOfYear + 1}-$dayOfMonth"
            filterDialog.dataBinding.tvEndTime.text = "$year-${monthOfYear + 1}-$dayOfMonth"
        }
        filterDialog.fullScreenShow()
    }
    
    fun setAdapterHdLimitCount(picCount: Int, videoCount: Int) {
        mDatabind.cameraFileLayout.setAdapterHdLimitCount(picCount, videoCount)
    }

    /**
     * 是否是编辑模式
     */
    private var adapterIsEdit: Boolean
        get() = mDatabind.cameraFileLayout.getAdapterIsEdit()
        set(value) {
            // Turning edit mode off also resets the fragment's current type to 0, so every exit
            // path clears the fragment's operation state.
            mDatabind.cameraFileLayout.setAdapterIsEdit(value)
            if (!value) {
                operationFragment.mViewModel.currentType.set(0)

            }
        }

    private fun addAdapterData(listData: MutableList<UserDeviceImage>) {
        mDatabind.cameraFileLayout.addAdapterData(listData)
    }

    private fun setAdapterNewInstance(listData: MutableList<UserDeviceImage>) {
        // The date header and the select button are shown only when the new list has items, and
        // are hidden for an empty or null list.
        mDatabind.cameraFileLayout.setAdapterNewInstance(listData)
        if (!listData.isNullOrEmpty()) {
            mDatabind.tvDate.visibility = View.VISIBLE
            mDatabind.tvSelect.visibility = View.VISIBLE
        } else {
            mDatabind.tvDate.visibility = View.GONE
            mDatabind.tvSelect.visibility = View.GONE
        }
    }

    fun showCameraFileListTypeWindow(view: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared change sets are cleared so that their contents do not carry over to the next
        // screen that observes them.
        changeViewModel.clearData()
    }

    private fun updateSelectText() {
        // Uses the same two label forms as the tvSelect toggle: selected/total with highlighting
        // while the panel is visible, otherwise just the file count; header rows are not counted
        // in either.
        if (mDatabind.flOperation.visibility == View.VISIBLE) {
            //设置总数量
            val mGridAdapterCount =
                mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
            val highLightString = StringUtils.highLightString(
                "${operationFragment.listener.selectItems.size}/$mGridAdapterCount ${
                getString(
                    R.string.cloud_select
                )
                }",
                "${operationFragment.listener.selectItems.size}/$mGridAdapterCount",
                ContextCompat.getColor(this, R.color.text_state_color_1)
            )
            mDatabind.tvSelectCount.text = highLightString
        } else {
            //设置总数量
            val mGridAdapterCount =
                mDatabind.cameraFileLayout.getMGridAdapter().data.count { !it.isHeader }
            mDatabind.tvSelectCount.text =
                "$mGridAdapterCount ${getString(R.string.select_item)}"
        }
    }
}
