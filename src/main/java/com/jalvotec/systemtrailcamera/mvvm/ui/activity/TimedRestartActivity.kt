/*
 * Lets the user edit the timed-restart settings of a device configuration received through the
 * intent: an on/off switch, a repeat day and a restart time. initView reads the serialized
 * DeviceApConfigBean, fills the screen and copies its three fields into the select* working
 * fields. The toggle, the repeat-day screen's result and the time dialog change only those working
 * fields. The title bar's save action compares them with the bean and, if something differs or the
 * last save failed, writes them into the bean and asks the view model to update it. createObserver
 * then finishes on success or sets the failure flag.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityTimedRestartBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceApConfigBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg

import java.util.regex.Pattern

import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class TimedRestartActivity : BaseActivity<APSettingConfigViewModel, ActivityTimedRestartBinding>() {
    /**
     * Keeps its received values until saveChange copies the selections in, which is what lets
     * saveChange detect whether anything was edited.
     */
    private lateinit var currentConfig: DeviceApConfigBean
    /**
     * 1 means on and 0 off, the same encoding as timerRestartSwitch.
     */
    private var selectRestartSwitch = 0
    /**
     * Index into timerRestartDayArray: 0 is every day, 1 to 7 are Monday to Sunday.
     */
    private var selectRestartDay = 0
    /**
     * Four digits without a colon, e.g. "0730" for 07:30, the same form as timerRestartTime.
     */
    private var selectRestartTime = ""
    /**
     * Set when an update fails so that a retry with unchanged selections is still sent instead of
     * being stopped by the no-change check.
     */
    private var updateFailed = false
    /**
     * Looked up by day value, so its order must match timerRestartDay and the selectDay result.
     */
    val timerRestartDayArray = arrayOf(
        R.string.ap_setting_timed_repeat_everyday,
        R.string.ap_setting_timed_repeat_monday,
        R.string.ap_setting_timed_repeat_tuesday,
        R.string.ap_setting_timed_repeat_wednesday,
        R.string.ap_setting_timed_repeat_thursday,
        R.string.ap_setting_timed_repeat_friday,
        R.string.ap_setting_timed_repeat_saturday,
        R.string.ap_setting_timed_repeat_sunday
    )

    override fun layoutId(): Int = R.layout.activity_timed_restart

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar(this)?.apply {
            setTitleText(R.string.ap_setting_list_time_restart)
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.text = getString(R.string.public_save)
            tvTitleRight.setTextColor(getColor(R.color.text_state_color_1))
            tvTitleRight.setOnClickListener {
                saveChange()
            }
        }

        // From TIRAMISU on, the typed overload is used; earlier versions use the untyped call and
        // cast. The extra must be present, as start puts it, or the cast throws.
        currentConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("currentConfig", DeviceApConfigBean::class.java) as DeviceApConfigBean
        } else {
            intent.getSerializableExtra("currentConfig") as DeviceApConfigBean
        }
        mDatabind.apply {
            tbTimedRestart.isChecked = currentConfig.timerRestartSwitch == 1
            llReportInterval.visibility =
                if (tbTimedRestart.isChecked) View.VISIBLE else View.GONE
            // timerRestartDay must be 0 to 7, or the array lookup throws.
            tvReportInterval.text = getString(timerRestartDayArray[currentConfig.timerRestartDay])
            tbTimedRestart.setOnCheckedChangeListener { _, isChecked ->
                llReportInterval.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                selectRestartSwitch = if (isChecked) 1 else 0
            }

            try {
                // Turns "0730" into "07:30"; a value shorter than four characters throws and
                // "00:00" is shown instead, while selectRestartTime keeps the raw value.
                tvTimeRestart.text = currentConfig.timerRestartTime.substring(0, 2) + ":" +
                        currentConfig.timerRestartTime.substring(2, 4)
            } catch (e: Exception) {
                tvTimeRestart.text = "00:00"
            }
            selectRestartSwitch = currentConfig.timerRestartSwitch
            selectRestartDay = currentConfig.timerRestartDay
            selectRestartTime = currentConfig.timerRestartTime
            rlRepeat.setOnClickListener {
                // 跳转到选择重复周期的页面
                val intent = Intent(this@TimedRestartActivity, ApRepeatActivity::class.java)
                intent.putExtra("currentDay", selectRestartDay)
                // This request code must match the one checked in onActivityResult.
                startActivityForResult(intent, 9527)
            }
            rlTimeRestart.setOnClickListener {
                showTimeDialog()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mApUpdateConfigResult.observe(this) {
            // On success the activity closes; on error it stays open with the edits kept.
            parseState(it, {
                showToast(getString(R.string.public_success))
                finish()
            }, {
                updateFailed = true
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)!!)
            })
        }
    }

    /**
     * Last time confirmed in the time dialog.
     */
    private var hourOfDay = 0
    private var minute = 0

    private fun showTimeDialog() {
        val builder = AlertDialog.Builder(this, 3)
        val view = layoutInflater.inflate(R.layout.time_dialog, null)
        val time_pk: TimePicker = view.findViewById(R.id.time_picker)
        // The label always contains a colon here, set either by initView or by the confirm
        // handler, so it splits into hour and minute.
        val parts = mDatabind.tvTimeRestart.text.toString().split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Parts that fail the pattern start the picker at 0.
        if (isInteger(parts[0])) {
            time_pk.currentHour = parts[0].toInt()
        } else {
            time_pk.currentHour = 0
        }
        if (isInteger(parts[1])) {
            time_pk.currentMinute = parts[1].toInt()
        } else {
            time_pk.currentMinute = 0
        }
        val calendar2 = Calendar.getInstance()
        calendar2.setTimeInMillis(System.currentTimeMillis())
        time_pk.setIs24HourView(true)
        builder.setView(view)
        builder.setPositiveButton(
            R.string.public_confirm,
            DialogInterface.OnClickListener { dialog, which ->
                hourOfDay = time_pk.hour
                minute = time_pk.minute
                // Zero-pads both fields, e.g. hour 7 and minute 5 give "07:05".
                mDatabind.tvTimeRestart.text =
                    (if (hourOfDay < 10) "0" + hourOfDay else hourOfDay.toString() + "") + ":" + (if (minute < 10) "0" + minute else minute.toString() + "")
                // Strips the colon to get the stored form, "0705" for the example above.
                selectRestartTime = mDatabind.tvTimeRestart.text.toString().replace(":", "")
                dialog.cancel()
            })
        builder.setNegativeButton(R.string.public_cancel,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
            })
        val dialog = builder.create()
        dialog.show()
        try {
            val window = dialog.getWindow()
            // Widens the dialog to 90% of BaseActivity.Width; if that fails, the stack trace is
            // printed and the dialog keeps its default size.
            window!!.setLayout(
                (com.jalvotec.systemtrailcamera.activity.BaseActivity.Width * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches an optional sign followed by digits.
     */
    private fun isInteger(str: String): Boolean {
        var isInteger = Pattern.compile("^[-\\+]?[\\d]*$")
        return isInteger.matcher(str).matches()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9527 && resultCode == RESULT_OK) {
            // A missing extra falls back to 0, every day.
            selectRestartDay = data?.getIntExtra("selectDay", 0) ?: 0
            mDatabind.tvReportInterval.text = getString(timerRestartDayArray[selectRestartDay])
        }
    }

    private fun saveChange() {
        // Nothing is sent when all three selections equal the bean and no earlier save failed.
        if (!updateFailed &&
            currentConfig.timerRestartSwitch == selectRestartSwitch &&
            currentConfig.timerRestartDay == selectRestartDay &&
            currentConfig.timerRestartTime == selectRestartTime
        ) {
            // 参数无更改时，无需保存
            showToast(getString(R.string.value_no_change))
            return
        }
        // The bean is changed before the request, so after a failure it already equals the
        // selections; updateFailed is what lets saving again still go through.
        currentConfig.timerRestartSwitch = selectRestartSwitch
        currentConfig.timerRestartDay = selectRestartDay
        currentConfig.timerRestartTime = selectRestartTime
        Log.d(
            "TimedRestartActivity updateApConfig",
            "-- switch == " + currentConfig.timerRestartSwitch + "，restartDay == " +
                    currentConfig.timerRestartDay + ",restartTime == " +
                    currentConfig.timerRestartTime
        )
        mViewModel.updateApConfig(currentConfig)
    }

    companion object {
        /**
         * Puts the bean under the "currentConfig" key that initView reads back.
         */
        fun start(context: Context, currentConfig: DeviceApConfigBean) {
            val intent = Intent(context, TimedRestartActivity::class.java)
            intent.putExtra("currentConfig", currentConfig)
            context.startActivity(intent)
        }
    }
}
