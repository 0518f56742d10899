/*
 * Runs the home device list, which shows cameras (type 2), a watch-party list (type 3) or AP
 * devices (type 1), chosen by the current camera type held in CameraViewModel, and routes list
 * taps to other screens. Most taps first store the tapped bean in the CameraManageCurrentCameraMsg
 * or CurrentApDeviceInfo singleton, then open the next screen. Server calls go through
 * RequestCameraViewModel. Their LiveData results are handled in createObserver, partly by
 * CameraFragment*Observer helpers that reach back into this fragment's internal members.
 * requestData runs on resume and whenever the fragment is shown again, and the EventBus
 * registration lasts from initView to onDestroy.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.p2p.SFP2PSDK
import com.p2p.model.PPCSModel
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity
import com.jalvotec.systemtrailcamera.activity.DeviceDailyReportDetailActivity
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.activity.ScanAPCodeActivity
import com.jalvotec.systemtrailcamera.activity.SettingCameraLocationActivity
import com.jalvotec.systemtrailcamera.activity.SystemCameraImageSettingActivity
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity
import com.jalvotec.systemtrailcamera.customview.AddPopWin
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.customview.CommonDialog
import com.jalvotec.systemtrailcamera.customview.ConnectAPDeviceDialog
import com.jalvotec.systemtrailcamera.customview.DeleteCameraUtils
import com.jalvotec.systemtrailcamera.databinding.FragmentCameraBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.mvvm.app.ext.apply
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraOneActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraSelectTypeActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ApDetailsActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ApNetworkSettingActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ApSettingListActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.BtConnectingActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraLiveStreamActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraStatusW600Activity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DataPlanSubActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.LiveStreamActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.LostConnectedApActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NewDataPlanActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.ApDeviceAdapter
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import com.jalvotec.systemtrailcamera.util.AppUtils
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.MyPreference
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Holds the two list adapters, a lazily inflated maintenance header and a notice flag; mDatabind,
 * mViewModel and eventViewModel come from BaseFragment.
 */
