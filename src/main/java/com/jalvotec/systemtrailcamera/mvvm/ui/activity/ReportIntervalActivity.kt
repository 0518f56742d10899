/*
 * Lets the user pick a device's report interval as a count of minutes (1–60) or hours (1–24) and
 * save it through the view model. The config arrives as a serializable intent extra, and its
 * four-character reportInterval string is split into an hours part and a minutes part to set the
 * two pickers. Changing the unit picker swaps the number picker's labels between the minute and
 * hour arrays. Saving rebuilds the four-character string from the pickers, compares it with the
 * stored value and sends the whole config to updateApConfig. The observer in createObserver shows
 * the result and closes the screen on success.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityReportIntervalBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import java.io.Serializable
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class ReportIntervalActivity : BaseActivity<APSettingConfigViewModel, ActivityReportIntervalBinding>() {
    /**
     * Picker labels start at 1, so picker index i always means a count of i + 1; initView
     * subtracts 1 when loading and saveChanges adds 1 back.
     */
    private val minutesNumber = Array(60) { i -> "${i + 1}" }
    private val hoursNumber = Array(24) { i -> "${i+1}" }
    private val timeType = arrayOf("Minute(s)", "Hour(s)")
    private lateinit var currentConfig: DeviceApConfigBean
    /**
     * Both fields hold two-character slices of reportInterval, and "00" stands for an empty part;
     * for example "0500" gives selectTimeType "05" and selectNumber "00".
     */
    private var selectNumber = "00"
    private var selectTimeType = "00"
    /**
     * Set once an update fails, so that saveChanges skips the no-change check and the same value
     * can be sent again.
     */
    private var updateFailed = false

    companion object {
        fun start(context: Context, currentConfig: DeviceApConfigBean) {
            context.startActivity(Intent(context, ReportIntervalActivity::class.java).apply {
                putExtra("currentConfig", currentConfig as Serializable)
            })
        }
    }

    override fun layoutId() = R.layout.activity_report_interval
    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.run {
            setTitleText(R.string.ap_setting_list_report_interval)
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.text = getString(R.string.public_save)
            tvTitleRight.setTextColor(getColor(R.color.text_state_color_1))
            tvTitleRight.setOnClickListener {
                saveChanges()
            }
        }

        // API 33 and higher use the typed getSerializableExtra overload; older releases use the
        // untyped call plus a cast.
        currentConfig = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(
                "currentConfig",
                DeviceApConfigBean::class.java
            )!!
        } else {
            intent.getSerializableExtra("currentConfig") as DeviceApConfigBean
        }
        // reportInterval is "HHMM": hours in the first two digits, minutes in the last two
        try {
            selectTimeType = currentConfig.reportInterval.substring(0, 2)
            selectNumber = currentConfig.reportInterval.substring(2, 4)
        } catch (e: Exception) {
            e.printStackTrace()
            selectNumber = "00"
            selectTimeType = "00"
        }
        mDatabind.npvTimeType.refreshByNewDisplayedValues(timeType)
        // An hours part of "00" means the interval is in minutes; for example "0030" selects
        // Minute(s) with index 29, which shows "30".
        if (selectTimeType == "00") {
            mDatabind.npvTimeType.value = 0
            mDatabind.npvNumber.refreshByNewDisplayedValues(minutesNumber)
            mDatabind.npvNumber.value = if(selectNumber.toInt() > 0) selectNumber.toInt() - 1 else 0
        } else {
            mDatabind.npvTimeType.value = 1
            mDatabind.npvNumber.refreshByNewDisplayedValues(hoursNumber)
            // Hours mode ignores the minutes part; for example "0500" selects Hour(s) with index
            // 4, which shows "5".
            mDatabind.npvNumber.value = if(selectTimeType.toInt() > 0) selectTimeType.toInt() - 1 else 0
        }

        mDatabind.npvTimeType.setOnValueChangedListener { _, _, newVal ->
            if (newVal == 0) {
                mDatabind.npvNumber.refreshByNewDisplayedValues(minutesNumber)
            }
            if (newVal == 1) {
                mDatabind.npvNumber.refreshByNewDisplayedValues(hoursNumber)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mApUpdateConfigResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                val message = getString(R.string.public_success)
                showToast(message)
                finish()
            }, {
                updateFailed = true
                val msg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                showToast(msg)
            })
        })
    }

    private fun saveChanges() {
        // Hours are zero-padded into the first two characters, and minutes into the last two. For
        // example, hours index 4 gives "0500", minutes index 29 gives "0030" and minutes index 4
        // gives "0005".
        val reportInterval = if (mDatabind.npvTimeType.value == 1) {
            if (mDatabind.npvNumber.value + 1 < 10) "0" + (mDatabind.npvNumber.value + 1) + "00"
            else "${mDatabind.npvNumber.value + 1}" + "00"
        } else {
            if (mDatabind.npvNumber.value + 1 < 10) "000" + (mDatabind.npvNumber.value + 1)
            else "00" + (mDatabind.npvNumber.value + 1)
        }
        if (!updateFailed && reportInterval == currentConfig.reportInterval) {
            val message = getString(R.string.value_no_change)
            showToast(message)
            return
        }
        // currentConfig is changed in place before the request is sent, so after a failure it
        // already holds the new value; updateFailed is what lets that same value be sent again.
        currentConfig.reportInterval = reportInterval
        Log.d("ReportIntervalActivity updateApConfig", "-- reportInterval == ${currentConfig.reportInterval}")
        mViewModel.updateApConfig(currentConfig)
    }
}
