/*
 * A settings screen for the AP device currently selected in the CurrentApDeviceInfo singleton,
 * which supplies its did, name, MAC address, GPS string and link status. Each onResume asks the
 * view model for the device's config and detail, and the observers in createObserver route the
 * results to refresSettingData or to toasts. refresSettingData fills the labels and stores the
 * config in currentConfig, which the report-interval, timed-restart and debug-mode handlers need
 * before they can act. Action buttons go through a confirm dialog to setApDeviceOther, and the
 * title-bar button starts an unbind flow that closes the screen on success.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity
import com.jalvotec.systemtrailcamera.activity.SettingCameraLocationActivity
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.customview.ConnectAPDeviceDialog
import com.jalvotec.systemtrailcamera.customview.DeleteApDeviceDialog
import com.jalvotec.systemtrailcamera.customview.DeleteCameraInputPswDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityApSettingListBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApDetailBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.RSAUtil
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import timber.log.Timber

class ApSettingListActivity :  BaseActivity<APSettingConfigViewModel,ActivityApSettingListBinding>() {
    /**
     * Assigned only inside refresSettingData when a non-null config arrives, and mutated in place
     * by the debug-mode toggle before it is sent back.
     */
    private lateinit var currentConfig: DeviceApConfigBean
    /**
     * Holds the last non-null device detail; a successful but null result leaves the earlier value
     * in place.
     */
    var apDeviceDetail : DeviceApDetailBean? = null
    companion object{
        /**
         * Starts the screen with no extras, since everything it shows comes from the
         * CurrentApDeviceInfo singleton.
         */
        fun start(context: Context){
            Intent(context,ApSettingListActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar(this)?.apply {
            setTitleText(R.string.ap_setting_list_title)
            ivTitleRight.visibility = View.VISIBLE
            ivTitleRight.setImageResource(R.drawable.btn_nav_more)
            ivTitleRight.setOnClickListener {
                showDeleteDialog()
            }
        }
        mDatabind.apply {
            // Visibility is decided once in initView: these views show only when linkStatus is
            // exactly 1, and onResume does not re-check it.
            llCameraSetting.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            llReportSetting.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            llDebug.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            btnRestart.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            btnSdFormat.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            btnFactoryReset.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            btnModuleUpdate.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            btnFirmwareUpdate.visibility = if (CurrentApDeviceInfo.getInstance().linkStatus == 1) View.VISIBLE else View.GONE
            rlReportIntrval.setOnClickListener {
                // currentConfig is lateinit and only set once a non-null config arrives, so
                // taps before the first result are ignored.
                if (!::currentConfig.isInitialized) return@setOnClickListener
                ReportIntervalActivity.start(this@ApSettingListActivity,currentConfig)
            }
            rlModifyLocation.setOnClickListener {
                // The location picker needs Google Play services, so an unavailable or outdated
                // install returns early; a user-resolvable error shows Google's dialog with
                // request code 9000, which onActivityResult does not handle.
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                val code = googleApiAvailability.isGooglePlayServicesAvailable(this@ApSettingListActivity)
                if (code != ConnectionResult.SUCCESS) {
                    if (googleApiAvailability.isUserResolvableError(code)) {
                        val dialog = googleApiAvailability.getErrorDialog(this@ApSettingListActivity, code ,9000)
                        dialog?.show()
                    } else {
                        Timber.i("This device is not supported.")
                    }
                    return@setOnClickListener
                }
                val intent = Intent(this@ApSettingListActivity, SettingCameraLocationActivity::class.java)
                val bd = Bundle()
                // gpsAddress is stored as "lat,lon", the same format onActivityResult writes; for
                // example "12.5,45.1" becomes latitude "12.5" and longitude "45.1", and an empty
                // value sends both as empty strings.
                val location = CurrentApDeviceInfo.getInstance().gpsAddress
                if (TextUtils.isEmpty(location)) {
                    bd.putString("latitude", "")
                    bd.putString("longitude", "")
                } else {
                    val ss = location.split(",")
                    if (ss.isNotEmpty()) {
                        bd.putString("latitude", ss[0])
                        bd.putString("longitude", ss[1])
                    }
                }
                // The did tells the picker which device to update, and the SETTING_LOCATION
                // request code is the one onActivityResult matches.
                bd.putInt("did", CurrentApDeviceInfo.getInstance().did)
                intent.putExtras(bd)
                startActivityForResult(intent, CameraSettingActivity.SETTING_LOCATION)
            }
            rlTimeRestart.setOnClickListener {
                // Same as above: needs a loaded config, otherwise the tap is ignored.
                if (!::currentConfig.isInitialized) return@setOnClickListener
                TimedRestartActivity.start(this@ApSettingListActivity,currentConfig)
            }
            rlNetwork.setOnClickListener {
                ApNetworkSettingActivity.start(this@ApSettingListActivity)
            }
            rlDeviceName.setOnClickListener {
                // Passes an empty string as the first argument and the current name from the
                // singleton as the second.
                NameApDeviceActivity.start(this@ApSettingListActivity,"",CurrentApDeviceInfo.getInstance().deviceName)
            }
            rlDeviceStatus.setOnClickListener {
                ApDetailsActivity.start(this@ApSettingListActivity)
            }
            rlAdvanceSetting.setOnClickListener {
                // The confirm callback reads masterApList when the dialog is confirmed, not when
                // the row is tapped.
                fullScreenShow(ConnectAPDeviceDialog(this@ApSettingListActivity,{
                    val pair= CurrentApDeviceInfo.getInstance().masterApList
                    ConnectingApDeviceActivity.start(this@ApSettingListActivity, pair, CurrentApDeviceInfo.getInstance().did)
                }))
            }

            // The five action buttons share showOtherSettingDialog and differ only in the flag
            // string sent to setApDeviceOther; their outcome comes back through mApOtherResult as
            // a toast.
            btnRestart.setOnClickListener {
                val title = getString(R.string.ap_setting_list_restart_dialog_title)
                val content = getString(R.string.ap_setting_list_restart_dialog_content)
                showOtherSettingDialog(title, content, "deviceRestartFlag")
            }
            btnFirmwareUpdate.setOnClickListener {
                val title = getString(R.string.cset_firmware_update)
                val content = getString(R.string.ap_setting_list_firmware_update_dialog_content)
                showOtherSettingDialog(title, content, "fwOtaFlag")
            }
            btnModuleUpdate.setOnClickListener {
                val title = getString(R.string.ap_setting_list_module_update)
                val content = getString(R.string.ap_setting_list_module_update_dialog_content)
                showOtherSettingDialog(title, content, "moduleOtaFlag")
            }
            btnSdFormat.setOnClickListener {
                val title = getString(R.string.cset_sdformat)
                val content = getString(R.string.ap_setting_list_dsformat_dialog_content)
                showOtherSettingDialog(title, content, "sdFormatFlag")
            }
            btnFactoryReset.setOnClickListener {
                val title = getString(R.string.cset_reset)
                val content = getString(R.string.ap_setting_list_factory_reset_dialog_content)
                showOtherSettingDialog(title, content, "configResetFlag")
            }
        }
    }

    /**
     * Fetching on every resume, not once in initView, means labels refresh after returning from
     * any child screen launched here.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getApConfig(CurrentApDeviceInfo.getInstance().did)
        mViewModel.getApDeviceInfo(CurrentApDeviceInfo.getInstance().did)
    }

    override fun createObserver() {
        super.createObserver()
        // parseState splits each result into a success branch and an error branch; errors are
        // mapped to text by ErrorMsg from the code and message.
        mViewModel.mApConfigResult.observe(this){
                resultState->
            parseState(resultState,{
                refresSettingData(it)
            },{
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        mViewModel.mApUpdateConfigResult.observe(this){
            resultState->
            parseState(resultState,{
                showToast(getString(R.string.public_success))
            },{
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        // A successful unbind closes the screen, since the device it describes is no longer bound.
        mViewModel.mApUnBindResult.observe(this){
            resultState->
            parseState(resultState,{
                showToast(getString(R.string.public_success))
                finish()
            },{
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        // Only a non-null success replaces apDeviceDetail.
        mViewModel.mApDetailResult.observe(this){
            resultState ->
            parseState(resultState,{
                if (it != null) {
                    apDeviceDetail = it
                }
            },{
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        mViewModel.mApOtherResult.observe(this){
            resultState ->
            parseState(resultState,{
                showToast(getString(R.string.public_success))
            },{
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
    }

    /**
     * The device name is always refreshed from the singleton; when the config is null every other
     * label keeps its previous text and currentConfig stays unset.
     */
    fun refresSettingData(it: DeviceApConfigBean?) {
        mDatabind.tvDeviceName.text = CurrentApDeviceInfo.getInstance().deviceName
        if (it != null) {
            currentConfig = it  // 初始化 currentConfig
            // Only network types 1, 2 and 3 map to a label; any other value leaves tvNetwork
            // unchanged.
            when (it.networkType) {
                1 -> mDatabind.tvNetwork.text = getString(R.string.ap_setting_list_network_wired)
                2 -> mDatabind.tvNetwork.text = getString(R.string.ap_setting_list_network_wifi)
                3 -> mDatabind.tvNetwork.text = getString(R.string.ap_setting_list_network_4g)
                else -> {}
            }

            // timerRestartTime is read as four digits "HHmm": "0630" shows "06:30"; a string too
            // short to slice throws, and the catch shows "00:00".
            if (it.timerRestartSwitch == 0) {
                mDatabind.tvTimeRestart.text = getString(R.string.ap_setting_list_time_restart_off)
            } else {
                try {
                    mDatabind.tvTimeRestart.text = it.timerRestartTime.substring(0, 2) + ":" + it.timerRestartTime.substring(2, 4)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mDatabind.tvTimeRestart.text = "00:00"
                }
            }

            // reportInterval is also "HHmm", but only one unit is shown: "0130" has hour 1 and
            // shows "1" with the hour label, dropping the minutes, while "0045" shows "45" with
            // the minute label; any slicing or number failure shows "0" minutes.
            try {
                val hour = it.reportInterval.substring(0, 2).toInt()
                val minute = it.reportInterval.substring(2, 4).toInt()

                if (hour > 0) {
                    mDatabind.tvReportInterval.text = "$hour ${getString(R.string.ap_setting_list_report_hour)}"
                } else {
                    mDatabind.tvReportInterval.text = "$minute ${getString(R.string.ap_setting_list_report_minute)}"
                }
            } catch (e: Exception) {
                mDatabind.tvReportInterval.text = "0 ${getString(R.string.ap_setting_list_report_minute)}"
            }
            // The checked state is set before this call's listener is attached.
            mDatabind.tbDebugMode.isChecked = it.debugMode == 1
            // Each toggle rewrites debugMode in the shared currentConfig and sends the whole
            // config; success or failure is reported through mApUpdateConfigResult.
            mDatabind.tbDebugMode.setOnCheckedChangeListener { _, isChecked ->
                currentConfig.debugMode = if (isChecked) 1 else 0
                mViewModel.updateApConfig(currentConfig)
            }
        }
    }
    /**
     * Only the confirm button sends the request; cancelling does nothing, and settingType is
     * passed through unchanged as the command name.
     */
    private fun showOtherSettingDialog(title: String, content: String, settingType: String) {
        val cancel = getString(R.string.public_cancel)
        val confirm = getString(R.string.public_confirm)

        CameraSettingTipDialog.show(this, title, content, cancel, confirm) {
            mViewModel.setApDeviceOther(CurrentApDeviceInfo.getInstance().did, settingType)
        }
    }
    /**
     * The delete flow takes two confirmations: this first dialog's callback opens a second
     * DeleteApDeviceDialog carrying the delete warning text. When the second one is confirmed,
     * unbinding is keyed by MAC address rather than did. If a password exists, the user must type
     * it and it is RSA-encoded before sending; otherwise an encoded empty string is sent instead.
     */
    private fun showDeleteDialog() {
        val dialog = DeleteApDeviceDialog(this) {

            DeleteApDeviceDialog(
                this,
                getString(R.string.ap_setting_list_delete_dialog_conent),
                {
                    if (MyPreference.getInstance().existPwd) {
                        fullScreenShow(DeleteCameraInputPswDialog(this,{
                            mViewModel.newUnBindDevice(CurrentApDeviceInfo.getInstance().macAddress,
                                RSAUtil.encode(it)
                            )
                        }))
                    } else {
                        mViewModel.newUnBindDevice(CurrentApDeviceInfo.getInstance().macAddress,
                            RSAUtil.encode("")
                        )
                    }
                }
            ).show()
        }.apply {
            setConfirmText(getString(R.string.public_confirm))
        }
        dialog.show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the location picker are handled; a missing data intent returns without
        // a toast.
        if (resultCode == Activity.RESULT_OK && requestCode == CameraSettingActivity.SETTING_LOCATION) {
            data ?: return
            showToast(R.string.cameras_cameraset_setsuccess)
            val lat = data.getDoubleExtra("mLatitude", 0.0)
            val lon = data.getDoubleExtra("mLongitude", 0.0)
            // A coordinate of exactly 0.0 counts as unset, so a result with latitude 0.0 shows the
            // success toast but leaves gpsAddress unchanged.
            if (lat != 0.0 && lon != 0.0) {
                CurrentApDeviceInfo.getInstance().gpsAddress = lat.toString() + "," + lon.toString()
            }
        }
    }
    /**
     * Supplies the layout resource the base activity inflates for mDatabind.
     */
    override fun layoutId(): Int {
        return R.layout.activity_ap_setting_list
    }

}
