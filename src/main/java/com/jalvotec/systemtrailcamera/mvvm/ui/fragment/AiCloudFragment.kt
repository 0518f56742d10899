/*
 * Shows the user's cloud images and videos in a pull-to-refresh list and lets the user filter them
 * by date, camera, tags, AI objects and media type. It runs normal edit actions through a child
 * operation fragment, and it lets the user pick up to five items for an AI super-resolution or
 * full-colour-night task. Requests go through RequestAiCloudViewModel, and each result LiveData is
 * observed in createObserver and passed into cameraFileLayout's adapter. Edits made on other
 * screens arrive through the app-wide PictureStateViewModel. aiCloudSourceData keeps the
 * unfiltered list, so an AI mode can show a filtered subset and exitAiMode can restore everything.
 * aiSelectState records whether the screen is idle, selecting or processing, and most click
 * handlers leave AI mode before doing their normal work.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig
import com.jalvotec.systemtrailcamera.ai.AiTaskManager
import com.jalvotec.systemtrailcamera.customview.AiCloudFilterDialog
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.customview.CycleDayDialog
import com.jalvotec.systemtrailcamera.customview.HdLimitTipDialog
import com.jalvotec.systemtrailcamera.customview.HdSuccessDialog
import com.jalvotec.systemtrailcamera.customview.SelectFilterDialog
import com.jalvotec.systemtrailcamera.customview.date.DatePickerDialog
import com.jalvotec.systemtrailcamera.database.LiveStreamRecordService
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.fragment.FileOperationFragment
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.SystemNoticeBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraOneActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.HdPhotoActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.SystemNoticeActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.WebViewActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraCloudFileAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestAiCloudViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureAiIsRight
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureState
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureTags
import com.jalvotec.systemtrailcamera.util.CameraFileTest
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.isNotNull
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState
import timber.log.Timber

/**
 * mViewModel (an AiCloudViewModel) and mDatabind are not declared here, so they come from
 * BaseFragment. initView does the one-time wiring and createObserver connects every result stream
 * to the UI.
 */
class AiCloudFragment : BaseFragment<AiCloudViewModel, FragmentAiCloudBinding>() {

    //请求viewmodel
    internal val requestViewViewModel: RequestAiCloudViewModel by lazy {
        // Scoped to this fragment, so it is created on first access and shared by the request
        // calls, the observers and the helper objects that receive this fragment.
        ViewModelProvider(this)[RequestAiCloudViewModel::class.java]
    }

    //共享图片状态变更
    private val changeViewModel = MyApplication.getInstance().getAppViewModelProvider().get(PictureStateViewModel::class.java)

    /**
     * One picker instance is reused for every opening. showDatePickerDialog checks isAdded to
     * decide whether to attach it again.
     */
    private val datePickerDialog: DatePickerDialog by lazy { DatePickerDialog() }

    /**
     * Registered as a scroll listener on cameraFileLayout, and its callback loads the next page
     * with isRefresh false. The list observer sets isCanRequest after each response to allow or
     * stop further page requests.
     */
    private val cameraFilTest: CameraFileTest by lazy {
        CameraFileTest(object : CameraFileTest.CallBack {
            override fun loadMore() {
                requestViewViewModel.getListUserDeviceImage(false)
            }
        })
    }

    /**
     * Assigned only in initFilterDialog, and only when a context is available. The date listener,
     * filterDialogConfirm and selectFilterDid all need it initialized before they run.
     */
    lateinit var filterDialog: AiCloudFilterDialog

    /**
     * Attached to flOperation in initView. Its listener gets both this fragment and the operation
     * fragment, and updateSelectText reads that listener's selectItems for the edit-mode counter.
     */
    internal val operationFragment by lazy {
        FileOperationFragment().apply {
            listener = AiCloudOperationListener(this@AiCloudFragment, this)
        }
    }

    //刷新图标旋转动画
    private lateinit var rotationAnimator: ValueAnimator
    /**
     * Passed to aiFloatingEntry.setAnimationEnabled at setup, and nothing in this class changes it
     * afterwards.
     */
    private var isAiEntryAnimationEnabled = false

    /**
     * NONE is normal browsing. A *_SELECT state means the user is picking items for that AI kind.
     * A *_PROCESSING state is set inside onAiConfirmClick and reset to NONE by the exitAiMode call
     * at the end of that same method.
     */
    private enum class AiSelectState {
        NONE,
        SRHD_SELECT,
        SRHD_PROCESSING,
        FCN_SELECT,
        FCN_PROCESSING
    }

    /**
     * Most items allowed in one AI selection. onAiSelectChange enforces it, and the action panel
     * shows it as "n / 5".
     */
    private val aiSelectLimit = 5
    /**
     * Most SR tasks stored for the current user. onAiConfirmClick subtracts the number already
     * stored to get the room left for new tasks.
     */
    private val aiQueueLimit = 10

    /**
     * Read by all the is*State predicates, so it has to be updated before any list rebuild or
     * visibility update that should reflect the new mode.
     */
    private var aiSelectState = AiSelectState.NONE
    /**
     * The AI selection in tap order. It is the source of truth, and the adapter's selection set is
     * rewritten from it after every change, so both the limit and the order live here.
     */
    private val aiOrderedSelection = ArrayList<UserDeviceImage>()
    /**
     * Unfiltered list of every item loaded so far, across pages. AI modes display filtered copies
     * of it, and the delete paths remove items from it as well as from the layout.
     */
    private val aiCloudSourceData = ArrayList<UserDeviceImage>()
    /**
     * Set to the target album in onAiConfirmClick and reset to null by enterAiSelectState and
     * exitAiMode.
     */
    private var aiProcessingAlbumName: String? = null

    /**
     * Setup order: attach the operation fragment, bind ProxyClick and the view model for the
     * layout's click bindings, build the dialogs and AI widgets, register the list callbacks, then
     * request the first full load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        childFragmentManager.beginTransaction().add(R.id.flOperation, operationFragment).commitAllowingStateLoss()
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initFilterDialog()
        initAiFloatingEntry()
        initAiActionPanel()
        initView()
        requestNewAllData()
    }

    /**
     * 初始化网络请求
     */
    internal fun requestNewAllData() {
        // true makes this a refresh, so the result replaces the list instead of appending to it.
        // The other three calls fetch shooting dates, system notices and the device list, and each
        // answers through its own LiveData.
        requestViewViewModel.getListUserDeviceImage(true)
        requestViewViewModel.getTimeListForNewImgUI()
        requestViewViewModel.getSystemNotice()
        requestViewViewModel.queryDeviceListForPC()
    }

    /**
     * 初始化
     */
    private fun initView() {
        // Load-more is disabled just below, so paging actually runs through the cameraFilTest
        // scroll listener. The onLoadMore path stays wired as well.
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestViewViewModel.getListUserDeviceImage(false)
            }

            // Also runs after autoRefresh is triggered from the refresh icon, which is why the
            // animator is only started when it is not already running.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //记录最后刷新时间
                //开始旋转动画
                if (!rotationAnimator.isRunning) rotationAnimator.start()

