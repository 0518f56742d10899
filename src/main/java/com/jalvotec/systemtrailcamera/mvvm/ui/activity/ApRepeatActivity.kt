/*
 * Lets the user pick one repeat day for a timed restart and returns it to the caller as an
 * activity result. The caller passes its current choice as the "currentDay" index, and that row's
 * check mark is shown when the screen opens. Tapping any row marks that row, returns its index as
 * "selectDay" with RESULT_OK and closes the screen. Both extras use the index order of
 * timerRestartDayArray.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityApRepeatBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.APSettingConfigViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar

class ApRepeatActivity : BaseActivity<APSettingConfigViewModel, ActivityApRepeatBinding>() {

    companion object{
        /**
         * This launch passes no extras and does not ask for a result, so the screen opens with
         * index 0 marked and the chosen day goes nowhere.
         */
        fun start(context: Context){context.startActivity(Intent(context, ApRepeatActivity::class.java))}
    }

    /**
     * The position in this array is the day index exchanged with the caller: 0 is every day, 1 to
     * 6 are Monday to Saturday and 7 is Sunday, which differs from the order of the click
     * listeners below.
     */
    private val timerRestartDayArray = arrayOf(R.id.iv_everyday, R.id.iv_monday, R.id.iv_tuesday, R.id.iv_wednesday,
        R.id.iv_thursday, R.id.iv_friday, R.id.iv_saturday, R.id.iv_sunday)

    override fun layoutId() = R.layout.activity_ap_repeat

    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar(this)?.setTitleText(R.string.ap_setting_timed_restart_repeat)
        // When the extra is missing, the default of 0 marks the every-day row.
        val currentDay = intent.getIntExtra("currentDay",0)
        findViewById<View>(timerRestartDayArray[currentDay]).visibility = View.VISIBLE
        mDatabind.rlEveryday.setOnClickListener {
            unSelected(mDatabind.ivEveryday)
        }
        mDatabind.rlSunday.setOnClickListener {
            unSelected(mDatabind.ivSunday)
        }
        mDatabind.rlMonday.setOnClickListener {
            unSelected(mDatabind.ivMonday)
        }
        mDatabind.rlTuesday.setOnClickListener {
            unSelected(mDatabind.ivTuesday)
        }
        mDatabind.rlWednesday.setOnClickListener {
            unSelected(mDatabind.ivWednesday)
        }
        mDatabind.rlThursday.setOnClickListener {
            unSelected(mDatabind.ivThursday)
        }
        mDatabind.rlFriday.setOnClickListener {
            unSelected(mDatabind.ivFriday)
        }
        mDatabind.rlSaturday.setOnClickListener {
            unSelected(mDatabind.ivSaturday)
        }
    }

    /**
     * Handles the single choice: it clears all eight check marks, shows the tapped one, then
     * returns at once. For example, tapping the Sunday row gives indexOf(R.id.iv_sunday) = 7 in
     * "selectDay".
     */
    private fun unSelected(iv: ImageView){
        mDatabind.ivEveryday.visibility = View.GONE
        mDatabind.ivSunday.visibility = View.GONE
        mDatabind.ivMonday.visibility = View.GONE
        mDatabind.ivTuesday.visibility = View.GONE
        mDatabind.ivWednesday.visibility = View.GONE
        mDatabind.ivThursday.visibility = View.GONE
        mDatabind.ivFriday.visibility = View.GONE
        mDatabind.ivSaturday.visibility = View.GONE
        iv.visibility = View.VISIBLE
        val intent = Intent()
        intent.putExtra("selectDay",timerRestartDayArray.indexOf(iv.id))
        setResult(Activity.RESULT_OK,intent)
        finish()
    }


}