class CameraFragment(

) : BaseFragment<CameraViewModel, FragmentCameraBinding>() {
    /**
     * Fragment-scoped view model for server requests, kept apart from mViewModel, which holds list
     * state such as the current camera type.
     */
    internal val requestCameraViewModel: RequestCameraViewModel by viewModels()
    /**
     * Last value given to setNotice; it is applied to the red icon again in initView and
     * onHiddenChanged so the dot follows it whenever the fragment is shown.
     */
    private var haveNotice = false
    /**
     * Created anew on every toAddCamera tap; being lateinit, it must not be read before the first
     * tap.
     */
    private lateinit var addPopWin: AddPopWin

    internal val mAdapter: CameraAdapter2 by lazy { CameraAdapter2() }
    internal val apDeviceAdapter: ApDeviceAdapter by lazy { ApDeviceAdapter() }
    /**
     * One header instance reused by invokeServerUpdateHead, which adds it only while the adapter
     * has no header and removes this same view.
     */
    private val serverUpdateView: View by lazy {
        layoutInflater.inflate(
            R.layout.head_view_camera_home_server_update,
            null
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_camera
    }


    /**
     * Registers with EventBus first, so the gallery-scan, add-camera and rename subscribers below
     * receive events, then binds the click proxy and view model and runs the no-argument initView
     * to load the camera list. Each pull-to-refresh reruns requestData and stamps the header with
     * the current time, e.g. "14:05".
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.click = ProxyClick()
        mDatabind.viewmodel = mViewModel
        initTop()
        initView()
        initListViewClickListener()
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            requestData()
            mDatabind.chHeader.setLastUpdateText(
                getString(R.string.last_refresh_time) + " " + TimeUtils.date2String(
                    Date(),
                    SimpleDateFormat("HH:mm")
                )
            )

        }
        // The version check and free-plan notice are fetched only here, not on refresh; their
        // results land in the mAppVersionResult and mFreePlanNotiResult observers.
        requestCameraViewModel.getVersionControl()
        requestCameraViewModel.getFreePlanNoti()
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
    }

    /**
     * Hides the MainActivity title bar and pushes the top bar below the status bar;
     * onHiddenChanged runs it again each time the fragment is shown.
     */
    private fun initTop() {
        if (activity is MainActivity) {
            (activity as MainActivity).getTitleBar2().visibility = View.GONE
        }
        // The cast requires rlTop's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        val linearParams = mDatabind.rlTop.layoutParams as LinearLayout.LayoutParams

        linearParams.topMargin = BarUtils.getStatusBarHeight()//顶部外边距设为状态栏高度

        mDatabind.rlTop.layoutParams = linearParams
    }

    /**
     * Switches to camera mode (type 2), loads that list and starts the speed polling loop;
     * removing a device and the get-picture error dialog also call this to reload.
     */
    private fun initView() {
        mViewModel.getCurrentCameraType().set(2)
        mViewModel.getCameraListData(mViewModel.getCurrentCameraType().get())
        refreshNetworkSpeed()

    }

    /**
     * Balance, maintenance window, share tips and share notify are camera data, so they are
     * skipped in AP mode (type 1). Both AP lists are requested in every mode because the master
     * list result also ends pull-to-refresh outside AP mode.
     */
    internal fun requestData() {
        if (mViewModel.getCurrentCameraType().get() != 1) {
            requestCameraViewModel.queryBalance()
            requestCameraViewModel.queryServerUpdateTime()
            requestCameraViewModel.shareCameraTip()
            requestCameraViewModel.getShareNotify()
        }
        requestCameraViewModel.getApDeviceList()
        requestCameraViewModel.getMasterApDeviceList()
    }

    private fun initListViewClickListener() {
        // Only pull-to-refresh is used; load-more stays off for both lists.
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        //AP 列表
        mDatabind.rvAp.init(apDeviceAdapter)
        // An AP with linkStatus 1 opens network settings at once; any other status shows
        // ConnectAPDeviceDialog first, whose callback stores the AP again and then opens settings.
        apDeviceAdapter.setNetworkClick {
            CurrentApDeviceInfo.getInstance().apply(it)
            if (it.linkStatus == 1) {
                ApNetworkSettingActivity.start(requireContext())
            } else {
                ConnectAPDeviceDialog(
                    requireContext()
                ) {
                    CurrentApDeviceInfo.getInstance().apply(it)
                    ApNetworkSettingActivity.start(requireContext())
                }.fullScreenShow()
            }

        }
        apDeviceAdapter.setDetailClick {
            CurrentApDeviceInfo.getInstance().apply(it)
            ApDetailsActivity.start(requireContext())
        }
        // Clears masterApList before copying the whole adapter list into it, so the settings
        // screen sees exactly the APs shown here with nothing left from an earlier visit.
        apDeviceAdapter.setSettingClick {
            CurrentApDeviceInfo.getInstance().apply(it)
            CurrentApDeviceInfo.getInstance().masterApList.clear()
            CurrentApDeviceInfo.getInstance().masterApList.addAll(apDeviceAdapter.data)
            ApSettingListActivity.start(requireContext())
        }
        // Like the setting click, but the list comes from the callback argument and the current AP
        // is not replaced.
        apDeviceAdapter.setSubAPSettingClick {
            CurrentApDeviceInfo.getInstance().masterApList.clear()
            CurrentApDeviceInfo.getInstance().masterApList.addAll(it)
            ApSettingListActivity.start(requireContext())
        }
        //设备列表
        mDatabind.rv.init(mAdapter)
        // shareType 2 opens the camera settings; any other share type offers to leave the share
        // group instead.
        mAdapter.setMoreClick {
            if (it.shareType == 2)
                toCameraSettingList(it)
            else
                showQuitShareCameraDialog(it)
        }
        /**
         *去分享页面
         */
        mAdapter.setToShareClick {
            CameraManageCurrentCameraMsg.getInstance().apply(it)
            startActivity<CameraShareActivity>()
        }


        mAdapter.setToDataPlanClick {
            CameraManageCurrentCameraMsg.getInstance().apply(it)
            activity?.let { activity -> DataPlanSubActivity.start(activity) }
        }


        // Reports the stored play time, then connects only if the last live stream stopped more
        // than 10000 ms ago. E.g. a stop stamp of 100000 and a tap at 105000 gives 5000, so only
        // the "try later" toast appears.
        mAdapter.setToLiveClick { view: View, cameraBean: CameraBean ->
            sendPlayTime()
            //距上次停止直播不足10秒时不建立连接
            if (System.currentTimeMillis() - MyPreference.getInstance()
                    .getStopLiveStream() > 10000
            ) {
                view.isEnabled = true
                showLoading()
                // The camera is stored before wakeDevice because wakeDevice reads it from the
                // singleton. wakeDevice returns once its thread starts, so loading is dismissed
                // straight away. Model 28 then opens CameraLiveStreamActivity and other models
                // LiveStreamActivity, both with the bean as the "camera" extra.
                MainScope().launch {
                    CameraManageCurrentCameraMsg.getInstance().apply(cameraBean)
                    wakeDevice()
                    dismissLoading()
                    view.isEnabled = true
                    if (cameraBean.deviceModelId == 28) startActivity<CameraLiveStreamActivity>("camera" to cameraBean)
                    else startActivity<LiveStreamActivity>("camera" to cameraBean)
                }
            } else {
                view.isEnabled = true
                ToastUtils.showShort(getString(R.string.try_later))
            }
        }

        // Casts the host to MainActivity and hands it the camera through showAiCloudFragment; any
        // other host throws ClassCastException.
        mAdapter.setFirstImageClick {
            (activity as MainActivity).showAiCloudFragment(it)
        }
        /**
         * 阅读提示，不再提醒
         */
        mAdapter.setOnOkClick {
            // Marks the notice read on the server and sets isRead to 2 locally, so the list
            // redraws at once without waiting for a reload.
            requestCameraViewModel.readShareCameraTip(it.subNoti?.id.toString())
            it.subNoti?.isRead = 2
            mAdapter.notifyDataSetChanged()
        }
        //升级
        mAdapter.setOnChangeClick {
            // Marks the notice read exactly as the OK click does, then stores the camera and opens
            // the data plan subscription for it.
            requestCameraViewModel.readShareCameraTip(it.subNoti?.id.toString())
            it.subNoti?.isRead = 2
            mAdapter.notifyDataSetChanged()
            CameraManageCurrentCameraMsg.getInstance().apply(it)
            activity?.let { activity -> DataPlanSubActivity.start(activity) }
        }
        mAdapter.setPurchasePlanClick {
            // The camera is stored even for model 28, which then returns without opening
            // NewDataPlanActivity.
            CameraManageCurrentCameraMsg.getInstance().apply(it)

            if (it.deviceModelId == 28) {//W600 不需要
                return@setPurchasePlanClick
            }
            activity?.let {
                startActivity<NewDataPlanActivity>()

            }
        }
        mAdapter.setOnContactCustomerClick { }
        mAdapter.setOnCloseFreeTipClick {
            it.subNoti?.isRead = 2
            mAdapter.notifyDataSetChanged()
            // run skips the server call when subNoti is null, while the local flag and redraw
            // happen before it.
            it.subNoti?.run { requestCameraViewModel.readShareCameraTip(id.toString()) }
        }
        // Setting the camera location needs Google Play services. A resolvable error shows the
        // library's own dialog with request code 9000, and an unresolvable one only logs. On
        // success, SettingCameraLocationActivity gets xvalue as "latitude" and yvalue as
        // "longitude", both as strings, plus did and fid as ints.
        mAdapter.setOnSetMaoClick { camera: CameraBean ->
            CameraManageCurrentCameraMsg.getInstance().apply(camera)
            activity?.let {
                val intent: Intent
                val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
                val result: Int = googleAPI.isGooglePlayServicesAvailable(it)
                if (result != ConnectionResult.SUCCESS) {
                    if (googleAPI.isUserResolvableError(result)) {
                        googleAPI.getErrorDialog(it, result, 9000)?.show()
                    } else {
                        Timber.tag("devlog").d("This device is not supported.")
                    }
                } else {
                    intent = Intent(it, SettingCameraLocationActivity::class.java)
                    val bundle = Bundle().apply {
                        putString("latitude", camera.xvalue.toString())
                        putString("longitude", camera.yvalue.toString())
                        putInt("did", camera.devid)
                        putInt("fid", camera.fid)
                    }
                    intent.putExtras(bundle)
                    // A non-null result only stores the same camera bean again; the returned data
                    // is not read here.
                    ActivityMessenger.startActivityForResult(this@CameraFragment, intent) { data ->
                        if (data != null) {
                            CameraManageCurrentCameraMsg.getInstance().apply(camera)
                        }
                    }
                }
            }
        }
        /**
         * 获取照片
         */
        mAdapter.setOnGetPictureClick { bean: CameraBean, view: View ->
            CameraManageCurrentCameraMsg.getInstance().apply(bean)
            // Nothing happens when bean.info is null. Real-time mode means remote-control flag 0
            // with value "0000", or model 28, and only that mode offers the photo request in
            // showTakePhotoDialog.
            val deviceDailyReport = bean.info
            deviceDailyReport?.apply {
                val isRealTimeModel =
                    (remoteControlflag == 0 && remoteControlvalue == "0000") || bean.deviceModelId == 28
                //两次拍照间隔不少于30秒
                if (view.tag != null) {
                    if (view.tag == null) {
                        showToast(R.string.camera_takephoto_30)
                        return@setOnGetPictureClick
                    }
                    // view.tag is read as a Long elapsedRealtime stamp, and shots must be at least
                    // 30000 ms apart. E.g. a stamp of 50000 and now 70000 gives 20000, so the
                    // toast shows and no dialog opens. Without a tag the dialog opens at once.
                    if (SystemClock.elapsedRealtime() - (view.tag as Long) < 30000) {
                        showToast(R.string.camera_takephoto_30)
                        return@setOnGetPictureClick
                    }
                }
                showTakePhotoDialog(isRealTimeModel, did, view)
            }
        }
        /**
         *相册
         */
        mAdapter.setOnFileListClick {
            // Cameras for which isCloseShareCamera is true do not open the album.
            if (it.isCloseShareCamera()) return@setOnFileListClick
            toCameraPicture(it)
        }

        /**
         * 跳转状态详情页
         */
        mAdapter.setOnCameraStatusClick {
            CameraManageCurrentCameraMsg.getInstance().apply(it)
            // Models other than 28 open the daily report with "did" and "nickName" extras. Model
            // 28 opens CameraStatusW600Activity with no extras; only the singleton is set for it.
            if (it.deviceModelId != 28) {
                it.run {
                    val pair1 = Pair("did", it.devid)
                    val pair2 = Pair("nickName", it.pointname)
                    startActivity<DeviceDailyReportDetailActivity>(pair1, pair2)
                }
            } else {
                startActivity<CameraStatusW600Activity>()
            }

        }

        /**
         * 跳转蓝牙连接页面
         */
        mAdapter.setSetUpClick {
            // A null serial is passed on as an empty string.
            BtConnectingActivity.start(requireContext(), it.serial ?: "")
        }


        /**
         * 删除相机
         */
        mAdapter.setDeleteClick { camera: CameraBean ->
            DeleteCameraUtils.delete(requireContext(), "") { psw ->
                requestCameraViewModel.removeDevice(camera, psw) {
                    // DeleteCameraUtils is started with an empty string and hands back a password
                    // for removeDevice. When removeDevice calls back, initView reloads the list
                    // and returns the screen to camera mode.
                    initView()
                }
            }
        }
    }


    /**
     * Builds the delay choices for SystemCameraImageSettingActivity: model 25 gets eight entries
     * and every other model nine, with delay4 added. pictureNum is photoNum times the entry count,
     * e.g. photoNum 3 with nine entries gives 27. The result returns to onActivityResult with
     * request code 4.
     */
    internal fun toRemoteControlSetting(cameraBean: CameraBean) {
        val intent =
            Intent(requireContext(), SystemCameraImageSettingActivity::class.java)
        val bundle = Bundle()
        val settingArray = if (cameraBean.deviceModelId == 25) {
            intArrayOf(
                R.string.cameras_cameraset_delayreal,
                R.string.cameras_cameraset_delay05,
                R.string.cameras_cameraset_delay1,
                R.string.cameras_cameraset_delay2,
                R.string.cameras_cameraset_delay3,
                R.string.cameras_cameraset_delay6,
                R.string.cameras_cameraset_delay12,
                R.string.cameras_cameraset_delay24
            )
        } else {
            intArrayOf(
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
        }
        bundle.putIntArray("setting", settingArray)
        var maxPic = 0
        val coroutineScope = MainScope()
        coroutineScope.launch {
            maxPic = cameraBean.photoNum * settingArray.size
            bundle.putInt("pictureNum", maxPic)
            intent.putExtras(bundle)
            startActivityForResult(intent, 4)
        }

    }


    /**
     * Shows the message with the url on a new, tab-indented line; confirming opens that url in
     * UserAgreeActivity.
     */
    private fun showErrorDialog(contentRes: Int, url: String) {
        CameraSettingTipDialog.show(
            requireActivity(), "", "${getString(contentRes)}\n\t$url",
            getString(R.string.public_cancle), getString(R.string.public_ok)
        ) {
            UserAgreeActivity.start(requireContext(), url)
        }
    }

    private fun showQuitShareCameraDialog(bean: CameraBean) {
        context?.apply {
            val dialog = CommonDialog(this)
            // "XXX" in the template is replaced by the camera's point name. Confirming calls
            // outGroupShare, whose mQuitShareResult observer reloads the current list on success.
            dialog.creteDialog(getString(R.string.s_quit_share_tip).replace("XXX", bean.pointname))
            dialog.setPositiveOnClickListener(
                R.string.public_ok,
                DialogInterface.OnClickListener { _, _ ->
                    requestCameraViewModel.outGroupShare(bean)
                })
            dialog.setNegativeOnClickListener(R.string.public_cancel, null)
            dialog.showTipDialog()
        }
    }


    private fun toCameraPicture(item: CameraBean?) {
        // A null item opens nothing.
        item ?: return
        CameraManageCurrentCameraMsg.getInstance().apply(item)
        startActivity<CameraCloudFileActivity>()
    }


    /**
     * Stores the camera and opens settings with its photoNum as "pictureNum" under request code 6;
     * a null item does nothing.
     */
    private fun toCameraSettingList(item: CameraBean?) {
        item?.let {
            CameraManageCurrentCameraMsg.getInstance().apply(item)
            val intent =
                Intent(activity, CameraSettingActivity::class.java)
            val bundle = Bundle().apply {
                putInt("pictureNum", item.photoNum)
            }
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)

        }
    }

    /**
     * Binds each result LiveData to the UI. Pull-to-refresh is ended by the camera list result,
     * and outside AP mode also by the master AP list result, whether the request succeeds or
     * fails.
     */
    override fun createObserver() {
        requestCameraViewModel.mQueryServerUpdateTimeResult.observe(this) {
            parseState(it, CameraFragmentServerUpdateObserver(this))
        }
        requestCameraViewModel.mQueryBalanceResult.observe(this) {
            parseState(it, {
                // The balance text is set before the helper observer runs, so the helper sees the
                // new value on screen.
                mDatabind.tvBalance.text = it.toString()
                CameraFragmentBalanceObserver(this).invoke(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        requestCameraViewModel.mCameraBeanResult.observe(this) {
            parseState(it, {
                mDatabind.smartRefreshLayout.finishRefresh()
                // The beans go to mViewModel, which emits mAdapterData for the list. The same list
                // and a refresh flag are also posted on the app-wide eventViewModel.
                mViewModel.setCameraBeans(it)
                eventViewModel.mRefreshDeviceListEvent.postValue(true)
                eventViewModel.mCameraDatum.postValue(it)
            }, {
                mDatabind.smartRefreshLayout.finishRefresh()
            })
        }
        mViewModel.mAdapterData
            .observe(this, {
                // Each emission replaces the adapter data with a new mutable copy instead of
                // editing the old list.
                mAdapter.setNewInstance(it.toMutableList())
            })
        eventViewModel.getRefreshDeviceEvent().observeInFragment(this, {
            // A device refresh event reloads only the balance, not the list.
            requestCameraViewModel.queryBalance()

        })
        requestCameraViewModel.mQuitShareResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(getString(R.string.public_success))
                mViewModel.getCameraListData(mViewModel.getCurrentCameraType().get())
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        requestCameraViewModel.mShareCameraTip.observe(this) {
            // Each tip gets its own dialog, so three tips stack three dialogs. Pressing OK on one
            // marks only that tip read. An empty list shows nothing.
            if (it.isNotEmpty()) {
                it.forEach {
                    context?.apply {
                        val dialog = CommonDialog(this)
                        dialog.creteDialog(it.info)
                        dialog.setNegativeOnClickListener(
                            R.string.public_ok,
                            DialogInterface.OnClickListener { _, _ ->
                                requestCameraViewModel.readShareCameraTip(it.id.toString())
                            })
                        dialog.showTipDialog()
                    }

                }
            }
        }
        requestCameraViewModel.mAddShareCameraResult.observe(this) {
            parseState(it, CameraFragmentCreateObserverScanResp(this), {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        requestCameraViewModel.msSendScanApplyResult.observe(this) {
            parseState(it, {
                ToastUtils.showShort(getString(R.string.apply_success))
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        requestCameraViewModel.mCameraShareNotifyResult.observe(this) {
            parseState(it, {
                // A null success body hides the red icon and any non-null body shows it; errors
                // hide it too. This can override what setNotice last set.
                if (null == it) {
                    mDatabind.redIcon.visibility = View.GONE
                    return@parseState
                }
                mDatabind.redIcon.visibility = View.VISIBLE
            }, {
                mDatabind.redIcon.visibility = View.GONE
            })
        }
        requestCameraViewModel.mGetMallUrlResult.observe(this) {
            parseState(it, {
                val url = it.toString()
                UserAgreeActivity.start(requireContext(), url)
                // Passing 0 and 0 removes the open animation for the mall page.
                requireActivity().overridePendingTransition(0, 0);
            }, {
                it?.message?.let {
                    ToastUtils.showShort(it)
                }
            })
        }
        requestCameraViewModel.mAppVersionResult.observe(this, {
            parseState(it, { versionControl ->
                val versionName = versionControl.iosversion
                // Shows the update banner with promptinformation when the fetched version name
                // sorts after the installed one; closeUpdateTip hides it again.
                if (versionName > AppUtils.getAppVersionName()) {
                    mDatabind.inUpdateTip.tvUpdateMsg.text =
                        versionControl.promptinformation
                    mDatabind.llUpdateTip.visibility = View.VISIBLE
                }
            })

        })
        requestCameraViewModel.mFreePlanNotiResult.observe(this) {
            parseState(it, { response ->
                response.subNotiCustom?.let {
                    // Any non-null subNotiCustom hides the add layout. Status 0 and 2 fill the
                    // free-plan text and ad, and status 1, 3 and 4 show the tip bar. Other values
                    // change nothing beyond hiding the add layout.
                    mDatabind.rlAdd.visibility = View.GONE
                    when (it.status) {
                        0 -> {//赠送中
                            mDatabind.tvFreePlan.text = it.content
                            mDatabind.inAD.tvFreePlanAd.text = it.advertisementContent
                        }
                        1, 3, 4 -> {//未使用/暂停
                            mDatabind.rlTip.visibility = View.VISIBLE
                        }
                        2 -> {//使用中
                            mDatabind.tvFreePlan.text = it.content
                            mDatabind.inAD.tvFreePlanAd.text = it.advertisementContent
                        }
                    }
                }
            })

        }
        requestCameraViewModel.mGetPictureResult.observe(this, Observer {
            parseState(it, CameraFragmentGetPictureObserver(this), {
                // On failure the dialog shows the server message, and confirming runs initView,
                // which reloads and also returns the list to camera mode.
                CameraSettingTipDialog.show(
                    requireActivity(),
                    getString(R.string.camera_get_pitcture),
                    it.errorMsg,
                    getString(R.string.public_back), getString(R.string.public_ok)
                ) { initView() }
            })
        })
        requestCameraViewModel.mApMasterDeviceListResult.observe(this, Observer {
            parseState(it, {
                // CameraFragmentApDeviceListObserver fills the AP list and sets the count that shows
                // the AP tab; in the AP view the lost count and the speed polling follow, elsewhere a
                // pending refresh ends.
                CameraFragmentApDeviceListObserver(this).invoke(it as MutableList<ApDeviceBean>?)
                if (mViewModel.getCurrentCameraType().get() == 1) {
                    apDeviceAdapter.setNewInstance(it as MutableList<ApDeviceBean>?)
                    mDatabind.tvLostCount.text = "${getLostSubDeviceSize(apDeviceAdapter.data)}"
                    refreshNetworkSpeed()
                } else {
                    mDatabind.smartRefreshLayout.finishRefresh()
                }

            }, {
                // Errors toast only in AP mode; in the other modes they only end the refresh.
                if (mViewModel.getCurrentCameraType().get() == 1) {
                    ToastUtils.showShort(getString(R.string.getDeviceList_error))
                } else {
                    mDatabind.smartRefreshLayout.finishRefresh()
                }

            })
        })
        requestCameraViewModel.mApNetResult.observe(this, Observer {
            parseState(it, {
                // Speed results that arrive after the view has left AP mode are dropped.
                if (mViewModel.getCurrentCameraType().get() == 1) {
                    CameraFragmentApNetSpeedObserver(this).invoke(it)
                }
            }, {
                Timber.d(it.errorMsg)
            })
        })
        requestCameraViewModel.mApDeviceBeanResult.observe(this, Observer {
            parseState(it, {
                // The lost count is set from this list before the helper observer runs.
                mDatabind.tvLostCount.text = "${getLostSubDeviceSize(it)}"
                CameraFragmentLostApDeviceObserver(this).invoke(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        })
    }

    /**
     * In real-time mode confirming requests a picture for did, passing the tapped view along.
     * Otherwise an information-only dialog appears with an empty confirm label and an action that
     * does nothing.
     */
    private fun showTakePhotoDialog(isRealTimeModel: Boolean, did: Int, view: View) {
        when (isRealTimeModel) {
            true -> CameraSettingTipDialog.show(
                requireActivity(), "",
                getString(R.string.cameras_setting_online),
                getString(R.string.public_cancel), getString(R.string.public_ok)
            ) { requestCameraViewModel.getPicture(did, view) }
            false -> CameraSettingTipDialog.show(
                requireActivity(), "",
                getString(R.string.cameras_setting_realtimemode),
                getString(R.string.public_back), ""
            ) { }
        }
    }


    /**
     * Expects info as "start,end" in epoch milliseconds. Empty info, an end already past, or text
     * that fails to parse removes the header. Otherwise the header shows both times as yyyy-MM-dd
     * HH:mm in the device time zone. E.g. "0,5000" has an end before now, so the header is
     * removed.
     */
    internal fun invokeServerUpdateHead(info: String) {
        if (TextUtils.isEmpty(info)) {
            if (mAdapter.headerLayoutCount > 0)
                mAdapter.removeHeaderView(serverUpdateView)
            return
        }
        try {
            val fama = "yyyy-MM-dd HH:mm"
            val split = info.split(",".toRegex()).toTypedArray()
            val sdf = SimpleDateFormat(fama)
            // Text with fewer than two parts, or parts that are not numbers, throws here and is
            // handled by the catch, which removes the header.
            val startTimestamp = split[0].toLong()
            val endTimestamp = split[1].toLong()
            if (endTimestamp < System.currentTimeMillis()) {
                if (mAdapter.headerLayoutCount > 0)
                    mAdapter.removeHeaderView(serverUpdateView)
                Timber.tag("devlog").d("invokeServerUpdateHead: 时间过了，不显示")
                return
            }
            val start = sdf.format(startTimestamp)
            val end = sdf.format(endTimestamp)
            val content =
                getString(R.string.server_update_tip_1) + " " + start + " " + getString(R.string.server_update_tip_2) + " " + end
            // The header is added only when the adapter has none, so later calls just update the
            // text of the same view.
            if (mAdapter.headerLayoutCount == 0) {
                mAdapter.addHeaderView(serverUpdateView)
            }
            val view = serverUpdateView.findViewById<TextView>(R.id.tv)
            view.text = content

        } catch (e: Exception) {
            e.printStackTrace()
            if (mAdapter.headerLayoutCount > 0)
                mAdapter.removeHeaderView(serverUpdateView)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (data == null) return
            // Every result that carries data is offered to ZXing first. A scan with no contents
            // shows the QR error toast, and one with contents is sent to scanCode. Results without
            // data are ignored.
            val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (scanResult != null) {
                if (scanResult.contents == null) {
                    showToast(R.string.addcameras_qrerr);
                } else {
                    Timber.tag("devlog").d("获取到的二维码为11111111111111:${scanResult.contents}")
                    requestCameraViewModel.scanCode(scanResult.contents)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCodeFormGallery(eventBusTag: EventBusTag) {
        // Handles codes read from a gallery image. The code is not used while
        // AddCameraSelectTypeActivity is in the AppManager stack. Events of any tag are logged as
        // JSON.
        if (eventBusTag.tag == "TAG_GET_CODE_FROM_GALLERY") {
            if (AppManager.getAppManager().contains(AddCameraSelectTypeActivity::class.java)) {
                return
            }
            requestCameraViewModel.scanCode(eventBusTag.`object`.toString())
        }
        Timber.tag("devlog").d("eeeeeeee:" + Gson().toJson(eventBusTag))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDeviceList(eventBusTag: EventBusTag) {
        // A successful camera add fetches only the free-plan notice again.
        if (eventBusTag.tag == "TAG_ADD_CAMERA_SUCCESS") {
            requestCameraViewModel.getFreePlanNoti()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDeviceName(eventBusTag: EventBusTag) {
        if (eventBusTag.tag == "TAG_RENAME_DEVICE") {
            // A payload that is not a Pair throws here; a Pair with other element types throws
            // when first or second is read as String.
            val pair = eventBusTag.`object` as Pair<String,String>
            val sn = pair.first
            val name = pair.second
            // Only the first camera with that serial is renamed, and only its row is redrawn.
            val id = mAdapter.data.indexOfFirst { cameraBean -> cameraBean.serial == sn }
            if (id != -1) {
                mAdapter.data[id].pointname = name
                mAdapter.notifyItemChanged(id)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the reload; onHiddenChanged reloads it when it is shown.
        if (isHidden) return
        requestData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The red icon is applied from haveNotice before the hidden check, so it is set even while
        // hiding.
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
        if (isHidden) return
        requestData()
        initTop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    fun setNotice(isShowNotice: Boolean) {
        // Stores the flag and applies it at once, so mDatabind must already be bound when this is
        // called.
        haveNotice = isShowNotice
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
    }

    /**
     * Click handlers reached from the layout through the binding's click variable.
     */
    inner class ProxyClick() {
        /** 添加相机 */
        fun addCamera() {
            startActivity<AddCameraOneActivity>()
        }

        /**
         * Dims MainActivity with its mask while the popup is open, and the dismiss listener clears
         * it. Each item click dismisses first and then routes by view id. The popup sits 200 dp
         * left of the anchor and 10 dp below it.
         */
        fun toAddCamera(view: View) {
            (requireActivity() as MainActivity).showOrHideMask(true)
            addPopWin = AddPopWin(requireActivity()) {
                addPopWin.dismiss()
                when (it.id) {
                    R.id.tv_add_camera -> startActivity<AddCameraOneActivity>()
                    R.id.tv_add_apdevices -> toAddApDevice()
                    R.id.tv_join_share_group -> toAddShareCamera()
                }
            }
            addPopWin.setOnDismissListener {
                (requireActivity() as MainActivity).showOrHideMask(false)
            }
            addPopWin.showAsDropDown(view, ConvertUtils.dp2px(-200f), ConvertUtils.dp2px(10f))
        }

        fun toAddShareCamera() {//加入组分享
            if (activity != null) {
                // Starts a ZXing scan in CustomScanActivity; the result comes back through
                // onActivityResult to scanCode.
                IntentIntegrator.forSupportFragment(this@CameraFragment)
                    .setOrientationLocked(false)
                    .setPrompt("")
                    .addExtra("pic", true)
                    .setCaptureActivity(CustomScanActivity::class.java)
                    .initiateScan()
            }
        }

        fun toAddApDevice() {
            startActivity<ScanAPCodeActivity>()
        }

        fun toUpdate() {
            context?.apply {
                // Chooses between gotoAppStore and gotoBrowserDownload using the phone-brand check
                // in AppUtils.
                if (AppUtils.isSamsungPhone(true)) {
                    AppUtils.gotoAppStore(this)
                } else {
                    AppUtils.gotoBrowserDownload(this)
                }
            }
        }

        fun toLostConnectPage() {
            val activity = requireActivity()
            LostConnectedApActivity.start(activity)
        }

        fun closeUpdateTip() {
            mDatabind.llUpdateTip.visibility = View.GONE
        }

        fun selectCamera() {
            // Camera mode hides the lost-connect bar and reloads the list from mViewModel;
            // selectWatchParty does the same with type 3.
            mDatabind.llLostConnect.visibility = View.GONE
            mViewModel.getCurrentCameraType().set(2)
            mViewModel.getCameraListData(mViewModel.getCurrentCameraType().get())
        }

        fun selectAP() {
            // AP mode sets showAddLayout to 0 and reloads through requestData, which then requests
            // only the AP lists.
            mViewModel.getCurrentCameraType().set(1)
            mViewModel.showAddLayout.set(0)
            requestData()

        }

        fun selectWatchParty() {
            mViewModel.getCurrentCameraType().set(3)
            mDatabind.llLostConnect.visibility = View.GONE
            mViewModel.getCameraListData(mViewModel.getCurrentCameraType().get())
        }

        fun hideAD() {
            mDatabind.rlTip.visibility = View.GONE
        }

        fun toNotification() {
            startActivity<CameraShareNotificationActivity>()
        }
    }

    private fun refreshNetworkSpeed() {
        // Polls every 5000 ms after a first 5000 ms wait. launchWhenResumed suspends the loop
        // while the fragment is not resumed and cancels it when the lifecycle is destroyed. Each
        // round, only in AP mode and while visible, sends the MAC addresses of APs with linkStatus
        // 1. E.g. three APs with two linked send two addresses, and none linked sends nothing.
        lifecycleScope.launchWhenResumed {
            delay(5000)
            while (true) {
                if (mViewModel.getCurrentCameraType().get() == 1 && !isHidden) {
                    val subApList = ArrayList(apDeviceAdapter.data.filter { it.linkStatus == 1 }
                        .map { it.macAddress })
                    if (subApList.isNotEmpty()) {
                        requestCameraViewModel.getApDeviceNet(subApList)
                    }
                }
                delay(5000)
            }
        }
    }
    internal fun getLostSubDeviceSize(list:List<ApDeviceBean>):Int{
        // Counts sub devices (isMaster 0) that are disconnected (linkStatus 0), so masters never
        // add to the count. E.g. one master and three subs with one linkStatus 0 gives 1, and an
        // empty list gives 0.
        var sum = 0
        list.forEach {
            if (it.isMaster == 0) {
                if (it.linkStatus == 0) {
                    sum++
                }
            }
        }
        return sum
    }

    //开始流的时间戳、结束流的时间戳
    private fun sendPlayTime() {
        // When the stored play time is positive, only a log line with the camera id, start, end
        // and play time is written; otherwise a "no duration" line is logged.
        val livePlayTime = MyPreference.getInstance().livePlayTime
        if (livePlayTime > 0) {
            val liveStartStream = MyPreference.getInstance().liveStartStream
            val liveEndStream = MyPreference.getInstance().liveEndStream
            val liveStreamCameraId = MyPreference.getInstance().liveStreamCameraId
            MainScope().launch {
                Timber.d("CameraFragment sendPlayTime: $liveStreamCameraId $liveStartStream $liveEndStream $livePlayTime")
            }
        } else {
            Timber.d("CameraFragment 无结算时长")
        }
    }

    internal fun wakeDevice(){
        // Only model 28 cameras that have a PPCSModel are woken. The SDK call runs on a new
        // thread, so this returns before the wake finishes and the caller does not block.
        val cameraBean = CameraManageCurrentCameraMsg.getInstance()
        if (null != cameraBean && null != cameraBean.syP2p){
            if (cameraBean.deviceModelId == 28) {
                Thread {
                    val syP2p: PPCSModel = cameraBean.syP2p
                    SFP2PSDK.wakeDevice(syP2p)
                }.start()
            }
        }
    }
}