                // Drops any AI selection without redrawing, because the refreshed page replaces
                // the adapter data anyway. aiSelectState is kept, so the new data is filtered
                // again for the active AI mode.
                clearAiSelection(false)
                requestNewAllData()
                mDatabind.chHeader.setLastUpdateText(
                    getString(R.string.last_refresh_time) + " " + TimeUtils.date2String(Date(), SimpleDateFormat("HH:mm"))
                )
            }
        })
        //初始化时间选择框
        initDatePickerDialog()

        //设置不允许再次上拉加载
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)

        //注册云端文件监听
        mDatabind.cameraFileLayout.addOnScrollListener(cameraFilTest)

        //注册云端文件item监听
        mDatabind.cameraFileLayout.itemClickListener = {
            startForPreview(it.id)
        }

        //注册云端文件删除个数限制监听
        mDatabind.cameraFileLayout.onDeleteLimitListener = {
            showToast(R.string.select_phone_picture_only_eight3)
        }
        // While in AI selection the change goes to the ordered-selection logic. Otherwise the
        // operation fragment is told, and the header shows "selected/total" with the fraction
        // highlighted, e.g. "3/40" when 3 of 40 items are picked.
        mDatabind.cameraFileLayout.onSelectChange = {
            if (isAiSelecting()) {
                onAiSelectChange(it)
            } else {
                operationFragment.onSelectChange(it)
                // The total skips header rows, so it counts only real file items.
                val data = mDatabind.cameraFileLayout.mGridAdapter.data
                var count = 0
                data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
                //设置选择个数
                mDatabind.tvTotalItem.text = StringUtils.highLightString(
                    "${it.size}/$count ${getString(R.string.cloud_select)}",
                    "${it.size}/$count", ContextCompat.getColor(
                        requireContext(), R.color.text_state_color_1
                    )
                )
            }
        }

        //设置高清额度限制监听
        mDatabind.cameraFileLayout.onHdLimitListener = {
            context?.let { activity ->
                val hdLimitTipDialog = HdLimitTipDialog(activity)
                // The refill button opens the order page for more HD quota.
                hdLimitTipDialog.onRefillClick = {
                    WebViewActivity.startToOrderHd(requireContext())
                }
                hdLimitTipDialog.fullScreenShow()
            }
        }

        //刷新动画
        initRotationAnimator()
        // Spins the icon and asks the refresh layout to refresh, which then runs the same
        // onRefresh path as a pull gesture.
        mDatabind.ivRefresh.setOnClickListener {
            //开始旋转动画
            if (!rotationAnimator.isRunning) rotationAnimator.start()
            mDatabind.smartRefreshLayout.autoRefresh()
        }

    }

    /**
     * The entry starts collapsed with no animation. Its two buttons enter the SR or the
     * night-colour selection state.
     */
    private fun initAiFloatingEntry() {
        mDatabind.aiFloatingEntry.setAnimationEnabled(isAiEntryAnimationEnabled)
        mDatabind.aiFloatingEntry.setExpanded(false, false)
        mDatabind.aiFloatingEntry.setOnPrimaryToggleListener { expanded ->
        }
        mDatabind.aiFloatingEntry.setOnSrhdClickListener {
            onAiSrhdClick()
        }
        mDatabind.aiFloatingEntry.setOnFcnClickListener {
            onAiFcnClick()
        }
    }

    /**
     * Cancel leaves AI mode entirely and restores the full list. Confirm queues tasks for the
     * current selection.
     */
    private fun initAiActionPanel() {
        mDatabind.tvAiActionCancel.setOnClickListener {
            exitAiMode()
        }
        mDatabind.tvAiActionConfirm.setOnClickListener {
            onAiConfirmClick()
        }
    }

    /**
     * 进入云端超清
     */
    private fun onAiSrhdClick() {
        // Enters selection for super-resolution, with the list filtered by
        // AiTaskConfig.shouldSupportSRHd.
        enterAiSelectState(AiSelectState.SRHD_SELECT)
    }

    /**
     * 进入云端全彩夜拍
     */
    private fun onAiFcnClick() {
        // Enters selection for full-colour night, with the list filtered by
        // AiTaskConfig.shouldSupportNightFullColor.
        enterAiSelectState(AiSelectState.FCN_SELECT)
    }

    /**
     * 弹窗选择标签
     */
    fun showSelectTagDialog(list: List<TagBean>) {
        // Does nothing when the fragment has no context. On confirm, the chosen tag ids are joined
        // with commas (ids 3 and 7 give "3,7", no selection gives an empty string), stored as
        // tagIds, and everything is reloaded.
        context?.let {
            val selectFilterDialog = SelectFilterDialog(it)
            selectFilterDialog.setNewData(list.toMutableList())
            selectFilterDialog.onConfirmClick = {
                val stringBuffer = StringBuilder()
                it.forEach { tagBean ->
                    stringBuffer.append(tagBean.id).append(",")
                }
                if (stringBuffer.isNotEmpty()) {
                    // Removes the trailing comma left by the join loop.
                    stringBuffer.delete(stringBuffer.length - 1, stringBuffer.length)
                }
                requestViewViewModel.tagIds = stringBuffer.toString()
                requestNewAllData()
            }
            selectFilterDialog.fullScreenShow()
        }
    }

    /**
     * 结束加载
     */
    private fun finishLoad() {
        // Ends both indicators because the caller does not know whether a refresh or a load-more
        // was running. The spinner is then stopped.
        mDatabind.smartRefreshLayout.finishLoadMore()
        mDatabind.smartRefreshLayout.finishRefresh()
        //停止旋转动画
        if (rotationAnimator.isRunning) rotationAnimator.cancel()
    }

    override fun createObserver() {
        super.createObserver()

        // Runs for every page. Loading stops first, and hasMore decides whether scrolling may
        // request another page. Success passes the data on, while the errors below either clear
        // the list (empty-list code on refresh) or keep the current data.
        requestViewViewModel.mListDeviceImageResult.observe(this) {
            finishLoad()
            cameraFilTest.isCanRequest = it.hasMore
            if (it.isSuccess) {
                applyAiCloudListData(it.listData, it.isRefresh)
                if (it.listData.isNotNull()) {
                    // The first item's ctime is split on a space and then on "-" into year, month
                    // and day. It sets the date label and the picker's starting day, and the month
                    // here is 1-based because initDatePickerDialog subtracts one.
                    val ctime = (it.listData[0] as UserDeviceImage).ctime
                    ctime?.split(" ")?.let { dateAndTime ->
                        mViewModel.timeText.set(dateAndTime[0])
                        initDatePickerDialog(dateAndTime[0].split("-").toTypedArray()[0].toInt(),
                            dateAndTime[0].split("-").toTypedArray()[1].toInt(),
                            dateAndTime[0].split("-").toTypedArray()[2].toInt())
                    }
                } else {
                    // A successful but empty response shows a toast and stops further page
                    // requests.
                    showToast(R.string.no_picture)
                    cameraFilTest.isCanRequest = false
                }
            } else {
                //获取异常
                if (it.error.errCode == ErrorMsg.ERROR_DEVICE_IMAGE_LIST_IS_EMPTY) {
                    // Only a refresh clears the list and shows the empty state. A load-more that
                    // reports an empty list keeps what is already shown.
                    if (it.isRefresh) {
                        aiCloudSourceData.clear()
                        setAdapterNewInstance(ArrayList())
                        showNetworkMsg(it.error)
                    }
                    cameraFilTest.isCanRequest = true
                } else {
                    showNetworkMsg(it.error)
                    cameraFilTest.isCanRequest = true
                }
            }
        }
        //获取拍摄日期
        requestViewViewModel.mTimeListForNewImgUIResult.observe(this) {
            // Rebuilds the shared dateItems list. Each "year-month-day" string is split into
            // numeric fields with a 0-based month, so a middle field of 05 becomes month 4,
            // matching Calendar-style months in getCalenderPicNum.
            if (it is ResultState.Success) {
                // Cleared even when data is null, so dates from an earlier response never linger.
                CurrentCameraMsg.getInstance().dateItems.clear()
                it.data?.let { data ->
                    //获取到拍摄日期
                    CurrentCameraMsg.getInstance().dateItems.addAll(data)
                    //DateList转换
                    for (i in CurrentCameraMsg.getInstance().dateItems.indices) {
                        val date = CurrentCameraMsg.getInstance().dateItems[i].time
                        // Null or empty time strings are skipped, and those entries keep their
                        // existing year, month and day.
                        if (date != null && "" != date) {
                            val split: Array<String> = date.split("-".toRegex()).toTypedArray()
                            CurrentCameraMsg.getInstance().dateItems[i].year = split[0].toInt()
                            CurrentCameraMsg.getInstance().dateItems[i].month = split[1].toInt() - 1
                            CurrentCameraMsg.getInstance().dateItems[i].day = split[2].toInt()
                        }
                    }
                }
            } else if (it is ResultState.Error) {

            } else if (it is ResultState.Loading) {

            }
        }

        // A successful cycle-day change reloads everything so the list reflects the new period.
        requestViewViewModel.mCycleDayResult.observe(this) { resultState ->
            parseState(resultState, {
                requestNewAllData()
            }, {
                showNetworkMsg(it)
            })
        }

        //删除文件成功，更新界面
        requestViewViewModel.mDeleteResult.observe(this) { resultState ->
            parseState(resultState, {
                // After a successful delete request, the selected items are removed from the
                // screen and from the source list.
                deleteFileFromRecycleView()
            }, {
                showNetworkMsg(it)
            })
        }

        //标记高清成功，弹窗提示
        requestViewViewModel.mMarkHdResult.observe(this) { resultState ->
            parseState(resultState, {
                // A successful HD mark shows the dialog that links to the HD list.
                hdSuccess()
            }, {
                showNetworkMsg(it)
            })
        }

        //改变温馨人数
        changeViewModel.appointmentChangeList.observe(this) { changeList ->
            Timber.tag("AiCloud").d("appointmentChangeList:" + Gson().toJson(changeList))
            // Empty change sets are skipped, so only real updates reach the adapter.
            if (changeList.isEmpty()) return@observe

            // Updates the matching items in place, with no reload.
            changeAdapterAppointment(changeList)

        }

        //改变标签
        changeViewModel.tagChangeList.observe(this) { changeList ->
            if (changeList.isEmpty()) return@observe
            // Applies tag edits made on another screen to the shown items.
            changeAdapterTag(changeList)

        }

        //改变识别状态
        changeViewModel.aiChangeList.observe(this) { changeList ->
            if (changeList.isEmpty()) return@observe
            // Applies recognition-correctness changes made on another screen.
            changeAdapterAiIsRight(changeList)
        }

        //改变高清状态
        changeViewModel.hdChangeList.observe(this) { changeList ->
            Timber.tag("AiCloud").d("hdChangeList:" + Gson().toJson(changeList))

            if (changeList.isEmpty()) return@observe

            // Marks the listed item ids as HD in the adapter.
            changeAdapterHd(changeList)

        }

        //删除图片
        changeViewModel.deleteList.observe(this) { deleteList ->
            if (deleteList.isEmpty()) return@observe

            // Removes items deleted on another screen from both the layout and aiCloudSourceData.
            deleteAdapterData(deleteList)
        }

        requestViewViewModel.mTagResult.observe(this) { resultState ->
            parseState(resultState, {
                // The tag list result opens the tag selection dialog.
                showSelectTagDialog(it)
            }, {
                showNetworkMsg(it)
            })
        }

        //查询标签回调
        requestViewViewModel.mAiCloudTagBeanResult.observe(this) { resultState ->
            parseState(resultState, FilterBeanObserver(this), FilterErrorObserver(this))
        }

        //查询系统通知回调
        requestViewViewModel.mSystemNoticeResult.observe(this) { resultState ->
            parseState(resultState, {
                // Notices are shown in the tip bar. A null or empty list hides it.
                invokeTip(it)
            }, {
                showNetworkMsg(it)
            })
        }

        //查询相机回调
        requestViewViewModel.mCameraBeanResult.observe(this) { resultState ->
            parseState(resultState, CameraListObserver(this), AddCameraErrorObserver(this))
        }


    }

    /**
     * 更改识别状态
     */
    private fun changeAdapterAiIsRight(changeList: HashSet<PictureAiIsRight>) {
        // Passes the shared change set straight to the layout.
        mDatabind.cameraFileLayout.changeAdapterAiIsRight(changeList)
    }

    /**
     * 展示通知
     */
    fun invokeTip(list: List<SystemNoticeBean>?) {
        // At most two summaries are shown, but a click passes the whole list. With three notices,
        // the first two appear and all three open in SystemNoticeActivity.
        list?.let {
            if (it.isNotEmpty()) {
                mDatabind.llTip.visibility = View.VISIBLE
                mDatabind.tvTip1.visibility = View.VISIBLE
                mDatabind.tvTip1.text = it[0].summary
                if (it.size > 1) {
                    mDatabind.tvTip2.visibility = View.VISIBLE
                    mDatabind.tvTip2.text = it[1].summary
                } else {
                    mDatabind.tvTip2.visibility = View.GONE
                }
                // The listener captures this list, so a later call replaces it together with the
                // text.
                mDatabind.llTip.setOnClickListener { _ ->
                    context?.let { activity -> SystemNoticeActivity.start(activity, it.toMutableList()) }
                }
            } else {
                mDatabind.llTip.visibility = View.GONE
            }
        } ?: kotlin.run {
            mDatabind.llTip.visibility = View.GONE
        }
    }

    /**
     * 切换标签，AI对象
     */
    private fun initFilterDialog() {
        // Skipped without a context, which leaves filterDialog uninitialized. Advise and AI-tag
        // clicks both refetch the filter list, a camera click refetches devices, and a time click
        // opens the picker.
        context?.let {
            filterDialog = AiCloudFilterDialog(it)
            filterDialog.onAdviseClick = { _ ->
                requestViewViewModel.getAiCloudFilterList()
            }
            filterDialog.onAiTagClick = { _ ->
                requestViewViewModel.getAiCloudFilterList()
            }
            filterDialog.onCameraClick = { _ ->
                requestViewViewModel.queryDeviceListForPC()
            }

            // The boolean tells whether the start date is being chosen. It is passed on so the
            // picker knows which bound it is setting.
            filterDialog.onTimeClick = {startdata, endDate, bl ->
                showDatePickerDialog(
                    startdata,
                    endDate,bl
                )
            }

            // Resets the picker bounds to the full 1985–2090 range used by showDatePickerDialog.
            // resetDatePick treats these two values as unset.
            filterDialog.onDateClean = {
                datePickerDialog.setStartDate("1985-01-01")
                datePickerDialog.setEndDate("2090-12-31")
            }

            // Applies every filter field and reloads the first page.
            filterDialog.onConfirmClick = {
                filterDialogConfirm()
            }
        }
    }

    /**
     * 筛选框确定后请求数据，并更新筛选数量
     */
    private fun filterDialogConfirm() {
        // Builds three comma-separated id lists: AI objects become aniIds, personal and popular
        // tags become tagIds, and camera devids become did. The dates and media type are copied
        // too.
        val aniBuffer = StringBuilder()
        filterDialog.aiList.forEach { sceneBean ->
            aniBuffer.append(sceneBean.id).append(",")
        }
        if (aniBuffer.isNotEmpty()) {
            aniBuffer.delete(aniBuffer.length - 1, aniBuffer.length)
        }
        val id = aniBuffer.toString()

        // Personal and popular tags are merged into one string, with personal tags first.
        val stringBuffer = StringBuilder()
        filterDialog.myTagList.forEach { bean ->
            stringBuffer.append(bean.id).append(",")
        }
        filterDialog.popularTagsList.forEach { bean ->
            stringBuffer.append(bean.id).append(",")
        }
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.delete(stringBuffer.length - 1, stringBuffer.length)
        }
        val tagId = stringBuffer.toString()

        val buffer = StringBuilder()
        filterDialog.cameraList.forEach { s ->
            buffer.append(s.devid).append(",")
        }
        if (buffer.isNotEmpty()) {
            buffer.delete(buffer.length - 1, buffer.length)
        }

        // Assigned before the reload request so that request uses the new filter.
        val did = buffer.toString()
        requestViewViewModel.did = did
        requestViewViewModel.startTime = filterDialog.startDate
        requestViewViewModel.endTime = filterDialog.endDate
        requestViewViewModel.tagIds = tagId
        requestViewViewModel.aniIds = id
        requestViewViewModel.mediaType = filterDialog.mediaType

        // Badge count: one for a chosen time, plus one per camera, tag and AI object. A time, 2
        // cameras, 1 personal tag and 1 AI object give 1+2+1+0+1 = 5.
        val mount = (if (filterDialog.time.isNotEmpty()) 1 else 0) + filterDialog.cameraList.size + filterDialog.myTagList.size + filterDialog.popularTagsList.size + filterDialog.aiList.size

        // Any media type other than "All" counts as one more filter, so the example above would
        // show 6.
        mViewModel.filterCount.set(if ("All" == filterDialog.mediaType) mount else mount + 1)

        // Only the list is refreshed here. Dates, notices and devices are not refetched.
        requestViewViewModel.getListUserDeviceImage(true)
    }

    /**
     * 设置展示数据
     */
    private fun addAdapterData(listData: List<UserDeviceImage>) {
        // Appends a page, then refreshes the header counter.
        mDatabind.cameraFileLayout.addAdapterData(listData)
        updateSelectText()
    }

    /**
     * 设置展示数据
     */
    private fun setAdapterNewInstance(listData: MutableList<UserDeviceImage>?) {
        // A null list is treated as empty. The empty view replaces the date label, and the layout
        // gets an empty list.
        if (!listData.isNullOrEmpty()) {

            mDatabind.llEmpty.visibility = View.GONE

            mDatabind.tvDate.visibility = View.VISIBLE
        } else {

            mDatabind.llEmpty.visibility = View.VISIBLE

            mDatabind.tvDate.visibility = View.GONE
        }
        mDatabind.cameraFileLayout.setAdapterNewInstance(listData.orEmpty())
        // Runs after the data is replaced, because the AI entry and select button are hidden when
        // no items are shown.
        updateAiEntryVisibility()
        updateSelectText()
    }

    /**
     * Scans dateItems for the first entry whose year, 0-based month and day all match, and returns
     * its count. It returns 0 when there is no match.
     */
    private fun getCalenderPicNum(mYear: Int, mMonth: Int, day: Int): Int {
        var picNum = 0
        for (i in CurrentCameraMsg.getInstance().dateItems.indices) {
            if (mMonth == CurrentCameraMsg.getInstance().dateItems[i].month && mYear == CurrentCameraMsg.getInstance().dateItems[i].year && day == CurrentCameraMsg.getInstance().dateItems[i].day) {
                picNum = CurrentCameraMsg.getInstance().dateItems[i].count
                break
            }
        }
        return picNum
    }

    /**
     * 初始化日期选择框
     */
    private fun initDatePickerDialog(
        year: Int = 0,
        month: Int = 0,
        day: Int = 0
    ) {
        // With year 0 (the default from initView), the cycle-time button is wired but hidden and
        // the picker opens on today. Otherwise the picker opens on the given day, with a 1-based
        // month converted to 0-based.
        context?.let { activity ->
            if (year == 0) {
                datePickerDialog.setOnCycleTimeClickListener {
                    val cycleDayDialog = CycleDayDialog(activity)
                    cycleDayDialog.onClick = CycleDaySelectedListener(this@AiCloudFragment)
                    // The dialog reports its pick through CycleDaySelectedListener, which holds
                    // this fragment.
                    cycleDayDialog.show(CameraManageCurrentCameraMsg.getInstance().cycleDays - 1)
                }
                datePickerDialog.setCycleTimeVisivle(false)
                //生成1到30的天数列表
                val list = ArrayList<String>()
                for (i in 1..30) {
                    list.add(i.toString())
                }
                val now = Calendar.getInstance()
                datePickerDialog.initialize(
                    listener,
                    now[Calendar.YEAR],
                    now[Calendar.MONTH],
                    now[Calendar.DATE],
                    false
                )
            } else {
                // month - 1 turns the 1-based month parsed from ctime into the 0-based month the
                // picker expects.
                datePickerDialog.initialize(listener, year, month - 1, day, false)
            }
        }
    }

    /**
     * 日期选择回调
     */
    val listener =
        DatePickerDialog.OnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
            //设置日期
            filterDialog.time = (
                StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-")
                    .append(dayOfMonth).toString()
            )

            // selectDateType 1 means the start date is being set, and any other value sets the end
            // date. monthOfYear is 0-based, and parts are not zero-padded, so month index 4, day 7
            // gives "Y-5-7".
            if (filterDialog.selectDateType == 1) {
                filterDialog.startDate = (
                    StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth)
                        .toString()
                )
                filterDialog.dataBinding.tvStartTime.text = StringBuilder().append(year).append("-")
                    .append(monthOfYear + 1).append("-").append(dayOfMonth).toString()
            } else {
                filterDialog.endDate = (
                    StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth)
                        .toString()
                )
                filterDialog.dataBinding.tvEndTime.text = StringBuilder().append(year).append("-")
                    .append(monthOfYear + 1).append("-").append(dayOfMonth).toString()
            }

            // Shows the filter dialog again so the user sees the new date in it.
            filterDialog.fullScreenShow()
        }
    /**
     * 开始预览
     */
    private fun startForPreview(id: Int) {
        // Ignored while a task is being queued. The shared change store is cleared so edits made
        // in the preview arrive as fresh change sets, and the preview receives the displayed data
        // plus the tapped id.
        if (isAiProcessingState()) return
        MyApplication.getInstance().getAppViewModelProvider().get(PictureStateViewModel::class.java).clearData()
        // Sets devId and shareType on the shared camera state before the preview activity opens.
        CameraManageCurrentCameraMsg.getInstance().devId = 0
        CameraManageCurrentCameraMsg.getInstance().shareType = 2
        PictureInfoActivity.start(activity, mDatabind.cameraFileLayout.data, id, true)
    }

    /**
     * 删除选中的item后刷新界面
     */
    internal fun deleteFileFromRecycleView() {
        // Ids are collected first so the same items can be removed from aiCloudSourceData, keeping
        // the unfiltered copy in step with what the layout deletes.
        val selectIds = adapterSelectItem.map { it.id }.toSet()
        aiCloudSourceData.removeAll { it.id in selectIds }
        mDatabind.cameraFileLayout.deleteFileFromRecycleView()
        // Leaving edit mode through the setter also resets the operation fragment's currentType.
        adapterIsEdit = false
        mDatabind.tvSelectCount.text = ""
        mDatabind.flOperation.visibility = View.GONE
        mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
        val data = mDatabind.cameraFileLayout.mGridAdapter.data
        var count = 0
        data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
        // After a delete the header shows only the remaining item count, because edit mode has
        // ended.
        mDatabind.tvTotalItem.text = "$count " + requireActivity().getString(R.string.select_item)
        updateAiEntryVisibility()
        (activity as MainActivity?)?.setIsShowBottom(true)
    }

    /**
     * 更改高清，有更改的
     */
    private fun changeAdapterHd(changeList: HashSet<Int>) {
        // Applies the HD change set to matching adapter items.
        mDatabind.cameraFileLayout.changeAdapterHd(changeList)
    }

    /**
     * 更改标签
     */
    private fun changeAdapterTag(changeList: HashSet<PictureTags>) {
        // Applies the tag change set to matching adapter items.
        mDatabind.cameraFileLayout.changeAdapterTag(changeList)
    }

    /**
     * 更改温馨人数
     */
    private fun changeAdapterAppointment(changeList: HashSet<PictureState>) {
        // Applies the changed counts to matching adapter items.
        mDatabind.cameraFileLayout.changeAdapterAppointment(changeList)
    }

    /**
     * 更新布局数据显示
     */
    private fun deleteAdapterData(deleteList: HashSet<Int>) {
        // Both lists are updated so exitAiMode later restores a list without deleted items.
        aiCloudSourceData.removeAll { it.id in deleteList }
        mDatabind.cameraFileLayout.deleteAdapterData(deleteList)
        updateSelectText()
    }

    /**
     * 高清请求成功后弹窗提示
     */
    internal fun hdSuccess() {
        // The go button reads lastHdGoIsVideo when clicked, which picks the HD video or HD photo
        // list and its title.
        context?.let {
            val sceneRecognitionDialog = HdSuccessDialog(it)
            sceneRecognitionDialog.onGoClick = {
                HdPhotoActivity.start(
                    it,
                    isVideo = lastHdGoIsVideo,
                    if (lastHdGoIsVideo) getString(R.string.file_list_hd_video) else getString(R.string.file_list_hd_photo)
                )
            }
            sceneRecognitionDialog.fullScreenShow()
        }
    }

    //上次点击高清看 是视频还是图片
    internal var lastHdGoIsVideo = false

    /**
     * 获取选中的item
     */
    internal val adapterSelectItem: MutableSet<UserDeviceImage>
        get() = mDatabind.cameraFileLayout.adapterSelectItem

    /**
     * 显示日期选择弹框
     */
    private fun showDatePickerDialog(
        startDate: String, endDate: String, isSetStart: Boolean
    ) {
        // Each opening reconfigures the same picker: a fixed 1985–2090 year range, bounds from the
        // filter dialog, a cursor from resetDatePick, and the side being set.
        datePickerDialog.setVibrate(false)
        datePickerDialog.setYearRange(1985, 2090)
        datePickerDialog.setStartDate(startDate)
        datePickerDialog.setEndDate(endDate)
        resetDatePick(startDate, endDate,isSetStart)
        datePickerDialog.setSettingStartDate(isSetStart)
        datePickerDialog.setCloseOnSingleTapDay(false)
        // If the dialog is not attached, any earlier record of it is removed before show attaches
        // it again.
        if (!datePickerDialog.isAdded) {
            childFragmentManager.beginTransaction().remove(datePickerDialog).commit()
            datePickerDialog.show(childFragmentManager, "")
        } else {
            childFragmentManager.beginTransaction().show(datePickerDialog)
        }
    }

    /**
     * 重新设置选择日期
     */
    private fun resetDatePick(startDate: String, endDate: String,isSetStart: Boolean) {
        // A bound equal to one of the two sentinels 1985-01-01 or 2090-12-31 counts as unset, and
        // the cursor goes to today. Otherwise the cursor goes to that bound, with a middle field
        // of 03 becoming month 2.
        if (isSetStart) {
            if ("1985" + "-" + "01" + "-" + "01" != startDate && "2090" + "-" + "12" + "-" + "31" != startDate) {
                val split: Array<String> = startDate.split("-".toRegex()).toTypedArray()
                datePickerDialog.setCalendar(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
            } else {
                val calendar = Calendar.getInstance()
                datePickerDialog.setCalendar(
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
                )
            }

        } else {
            // The end date uses the same sentinel check as the start date.
            if ("1985" + "-" + "01" + "-" + "01" != endDate && "2090" + "-" + "12" + "-" + "31" != endDate) {
                val split: Array<String> = endDate.split("-".toRegex()).toTypedArray()
                datePickerDialog.setCalendar(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
            } else {
                val calendar = Calendar.getInstance()
                datePickerDialog.setCalendar(
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
                )
            }
        }

    }

    /**
     * 设置选择模式 -- 限制 或者 非限制
     */
    fun setAdapterSelectModel(model: Int) {
        // Passes the selection mode constant, such as SELECT_UN_LIMIT_MODE used for AI selection,
        // to the layout.
        mDatabind.cameraFileLayout.setAdapterSelectModel(model)
    }

    /**
     * 设置高清限制个数
     */
    fun setAdapterHdLimitCount(picCount: Int, videoCount: Int) {
        // Photo and video HD quotas are passed separately. Going over them triggers
        // onHdLimitListener.
        mDatabind.cameraFileLayout.setAdapterHdLimitCount(picCount, videoCount)
    }

    /**
     * 配置是否点击编辑
     */
    internal var adapterIsEdit: Boolean
        get() = mDatabind.cameraFileLayout.adapterIsEdit
        set(adapterIsEdit) {
            // Writes to the layout. Turning edit off also resets the operation fragment's
            // currentType to 0.
            mDatabind.cameraFileLayout.setAdapterIsEdit(adapterIsEdit)
            if (!adapterIsEdit) {
                operationFragment.mViewModel.currentType.set(0)
            }
        }

    /**
     * True for all four SELECT and PROCESSING states.
     */
    private fun isAiMode(): Boolean = aiSelectState != AiSelectState.NONE

    /**
     * True only while items are being picked. Selection counters and the panel react to this, not
     * to isAiMode.
     */
    private fun isAiSelecting(): Boolean = aiSelectState == AiSelectState.SRHD_SELECT || aiSelectState == AiSelectState.FCN_SELECT

    /**
     * Stops previews from opening while the state is PROCESSING.
     */
    private fun isAiProcessingState(): Boolean = aiSelectState == AiSelectState.SRHD_PROCESSING || aiSelectState == AiSelectState.FCN_PROCESSING

    /**
     * Includes PROCESSING so the list stays filtered until exitAiMode restores it.
     */
    private fun isFcnAiState(): Boolean = aiSelectState == AiSelectState.FCN_SELECT || aiSelectState == AiSelectState.FCN_PROCESSING

    /**
     * Same as isFcnAiState, but for super-resolution.
     */
    private fun isSrhdAiState(): Boolean = aiSelectState == AiSelectState.SRHD_SELECT || aiSelectState == AiSelectState.SRHD_PROCESSING

    /**
     * A refresh replaces the source and shows it filtered for the mode. A load-more appends the
     * raw page to the source but adds only the filtered page to the adapter: a page of 20 with 6
     * SR-capable items adds 20 to the source and 6 to the screen.
     */
    private fun applyAiCloudListData(listData: MutableList<UserDeviceImage>, isRefresh: Boolean) {
        if (isRefresh) {
            aiCloudSourceData.clear()
            aiCloudSourceData.addAll(listData)
            setAdapterNewInstance(buildDisplayDataForCurrentState())
        } else {
            aiCloudSourceData.addAll(listData)
            val displayData = when {
                isFcnAiState() -> listData.filter { AiTaskConfig.shouldSupportNightFullColor(it) }.toMutableList()
                isSrhdAiState() -> listData.filter { AiTaskConfig.shouldSupportSRHd(it) }.toMutableList()
                else -> listData
            }
            addAdapterData(displayData)
        }
        // Reloaded items may be new objects, so the selection is re-matched by id and the panel
        // counter refreshed.
        if (isAiSelecting()) {
            rebindAiSelectionFromCurrentData()
            updateAiSelectDialog()
        }
    }

    /**
     * Returns a filtered copy in either AI mode. Outside AI mode it returns aiCloudSourceData
     * itself, not a copy.
     */
    private fun buildDisplayDataForCurrentState(): MutableList<UserDeviceImage> {
        return when {
            isFcnAiState() -> aiCloudSourceData.filter { AiTaskConfig.shouldSupportNightFullColor(it) }.toMutableList()
            isSrhdAiState() -> aiCloudSourceData.filter { AiTaskConfig.shouldSupportSRHd(it) }.toMutableList()
            else -> aiCloudSourceData
        }
    }

    /**
     * Fills only when the source is empty, so an already loaded source list is never duplicated.
     */
    private fun ensureAiCloudSourceData() {
        if (aiCloudSourceData.isEmpty()) {
            aiCloudSourceData.addAll(mDatabind.cameraFileLayout.data)
        }
    }

    /**
     * Does nothing when there is no data at all. Normal edit is closed and any selection cleared
     * before the state changes.
     */
    private fun enterAiSelectState(targetState: AiSelectState) {
        ensureAiCloudSourceData()
        if (mDatabind.cameraFileLayout.data.isEmpty() && aiCloudSourceData.isEmpty()) return
        closeNormalEditMode()
        clearAiSelection(false)
        // Set before the list rebuild and visibility updates below, because they all read the
        // state.
        aiSelectState = targetState
        aiProcessingAlbumName = null
        mDatabind.aiFloatingEntry.setExpanded(false, false)
        mDatabind.aiFloatingEntry.visibility = View.GONE
        mDatabind.flOperation.visibility = View.GONE
        mDatabind.tvSelect.visibility = View.VISIBLE
        mDatabind.tvSelect.text = getString(R.string.public_cancel)
        mDatabind.tvSelectCount.text = ""
        // The adapter is left unlimited because the five-item limit is enforced in
        // onAiSelectChange.
        setAdapterSelectModel(CameraCloudFileAdapter.SELECT_UN_LIMIT_MODE)
        adapterIsEdit = true
        // Shows only items that support the chosen AI task.
        setAdapterNewInstance(buildDisplayDataForCurrentState())
        (activity as? MainActivity)?.setIsShowBottom(false)
        showAiSelectDialog()
    }

    /**
     * Compares ids with the previous ordered list. With [A,B] selected and the adapter now holding
     * {A,B,C}, C is appended. If five items were already chosen, C is removed from the set and the
     * list redrawn. Deselected items drop out, and only the first new item is taken per call.
     */
    private fun onAiSelectChange(selectedSet: MutableSet<UserDeviceImage>) {
        val previousIds = aiOrderedSelection.map { it.id }.toMutableSet()
        val currentIds = selectedSet.map { it.id }.toMutableSet()
        aiOrderedSelection.removeAll { it.id !in currentIds }

        val addedItem = selectedSet.firstOrNull { it.id !in previousIds }
        if (addedItem != null) {
            if (aiOrderedSelection.size >= aiSelectLimit) {
                selectedSet.removeAll { it.id == addedItem.id }
                mDatabind.cameraFileLayout.notifyDataSetChanged()
            } else {
                aiOrderedSelection.add(addedItem)
            }
        }

        // Rewrites the adapter set from the ordered list, so both hold exactly the same items.
        syncAdapterSelectionWithAiOrder()
        updateAiSelectDialog()
        updateSelectText()
    }

    /**
     * Clears and refills the layout's live selection set. The redraw is optional because some
     * callers redraw anyway.
     */
    private fun syncAdapterSelectionWithAiOrder(notifyAdapter: Boolean = false) {
        val selectedSet = adapterSelectItem
        selectedSet.clear()
        selectedSet.addAll(aiOrderedSelection)
        if (notifyAdapter) {
            mDatabind.cameraFileLayout.notifyDataSetChanged()
        }
    }

    /**
     * Maps each selected id to the item object now in the layout and drops ids that are gone.
     * Selected ids 4 and 9 with only 9 still present leave [9].
     */
    private fun rebindAiSelectionFromCurrentData() {
        if (aiOrderedSelection.isEmpty()) {
            syncAdapterSelectionWithAiOrder(true)
            return
        }

        val currentItemMap = mDatabind.cameraFileLayout.data.associateBy { it.id }
        val reboundItems = aiOrderedSelection.mapNotNull { currentItemMap[it.id] }
        aiOrderedSelection.clear()
        aiOrderedSelection.addAll(reboundItems)
        syncAdapterSelectionWithAiOrder(true)
    }

    /**
     * Clears both the ordered list and the adapter set. During selection the panel is refreshed so
     * its counter reads 0.
     */
    private fun clearAiSelection(notifyAdapter: Boolean = true) {
        aiOrderedSelection.clear()
        adapterSelectItem.clear()
        if (notifyAdapter) {
            mDatabind.cameraFileLayout.notifyDataSetChanged()
        }
        if (isAiSelecting()) {
            updateAiActionPanelForSelectState()
        }
    }

    /**
     * Reads flOperation's visibility, so callers set it first. The select button hides during
     * PROCESSING, and the AI entry hides while selecting or in normal edit, collapsing whenever it
     * is blocked or outside AI mode.
     */
    private fun updateAiEntryVisibility() {
        val hasData = mDatabind.cameraFileLayout.data.isNotEmpty()
        val isNormalEditing = mDatabind.flOperation.visibility == View.VISIBLE
        //AI选择或普通编辑时隐藏AI入口
        val isAiEntryBlocked = isAiSelecting() || isNormalEditing
        mDatabind.tvSelect.visibility = if (hasData && (!isAiMode() || isAiSelecting())) View.VISIBLE else View.GONE
        mDatabind.aiFloatingEntry.visibility = if (hasData && !isAiEntryBlocked) View.VISIBLE else View.GONE
        if (isAiEntryBlocked || !isAiMode()) {
            mDatabind.aiFloatingEntry.setExpanded(false, false)
        }
    }

    /**
     * Fills the panel text before showing it so it never appears stale.
     */
    private fun showAiSelectDialog() {
        updateAiActionPanelForSelectState()
        showAiActionPanel()
    }

    /**
     * Updates only while selecting and only when the panel is visible.
     */
    private fun updateAiSelectDialog() {
        if (!isAiSelecting()) return
        if (mDatabind.layoutAiActionCard.visibility != View.VISIBLE) return
        updateAiActionPanelForSelectState()
    }

    /**
     * Builds the counter from the localized string and a "2 / 5" fragment that is enlarged to 18
     * and highlighted.
     */
    private fun updateAiActionPanelForSelectState() {
        mDatabind.tvAiActionTitle.text = getCurrentAiTitle()
        mDatabind.tvAiActionPrompt.text = getCurrentAiDesc()
        val limitText = "${aiOrderedSelection.size} / $aiSelectLimit"
        val countText = getString(R.string.ai_cloud_selected_count, aiOrderedSelection.size, aiSelectLimit)
        // Falls back to plain text when the sizing helper returns null.
        val spanBuilder = StringUtils.bigTextString(countText, limitText, 18) ?: SpannableStringBuilder(countText)
        val highlightBuilder = StringUtils.highLightString(
            spanBuilder,
            limitText,
            ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
        )
        // If highlighting returns null, the enlarged text is used.
        mDatabind.tvAiActionCount.text = highlightBuilder ?: spanBuilder
        mDatabind.tvAiActionCount.visibility = View.VISIBLE
        mDatabind.tvAiActionConfirm.visibility = View.VISIBLE
    }

    /**
     * Hides the panel. exitAiMode and onDestroyView both call this.
     */
    private fun dismissAiActionDialog() {
        mDatabind.layoutAiActionCard.visibility = View.GONE
    }

    /**
     * bringToFront draws the panel above its siblings in the parent.
     */
    private fun showAiActionPanel() {
        mDatabind.layoutAiActionCard.bringToFront()
        mDatabind.layoutAiActionCard.visibility = View.VISIBLE
    }

    /**
     * NONE falls back to the super-resolution title.
     */
    private fun getCurrentAiTitle(): String {
        return when (aiSelectState) {
            AiSelectState.SRHD_SELECT, AiSelectState.SRHD_PROCESSING -> getString(R.string.ai_cloud_super_resolution)
            AiSelectState.FCN_SELECT, AiSelectState.FCN_PROCESSING -> getString(R.string.ai_cloud_full_color_night)
            AiSelectState.NONE -> getString(R.string.ai_cloud_super_resolution)
        }
    }

    /**
     * The night prompt adds a second line with an extra note. NONE uses the SR prompt.
     */
    private fun getCurrentAiDesc(): String {
        return when (aiSelectState) {
            AiSelectState.SRHD_SELECT, AiSelectState.SRHD_PROCESSING -> getString(R.string.ai_cloud_select_sr_prompt)
            AiSelectState.FCN_SELECT, AiSelectState.FCN_PROCESSING -> {
                getString(R.string.ai_cloud_select_fcn_prompt) + "\n" + getString(R.string.ai_night_color_image_skip)
            }
            AiSelectState.NONE -> getString(R.string.ai_cloud_select_sr_prompt)
        }
    }

    /**
     * Shown when confirm is pressed with nothing selected.
     */
    private fun getCurrentAiToastDesc(): String {
        return when (aiSelectState) {
            AiSelectState.SRHD_SELECT, AiSelectState.SRHD_PROCESSING -> getString(R.string.ai_cloud_select_sr_retry_prompt)
            AiSelectState.FCN_SELECT, AiSelectState.FCN_PROCESSING -> getString(R.string.ai_cloud_select_fcn_retry_prompt)
            AiSelectState.NONE -> getString(R.string.ai_cloud_select_sr_retry_prompt)
        }
    }

    /**
     * Returns when the fragment is detached. The text follows FCN_PROCESSING, so this must run
     * before exitAiMode resets the state, and the trailing action opens the named album.
     */
    private fun showAiProcessingTipDialog(albumName: String) {
        val activity = this.activity ?: return
        CameraSettingTipDialog.show(
            activity,
            "",
            if (aiSelectState == AiSelectState.FCN_PROCESSING) {
                getString(R.string.night_full_color_tips_1)
            } else {
                getString(R.string.sr_tips_1)
            },
            getString(R.string.public_ok),
            getString(R.string.cloud_subscribego),
            null
        ) {
            openAiGalleryAlbum(albumName)
        }
    }

    /**
     * Queues the selection as AI tasks. An empty selection only shows a hint. The room left is
     * aiQueueLimit minus the current user's SR tasks stored in LiveStreamRecordService.
     */
    private fun onAiConfirmClick() {
        val selectedItems = aiOrderedSelection.toList()
        if (selectedItems.isEmpty()) {
            showToast(getCurrentAiToastDesc())
            return
        }

        val currentUserId = MyPreference.getInstance().getUserID()
        val existingSrTaskCount = LiveStreamRecordService.getInstance(requireContext().applicationContext)
            .findAllSrTask(currentUserId)
            .size
        // With 7 stored tasks, 10 − 7 leaves room for 3.
        val remainingSlots = aiQueueLimit - existingSrTaskCount
        if (remainingSlots <= 0) {
            showToast(getString(R.string.ai_cloud_queue_full_tip))
            return
        }

        // take keeps tap order, so with 5 selected and room for 3, the first three tapped are
        // queued.
        val acceptedItems = selectedItems.take(remainingSlots)

        val targetAlbumName = when (aiSelectState) {
            AiSelectState.SRHD_SELECT -> {
                // SR items are inserted as one batch, while night items are inserted one at a time
                // below.
                AiTaskManager.insertSrTask(acceptedItems)
                resolveSrAlbumName(acceptedItems)
            }
            AiSelectState.FCN_SELECT -> {
                acceptedItems.forEach {
                    AiTaskManager.insertNightTask(it)
                }
                "Full-Color Night Photos"
            }
            else -> return
        }

        // The album name is decided by the branch above before the task starts.
        aiProcessingAlbumName = targetAlbumName
        // Runs after the inserts, so the newly queued tasks exist when it is called.
        AiTaskManager.beginAiTask()
        clearAiSelection(false)
        // Switches to the matching PROCESSING state, so the tip dialog picks its text and previews
        // are blocked until exitAiMode.
        aiSelectState = when (aiSelectState) {
            AiSelectState.SRHD_SELECT -> AiSelectState.SRHD_PROCESSING
            AiSelectState.FCN_SELECT -> AiSelectState.FCN_PROCESSING
            else -> aiSelectState
        }
        adapterIsEdit = false
        updateAiEntryVisibility()
        updateSelectText()
        dismissAiActionDialog()
        // Shown before exitAiMode because its text depends on the PROCESSING state.
        showAiProcessingTipDialog(targetAlbumName)
        // Resets to NONE and restores the full list. The panel was already dismissed, and
        // dismissing it again has no further effect.
        exitAiMode()
    }

    /**
     * Uses only the first item's isvideo: 0 gives the photo album, while any other value or an
     * empty list gives the video album.
     */
    private fun resolveSrAlbumName(acceptedItems: List<UserDeviceImage>): String {
        val firstItem = acceptedItems.firstOrNull()
        return if (firstItem != null && firstItem.isvideo == 0) {
            "SR-HD Photos"
        } else {
            "SR-HD Videos"
        }
    }

    /**
     * Acts only when the parent is AiCloudAndGalleryManagerFragment, and otherwise does nothing.
     */
    private fun openAiGalleryAlbum(albumName: String) {
        (parentFragment as? AiCloudAndGalleryManagerFragment)?.openAiGalleryAlbum(albumName)
    }

    /**
     * The visible-bar branch also brings back the main bottom bar and shows the plain item count.
     * The other branch resets the same flags without touching the bottom bar.
     */
    private fun closeNormalEditMode() {
        if (mDatabind.flOperation.visibility == View.VISIBLE) {
            mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
            mDatabind.flOperation.visibility = View.GONE
            adapterIsEdit = false
            (activity as? MainActivity?)?.setIsShowBottom(true)
            mDatabind.tvSelectCount.text = ""
            val data = mDatabind.cameraFileLayout.mGridAdapter.data
            var count = 0
            data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
            mDatabind.tvTotalItem.text = "$count " + requireActivity().getString(R.string.select_item)
            operationFragment.mViewModel.isBottomEditShow.set(false)
            operationFragment.mViewModel.currentType.set(0)
            updateAiEntryVisibility()
        } else {
            // Used when entering AI mode without an open edit bar, so edit flags are still reset.
            operationFragment.mViewModel.isBottomEditShow.set(false)
            operationFragment.mViewModel.currentType.set(0)
            adapterIsEdit = false
            mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
            mDatabind.tvSelectCount.text = ""
            updateAiEntryVisibility()
            updateSelectText()
        }
    }

    /**
     * State is set to NONE first so the rebuild and visibility logic see normal mode. A copy of
     * the source list is shown, bringing back items the AI filter hid.
     */
    private fun exitAiMode(dismissDialog: Boolean = true) {
        aiSelectState = AiSelectState.NONE
        aiProcessingAlbumName = null
        clearAiSelection(false)
        adapterIsEdit = false
        mDatabind.flOperation.visibility = View.GONE
        mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
        mDatabind.tvSelectCount.text = ""
        // Passes a copy so the adapter and aiCloudSourceData are separate lists.
        setAdapterNewInstance(aiCloudSourceData.toMutableList())
        updateAiEntryVisibility()
        (activity as? MainActivity?)?.setIsShowBottom(true)
        if (dismissDialog) {
            dismissAiActionDialog()
        }
    }

    /**
     * Returns true when the back press was handled: AI mode is left first, then normal edit.
     * Otherwise the caller handles it.
     */
    fun handleBackPressed(): Boolean {
        if (isAiMode()) {
            exitAiMode()
            return true
        }
        if (mDatabind.flOperation.visibility == View.VISIBLE) {
            closeNormalEditMode()
            return true
        }
        return false
    }

    /**
     * Hides the panel before the binding's view goes away.
     */
    override fun onDestroyView() {
        dismissAiActionDialog()
        super.onDestroyView()
    }

    /**
     * 切换布局
     */
    fun setCurrentType(type: Int) {
        // The icon follows the type the layout reports after the change, not the requested type.
        mDatabind.cameraFileLayout.setCurrentType(type)
        if (mDatabind.cameraFileLayout.mCurrentType == mDatabind.cameraFileLayout.TYPE_GRID) {
            mDatabind.ivChange.setImageResource(R.drawable.icon_sort2)
        } else {
            mDatabind.ivChange.setImageResource(R.drawable.icon_sort)
        }
    }

    /**
     * 特殊路由筛选
     */
    fun selectFilterDid(bean: CameraBean) {
        // Resets the filter to just this camera. cameraListBack gets a Gson round-trip copy, so it
        // holds separate objects, and then the filter is applied as on confirm.
        filterDialog.clean()
        filterDialog.cameraList = mutableListOf(bean)
        val type = object : TypeToken<MutableList<CameraBean?>?>() {}.type
        filterDialog.cameraListBack = GsonUtils.fromJson(GsonUtils.toJson(filterDialog.cameraList), type)
        filterDialogConfirm()
    }

    /**
     * 初始化动画
     */
    private fun initRotationAnimator() {
        // Spins 0–360 degrees each second at constant speed and repeats until finishLoad cancels
        // it.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000L // 动画持续时间
            interpolator = LinearInterpolator() // 线性插值器，确保动画匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                mDatabind.ivRefresh.rotation = animatedValue
            }
        }
    }

    /**
     * Three header formats: AI selecting shows "picked/total", normal edit shows the operation
     * fragment's count, and otherwise only the total is shown, e.g. "2/30" or "30".
     */
    private fun updateSelectText() {
        if (isAiSelecting()) {
            val data = mDatabind.cameraFileLayout.mGridAdapter.data
            var count = 0
            data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
            mDatabind.tvTotalItem.text = StringUtils.highLightString(
                "${aiOrderedSelection.size}/$count ${getString(R.string.cloud_select)}",
                "${aiOrderedSelection.size}/$count",
                ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
            )
            return
        }

        if (mDatabind.flOperation.visibility == View.VISIBLE) {
            val data = mDatabind.cameraFileLayout.mGridAdapter.data
            var count = 0
            data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
            // In normal edit the count comes from the operation fragment, which tracks the edit
            // selection.
            val selectCount = operationFragment.listener.selectItems.size
            mDatabind.tvTotalItem.text = StringUtils.highLightString(
                "$selectCount/$count ${getString(R.string.cloud_select)}",
                "$selectCount/$count",
                ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
            )
            return
        }

        val data = mDatabind.cameraFileLayout.mGridAdapter.data
        var count = 0
        data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
        mDatabind.tvTotalItem.text = "$count " + requireActivity().getString(R.string.select_item)
    }

    /**
     * Bound to the layout through mDatabind.click. Handlers that change the list or mode leave AI
     * mode first.
     */
    inner class ProxyClick {

        /**
         * Toggles normal edit mode, and only when hosted in MainActivity. In AI mode it just
         * cancels AI mode.
         */
        fun onEditClick() {
            if (isAiMode()) {
                exitAiMode()
                return
            }
            val activity = this@AiCloudFragment.activity
            if (activity is MainActivity) {
                if (mDatabind.flOperation.visibility == View.VISIBLE) {
                    closeNormalEditMode()
                } else {
                    // Puts the operation fragment into selection editing before the bar is shown.
                    operationFragment.setSelectEditModel()
                    mDatabind.tvSelect.text = getString(R.string.public_cancel)
                    // Set before updateAiEntryVisibility so the AI entry is hidden while editing.
                    mDatabind.flOperation.visibility = View.VISIBLE
                    updateAiEntryVisibility()
                    val data = mDatabind.cameraFileLayout.mGridAdapter.data
                    var count = 0
                    data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
                    val selectCount = operationFragment.listener.selectItems.size
                    mDatabind.tvTotalItem.text = StringUtils.highLightString(
                        "$selectCount/$count ${getString(R.string.cloud_select)}",
                        "$selectCount/$count",
                        ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
                    )
                    // Hides the main bottom bar so the edit actions take its place.
                    activity.setIsShowBottom(false)
                    operationFragment.mViewModel.isBottomEditShow.set(true)
                }
            }
        }

        /**
         * 切换样式
         */
        fun onChangeClick() {
            // In AI mode the first tap only exits. Otherwise it switches between grid and linear
            // and leaves edit mode.
            if (isAiMode()) {
                exitAiMode()
                return
            }
            if (mDatabind.cameraFileLayout.mCurrentType == mDatabind.cameraFileLayout.TYPE_GRID) {
                setCurrentType(mDatabind.cameraFileLayout.TYPE_LINEAR)
            } else {
                setCurrentType(mDatabind.cameraFileLayout.TYPE_GRID)
            }

            mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
            mDatabind.flOperation.visibility = View.GONE
            val data = mDatabind.cameraFileLayout.mGridAdapter.data
            var count = 0
            data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
            mDatabind.tvTotalItem.text = "$count " + requireActivity().getString(R.string.select_item)
            adapterIsEdit = false
            updateAiEntryVisibility()
            (activity as MainActivity).setIsShowBottom(true)
        }

        /**
         * 调起筛选框
         */
        fun onFilterClick() {
            // In AI mode it only exits. Otherwise it leaves edit mode and fetches fresh dates and
            // filter options.
            if (isAiMode()) {
                exitAiMode()
                return
            }
            mDatabind.tvSelect.text = requireActivity().getString(R.string.public_select)
            mDatabind.flOperation.visibility = View.GONE
            val data = mDatabind.cameraFileLayout.mGridAdapter.data
            var count = 0
            data.forEach { adapterItem -> if (!adapterItem.isHeader) count++ }
            mDatabind.tvTotalItem.text = "$count " + requireActivity().getString(R.string.select_item)
            adapterIsEdit = false
            updateAiEntryVisibility()
            (activity as MainActivity).setIsShowBottom(true)
            //获取最新状态
            requestViewViewModel.getTimeListForNewImgUI()
            requestViewViewModel.getAiCloudFilterList()
        }

        fun selectGallery() {
            // Unlike the other handlers, leaving AI mode does not stop the tab switch.
            if (isAiMode()) {
                exitAiMode()
            }
            (parentFragment as? AiCloudAndGalleryManagerFragment)?.apply {
                selectGallery()
                // Shows the add-gallery icon and moves the message icon to its start instead of
                // the parent's end.
                mDatabind.ivAddGallery.visibility = View.VISIBLE
                val layoutParams = mDatabind.ivMessage.layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.START_OF, R.id.iv_add_gallery)
                mDatabind.ivMessage.layoutParams = layoutParams
            }
        }

        /**
         * Opens the first step of adding a camera.
         */
        fun toAddCamera() {
            context?.startActivity(Intent(context, AddCameraOneActivity::class.java))
        }
    }

    /**
     * Layout inflated for this fragment.
     */
    override fun layoutId(): Int = R.layout.fragment_ai_cloud

}
