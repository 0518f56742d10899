/*
 * Lets the user rename the current camera, counting ASCII characters as one unit and all others as
 * two, up to 12 units. A TextWatcher on the nickname field reverts any input that goes over the
 * limit, and keeps the counter, confirm button and clear button in step with the text. bindDevice
 * rejects an all-blank name and asks the request view model to set the name. createObserver waits
 * for that result, then saves the name to the singleton and the local database, posts a rename
 * event and closes the screen.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.database.CameraService
import com.jalvotec.systemtrailcamera.databinding.ActivityNameCameraBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestNameCameraViewModel
import com.jalvotec.systemtrailcamera.util.InputFilterUtil
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil
import com.jalvotec.systemtrailcamera.util.TypeConversion
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus

class ChangeCameraNameActivity : BaseActivity<BaseViewModel, ActivityNameCameraBinding>() {

    private val requestViewModel: RequestNameCameraViewModel by lazy {
        ViewModelProvider(this)[RequestNameCameraViewModel::class.java]
    }
    /**
     * Set from the singleton in initView before it is written into the field; it is never read
     * before that.
     */
    lateinit var currentName: String
    private var mMaxLength = 12
    private var mCurrentLength = 0
    /**
     * Last text that fit the limit; it is restored when an edit overflows.
     */
    private var lastText: String? = null

    override fun layoutId(): Int = R.layout.activity_name_camera

    override fun initView(savedInstanceState: Bundle?) {
        currentName = CameraManageCurrentCameraMsg.getInstance().getNickName()
        getTitleBar()?.setTitleText(R.string.addcameras_addcameraname)
        mDatabind.addCameraNickname.filters = arrayOf(
            InputFilterUtil().inputFilter
        )
        mDatabind.addCameraNickname.addTextChangedListener(object : TextWatcher {
            /**
             * @param s     修改之后的文本
             * @param start 开始改变的位置
             * @param before  被替换的原文本长度
             * @param count 新输入的文本长度
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //当超出字符限制范围时执行
                if (count != 0) {
                    // A weight is added per character, so a paste that overflows partway through
                    // is caught at the first character that crosses the limit.
                    mCurrentLength = 0
                    for (i in s.indices) {
                        mCurrentLength += TypeConversion.charLength(s[i])
                        if (mCurrentLength > mMaxLength) {
                            // The listener is removed while the text is reset, so the reset does
                            // not fire onTextChanged again.
                            mDatabind.addCameraNickname.removeTextChangedListener(this)
                            mDatabind.addCameraNickname.setText(lastText)
                            mDatabind.addCameraNickname.setSelection(start)
                            mDatabind.addCameraNickname.addTextChangedListener(this)
                            mCurrentLength -= if (Character.valueOf(s[i].toByte().toChar()) ==
                                Character.valueOf(
                                    s[i]
                                )
                            ) 1 else 2
                            // The return skips the updates below, so lastText and the counter keep
                            // their values from before the rejected edit.
                            return
                        }
                    }
                }
                mCurrentLength = 0
                val ss = s.toString()
                for (c in ss.toCharArray()) {
                    // toByte keeps the low 8 bits, and toChar turns negative bytes into high
                    // chars, so a char only round-trips for codes 0..127, which count 1. For
                    // example "ab中" gives 1+1+2 = 4 and shows "4/12".
                    mCurrentLength += if (Character.valueOf(c.toByte().toChar()) == Character.valueOf(
                            c
                        )
                    ) 1 else 2
                }
                mDatabind.tvNum.text = "$mCurrentLength/12"
                // Updated only after the limit check passed, so it always holds text within the
                // limit.
                lastText = mDatabind.addCameraNickname.text.toString()
                mDatabind.addCameraConfirm.isEnabled = !TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString())
                mDatabind.cleanName.visibility =
                    if (TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString() ))
                        View.GONE else View.VISIBLE
            }

            /**
             * @param s     修改之前的文本
             * @param start 修改之前文本的开始位置 就是开始改变的地方
             * @param count 被改变的文本长度
             * @param after 修改之后的文本长度
             */
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Placed after the watcher is attached, so this first setText also fills the counter and
        // sets the button states.
        mDatabind.addCameraNickname.setText(currentName)
        mDatabind.addCameraNickname.setSelection(
            mDatabind.addCameraNickname.text.toString().length
        )
        // Clearing also goes through onTextChanged, which disables confirm and hides this button.
        mDatabind.cleanName.setOnClickListener { mDatabind.addCameraNickname.setText("") } //清除名称
        // 显示键盘
        showKeyboard()
    }



    override fun createObserver() {
        super.createObserver()
        // Success and failure are handled here, not in bindDevice, so the saved name is read from
        // the field when the result arrives.
        requestViewModel.mSetDeviceInfoResult.observe(this) {
            parseState(it, {
                    //更新名称并发送重命名事件
                    val nickname = mDatabind.addCameraNickname.text.toString()
                    CameraManageCurrentCameraMsg.getInstance().setNickName(nickname)
                    ToastUtils.showShort(R.string.cameras_setting_modifynames)
                    val devid = CameraManageCurrentCameraMsg.getInstance().getSerial()
                    // The new name is keyed by the camera serial, the same devid sent in the event
                    // pair.
                    CameraService.getInstance(this).modifyNickNameBySerial(nickname, devid)
                    EventBus.getDefault().post(
                        EventBusTag(
                            "TAG_RENAME_DEVICE", Pair(devid,nickname)))
                    finish()
            }, {
                showNetworkMsg(it)

            })
        }

    }

    //自动弹开键盘
    private fun showKeyboard() {
        mDatabind.addCameraConfirm.requestFocus()
        // 关键两句，设置可获取焦点
        mDatabind.addCameraConfirm.isFocusable = true
        mDatabind.addCameraConfirm.isFocusableInTouchMode = true
        // The keyboard is shown 100 ms later through postDelayed, after the focus set above.
        mDatabind.addCameraConfirm.postDelayed({ SoftKeyboardUtil.showKeyboard(mDatabind.addCameraConfirm) }, 100)
    }

    //提交设备名称
    fun bindDevice(view: View) {
        //隐藏键盘
        SoftKeyboardUtil.hideKeyboard(mDatabind.addCameraConfirm)
        val value = mDatabind.addCameraNickname.text.toString()
        var start = 0
        var end = value.length - 1
        var is_start = true
        var i = 0
        // 去掉首尾空白字符后判断是否为空
        while (i <= end) {
            // Works like trim: it moves i forward past leading chars with code at most space, then
            // moves end back past trailing ones. For "  ab " this gives i=2 and end=3, then the
            // substring 2..4 is "ab". For all-blank input, i passes end and the substring is
            // empty.
            val c = value[if (is_start) i else end]
            if ( c.code <= ' '.code) {
                if (is_start) i++ else end--
            } else {
                if (is_start) is_start = false else break
            }
        }
        start = i
        end += 1
        if (value.subSequence(start, end).toString() == "") {
            showToast(R.string.addcameras_cameranamenull)
            return
        }
        //设置设备名称
        val addCameraNickname = mDatabind.addCameraNickname.text.toString()
        val devid: String = CameraManageCurrentCameraMsg.getInstance().getSerial()
        requestViewModel.setDeviceInfo(addCameraNickname, devid)
    }

}
