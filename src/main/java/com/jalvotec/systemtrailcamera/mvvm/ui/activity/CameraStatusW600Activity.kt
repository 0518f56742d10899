/*
 * Shows a status page for the camera currently held in the shared CameraManageCurrentCameraMsg
 * singleton. On start it sets the title from that singleton and asks the view model for the
 * device's state. The observer unwraps the result and hands one DeviceDailyReport to
 * refreshPageDate, which fills every view. Signal, temperature, battery and storage are drawn by
 * helper methods, and fields that are missing or zero are shown as "-" or 0.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.MyCircle
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraStatusW600Binding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.DeviceDailyReport
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraViewModel
import com.jalvotec.systemtrailcamera.util.DateTimeUtil
import java.util.Date
import kotlin.math.roundToInt
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraStatusW600Activity : BaseActivity<RequestCameraViewModel, ActivityCameraStatusW600Binding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        // The request is sent after the title is set, and its answer arrives later through
        // mDeviceStateResult, which is observed in createObserver.
        mViewModel.getDeviceStateNew(CameraManageCurrentCameraMsg.getInstance().devId)
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(CameraManageCurrentCameraMsg.getInstance().nickName)
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.mDeviceStateResult.observe(this){
            // Only a success callback is passed here, so a null success result leaves the page as
            // it was.
            parseState(it, { result ->
                if (result != null) {
                    refreshPageDate(result)
                }
            })
        }
    }

    fun refreshPageDate(data: DeviceDailyReport){
        //摄像机状态
        if(data.linksStatus==1){
            // Only a linksStatus of exactly 1 counts as online; 0 and any other code show offline
            // in the secondary text colour.
            mDatabind.tvStatus.text=getString(R.string.camera_status_online)
            mDatabind.tvStatus.setTextColor(getColor(R.color.text_state_color_1))
        }else{
            mDatabind.tvStatus.text=getString(R.string.camera_status_offline)
            mDatabind.tvStatus.setTextColor(getColor(R.color.text_color_2))
        }
        //接入点
        if(data.deviceAp==null||TextUtils.isEmpty(data.deviceAp?.deviceName)){
            // A missing deviceAp and an empty device name both show "-".
            mDatabind.tvAccessPoint.text="-"
        }else{
            mDatabind.tvAccessPoint.text=data.deviceAp?.deviceName
        }
        //信号
        setSignalData(data)
        //温度
        setTemperatureData(data)
        //电量
        setBatteryData(data)
        //存储
        setSdData(data)
        //最后通讯
        if(data.loginTimeStamp==0L){
            // A loginTimeStamp of 0 is taken as no contact yet; any other value is read as epoch
            // milliseconds by Date(Long).
            mDatabind.tvLastCommunity.text="-"
        }else{
            mDatabind.tvLastCommunity.text=DateTimeUtil.getTimeFormatLong(Date(data.loginTimeStamp))
        }
        //电量
        mDatabind.dailyreportBattery.setCurrenCircleValue(
            data.battery,
            100,
            MyCircle.Battery
        )
        //SD存储
        mDatabind.dailyreportSdcap.setCurrenCircleValue(
            data.sdfree, data.sdcap, MyCircle.SD
        )
        //MAC地址
        mDatabind.tvMac.text=data.imei
        // The listener is set again on every refresh, and it copies the text shown in the view,
        // not the report field.
        mDatabind.ivCopyMac.setOnClickListener {
            ClipboardUtils.copyText(mDatabind.tvMac.text.toString())
            showToast(R.string.public_success)
        }
        //软件版本
        mDatabind.tvSoftwareVersion.text=if(TextUtils.isEmpty(data.swVersion)) "-" else data.swVersion
        // When swVersion is empty, the copied text is the "-" placeholder.
        mDatabind.ivCopySoftwareVersion.setOnClickListener {
            ClipboardUtils.copyText(mDatabind.tvSoftwareVersion.text.toString())
            showToast(R.string.public_success)
        }
    }

    /**
     * 设置温度显示
     */
    private fun setTemperatureData(data: DeviceDailyReport) {
        val temperature = data.temperature
        // Any parse error in either branch falls through to the catch block, which shows 0℃/0℉.
        try {
            if (!TextUtils.isEmpty(temperature)) {
                // toInt accepts only whole numbers, so a value such as "21.5" throws and reaches
                // the catch block.
                val parseInt = temperature!!.toInt()
                if (!TextUtils.isEmpty(data.fahrenheit)) {
                    mDatabind.dailyreportTemperatureText.text =
                        (getString(R.string.cameras_sim_temp) + parseInt + "℃/" + data.fahrenheit +
                                "℉")
                } else {
                    // Fahrenheit is derived when the device gives none, for example 25 → 25×1.8+32
                    // = 77.0 → 77, or -3 → 26.6 → 27.
                    mDatabind.dailyreportTemperatureText.text =
                        (getString(R.string.cameras_sim_temp) + parseInt + "℃/" + Math.round(parseInt * 1.8 + 32) + "℉")
                }
            } else {
                if (TextUtils.isEmpty(data.fahrenheit)) {
                    // When both readings are empty, zeros are shown rather than "-".
                    mDatabind.dailyreportTemperatureText.text =
                        (getString(R.string.cameras_sim_temp) + 0 + "℃/" + 0 + "℉")
                } else {
                    // Celsius is derived from Fahrenheit, for example "77" → (77−32)/1.8 = 25.0 →
                    // 25, while the Fahrenheit string is shown as it was received.
                    val parseInt = ((data.fahrenheit!!.toDouble() - 32) / 1.8).roundToInt()
                    mDatabind.dailyreportTemperatureText.text =
                        (getString(R.string.cameras_sim_temp) + parseInt + "℃/" + data.fahrenheit +
                                "℉")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            mDatabind.dailyreportTemperatureText.text =
                (getString(R.string.cameras_sim_temp) + 0 + "℃/" + 0 + "℉")
        }
    }

    /**
     * 设置信号显示
     */
    private fun setSignalData(data: DeviceDailyReport) {
        var value = "0%"
        // A csq outside 0–4 matches no branch, so the icon is left unchanged and the text stays
        // "0%".
        when (data.csq) {
            0 -> {
                mDatabind.dailyreportSignalCenterImg.setImageResource(R.drawable.img_a18_wifi0)
            }
            1 -> {
                mDatabind.dailyreportSignalCenterImg.setImageResource(R.drawable.img_a18_wifi1)
                value = "25%"
            }
            2 -> {
                mDatabind.dailyreportSignalCenterImg.setImageResource(R.drawable.img_a18_wifi2)
                value = "50%"
            }
            3 -> {
                mDatabind.dailyreportSignalCenterImg.setImageResource(R.drawable.img_a18_wifi3)
                value = "75%"
            }
            4 -> {
                mDatabind.dailyreportSignalCenterImg.setImageResource(R.drawable.img_a18_wifi4)
                value = "100%"
            }
        }
        mDatabind.dailyreportSignalText.text = getString(R.string.details_7) + value
        // The ring gets the raw csq level with 4 as its maximum, matching the five levels handled
        // above.
        mDatabind.csq.setCurrenCircleValue(
            data.csq,
            4,
            MyCircle.Signal
        )
    }

    /**
     * 设置电池显示
     */
    private fun setBatteryData(data: DeviceDailyReport) {
        // The battery ring is scaled against a fixed maximum of 100.
        mDatabind.dailyreportBattery.setCurrenCircleValue(
            data.battery,
            100,
            MyCircle.Battery
        )
        // The battery text shows the raw value with "%" appended, with no clamping.
        mDatabind.dailyreportBatteryText.text =
            (getString(R.string.cameras_sim_battery) + data.battery + "%")
    }

    /**
     * 设置存储卡显示
     */
    private fun setSdData(data: DeviceDailyReport) {
        // The storage ring gets the free amount against the total capacity, so the two values must
        // share a unit.
        mDatabind.dailyreportSdcap.setCurrenCircleValue(
            data.sdfree, data.sdcap, MyCircle.SD
        )
        // Both capacity labels append "MB" to the raw numbers without converting them.
        mDatabind.dailyreportSdcapTextTotal.text = data.sdcap.toString() + "MB"
        mDatabind.dailyreportSdcapTextFree.text =
            (getString(R.string.cameras_sim_sd) + data.sdfree + "MB")
    }

    /**
     * This layout must hold every view that mDatabind references above.
     */
    override fun layoutId(): Int = R.layout.activity_camera_status_w600
}
