/*
 * Lets the user choose a camera's time zone and send it to the device. The screen starts from the
 * "zone" extra or, if that is empty, from the phone's default zone, which it saves at once.
 * Tapping the zone row opens TimeZoneActivity through a headless GhostFragment and reads back its
 * "zone" result, while the button switches back to the phone zone. Saving sends the text in tvZone
 * plus a flag from isUserPhone; the success observer then shows and stores the zone, sets
 * RESULT_OK and finishes.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraTimeZoneBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraTimeZoneModel
import com.jalvotec.systemtrailcamera.util.MyPreference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.putExtras
import timber.log.Timber

class CameraTimeZoneActivity : BaseActivity<BaseViewModel, ActivityCameraTimeZoneBinding>() {
    private val requestViewModel:RequestCameraTimeZoneModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        Timber.tag("yedona").d(toJson(MyPreference.getInstance().zone))

        val stringExtra = intent.getStringExtra("zone")
        // With no zone passed in, the phone default is shown and submitted straight away, so a
        // successful reply closes the screen without any user action.
        if (TextUtils.isEmpty(stringExtra)){
            val id = TimeZone.getDefault().id
            setTimeZoneText(id)
            save()
        }else{
            setTimeZoneText(stringExtra!!)
        }
        mDatabind.rlTimeZone.setOnClickListener {
            val intent = Intent(this, TimeZoneActivity::class.java).putExtras()
            val fm: FragmentManager = supportFragmentManager
            val fragment = GhostFragment()
            // The request code is incremented on each click before it is handed to the fragment. A
            // result without a "zone" extra leaves the display and isUserPhone unchanged, but the
            // fragment is still removed.
            fragment.init(
                ++ActivityMessenger.sRequestCode,
                intent
            ) { result: Intent? ->
                result?.let {
                    val stringExtra = it.getStringExtra("zone")
                    stringExtra?.let {
                        setTimeZoneText(stringExtra)
                        // A zone picked from the list is sent with the flag "0" instead of "1".
                        isUserPhone=false
                    }
                }
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(
                fragment, GhostFragment::class.java.simpleName
            ).commitAllowingStateLoss()
        }
        mDatabind.btn.setOnClickListener {
            try {
                val id = TimeZone.getDefault().id
                setTimeZoneText(id)
                isUserPhone=true
                toastUtil.showToast(getString(R.string.get_zone_success))
            }catch (e:Exception){

            }

        }
    }
/**
 * Sent as "1" when true and "0" when false. It starts as true, matching the initial display of the
 * phone zone.
 */
var isUserPhone=true;//true：使用手机时区；false：从时区列表中选择
    private fun initTop() {
        getTitleBar(this)?.apply {
            setTitleText(R.string.cset_timezone)
            tvTitleRight.visibility= View.VISIBLE
            tvTitleRight.setText(R.string.public_save)
            tvTitleRight.setOnClickListener {
                save()
            }
        }
    }

    private fun save() {
        // The save reads the zone from the displayed text. If setTimeZoneText threw before setting
        // that text, it is empty and the phone default is used instead.
        var timeZone = mDatabind.tvZone.text.toString()
        if (TextUtils.isEmpty(timeZone)){
            timeZone=TimeZone.getDefault().id
        }
        // If there is no current camera, nothing is sent and the screen stays open.
        CameraManageCurrentCameraMsg.getInstance()?.let {
            requestViewModel.setDeviceTimeZone(it.devId.toString(),timeZone,if (isUserPhone)"1" else "0")
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mDeviceTimeZoneResult.observe(this) {
            parseState(it, { s ->
                showToast(R.string.public_success)
                setTimeZoneText(s)
                setResult(Activity.RESULT_OK)
                MyPreference.getInstance().addZone(s)
                finish()
            }, { errorMsg ->
                showNetworkMsg(errorMsg)
            })
        }
    }
    fun setTimeZoneText(zone: String) {
        try {
            // 获取所选时区的当前时间
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // TimeZone.getTimeZone returns GMT for an unknown ID, so an unrecognised zone still
            // shows a time, labelled with the unrecognised text.
            val tz = TimeZone.getTimeZone(zone)
            sdf.setTimeZone(tz)
            val timeInCurrentTimeZone = sdf.format(Date())
            mDatabind.tvZone.setText(zone)
            mDatabind.iv.visibility= View.VISIBLE
            // The pattern has one space, so the yyyy-MM-dd part goes to tvTime1 and the HH:mm:ss
            // part to tvTime2.
            val split = timeInCurrentTimeZone.split(" ")
            mDatabind.tvTime1.setText(split[0])
            mDatabind.tvTime2.setText(split[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun layoutId(): Int  = R.layout.activity_camera_time_zone
}
