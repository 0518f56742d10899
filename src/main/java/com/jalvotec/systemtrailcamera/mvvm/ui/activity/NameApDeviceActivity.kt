/*
 * Lets the user enter a name for an AP device, then either binds a new device or renames the
 * current one, depending on whether a current name was passed in. A TextWatcher caps the weighted
 * length of the name, where ASCII characters count 1 and other characters count 2, and reverts any
 * insertion that goes over the cap. The confirm button sends a request through
 * RequestNameCameraViewModel. The observers set up in createObserver then update the shared
 * CurrentApDeviceInfo singleton and either open the connecting screen or simply close.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityNameApDeviceBinding
import com.jalvotec.systemtrailcamera.entity.CurrentApDeviceInfo
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApWifiBean
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestNameCameraViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.InputFilterUtil
import com.jalvotec.systemtrailcamera.util.TypeConversion

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

import timber.log.Timber

class NameApDeviceActivity :
    BaseActivity<BaseViewModel, ActivityNameApDeviceBinding>() {

    /**
     * Filled from the intent; empty puts the screen in bind mode, and any other value makes
     * confirm rename the device instead.
     */
    private var currentName: String = ""
    /**
     * Weighted length of the field as the watcher last measured it.
     */
    private var mCurrentLength = 0
    /**
     * Cap on the weighted length; an insertion that pushes the total past it is undone.
     */
    private var mMaxLength = 12

    /**
     * Scoped to this activity and separate from the generic BaseViewModel; it is created on first
     * access, from createObserver or a click.
     */
    private val requestViewModel: RequestNameCameraViewModel by lazy {
        ViewModelProvider(this)[RequestNameCameraViewModel::class.java]
    }
    lateinit var code: String;
    override fun initView(savedInstanceState: Bundle?) {
        getTitleBar()?.setTitleText(R.string.camera_name_your_ap_device)
        // Only used as the first argument of apDeviceBind.
        code = intent.getStringExtra("code").toString();
        currentName = intent.getStringExtra("currentName").toString()
        if (!TextUtils.isEmpty(currentName)) {
            mDatabind.addApDeviceName.setText(currentName)
        }
        mDatabind.addApDeviceName.setSelection(mDatabind.addApDeviceName.text.toString().length)
        // Set before the watcher is attached, so an over-long first insertion can revert to the
        // prefilled name.
        lastText = mDatabind.addApDeviceName.text.toString()


        // Assigning the array replaces any filters declared in the layout, so only this filter
        // applies.
        var inputFilterUtil = InputFilterUtil();
        mDatabind.addApDeviceName.filters = arrayOf(
            inputFilterUtil.inputFilter

        )
        mDatabind.addApDeviceName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so pure deletions skip the
                // limit check.
                if (count != 0) {
                    mCurrentLength = 0
                    for (i in s.indices) {
                        mCurrentLength += TypeConversion.charLength(s[i])
                        if (mCurrentLength > mMaxLength) {
                            // Detaching the watcher keeps setText from re-entering onTextChanged.
                            // The caret then goes to start, where the rejected insertion began.
                            mDatabind.addApDeviceName.removeTextChangedListener(this)
                            mDatabind.addApDeviceName.setText(lastText)
                            mDatabind.addApDeviceName.setSelection(start)
                            mDatabind.addApDeviceName.addTextChangedListener(this)

                            // 如果是汉字就-2
                            // 如果输入的是字母就-1
                            if (s[i].toByte().toChar() == s[i]) {
                                mCurrentLength -= 1
                            } else {
                                mCurrentLength -= 2
                            }
                            // Returning leaves lastText and the button state as they were before
                            // the rejected edit.
                            return
                        }
                    }
                }
                // Recounts the whole text: "ab中" gives 1 + 1 + 2 = 4, because only characters that
                // survive the byte round trip count as 1.
                mCurrentLength = 0
                for (c in s.toString().toCharArray()) {
                    if (c.toByte().toChar() != c) {
                        mCurrentLength += 2
                    } else {
                        mCurrentLength++
                    }
                }
                // The accepted text becomes the new restore point for the next over-long
                // insertion.
                lastText = mDatabind.addApDeviceName.text.toString()
                mDatabind.addCameraConfirm.isEnabled =
                    !TextUtils.isEmpty(mDatabind.addApDeviceName.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // Repeats the check so the button stays disabled whenever the field is empty.
                mDatabind.addCameraConfirm.isEnabled =
                    !TextUtils.isEmpty(mDatabind.addApDeviceName.text.toString())
            }
        })
        mDatabind.addApDeviceName.setSelection(mDatabind.addApDeviceName.text.toString().length)
        mDatabind.addCameraConfirm.setOnClickListener {
            Timber.d("NameApDeviceActivity onConfirmClick currentName:$currentName")
            // Chooses bind or rename by the name passed at start, not by the field's current text.
            if (TextUtils.isEmpty(currentName)) {

                bindAPDevice()
            } else {
                changeDeviceName();
            }

        }
    }

    companion object {
        /**
         * The extras are read back in initView. Leaving currentName at its default of "" opens the
         * screen in bind mode.
         */
        fun start(context: Context, code: String, currentName: String = "") {
            var intent: Intent = Intent(context, NameApDeviceActivity::class.java)
            intent.putExtra("code", code);
            intent.putExtra("currentName", currentName);
            context.startActivity(intent)
        }
    }

    /**
     * Starts as the prefilled text recorded in initView before the listener is attached, and
     * is replaced each time an edit passes the check.
     */
    private var lastText: String? = null//输入变更处理

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        super.createObserver()
        requestViewModel.mApBindResult.observe(this, Observer { resultState ->
            parseState(resultState, { bean ->


                var current = CurrentApDeviceInfo.getInstance();
                // The new name is stored and the four SSID and password fields are cleared before
                // the connecting screen opens.
                current.deviceName = mDatabind.addApDeviceName.text.toString()
                current.ssid5g = ""
                current.ssidPassword24g = ""
                current.ssidPassword5g = ""
                current.ssid24g = ""

                // Copies ssidList into a fresh list; a null bean or null list passes an empty
                // list.
                val list = ArrayList<ApWifiBean>()
                bean?.ssidList?.let {
                    for (apWifiBean in it) {
                        list.add(apWifiBean)
                    }
                }
                ConnectingApDeviceActivity.defaultStart(this, list, -1);
                // Closing here means going back from the connecting screen skips this one.
                finish()
            }, { msg ->
                showNetworkMsg(msg)
            })
        })


        requestViewModel.mApChangeNameResult.observe(this, Observer { resultState ->
            parseState(resultState, {

                showToast(R.string.public_success)
                var current = CurrentApDeviceInfo.getInstance();
                current.deviceName = mDatabind.addApDeviceName.text.toString()
                finish()
            }, { msg ->
                val errorMsg = ErrorMsg.getErrorMsg(msg.errCode, msg.errorMsg);
                showToast(errorMsg)
            })
        })
    }


    private fun bindAPDevice() {
        val name: String = mDatabind.addApDeviceName.text.toString()
        // Trimming with it <= ' ' strips spaces and control characters, so a blank name only shows
        // a toast and sends no request.
        val nullName = name.trim { it <= ' ' } == ""
        if (nullName) {
            showToast(R.string.addcameras_cameranamenull)
            return
        }

        // Sends the untrimmed field text together with the code from the intent.
        requestViewModel.apDeviceBind(code, mDatabind.addApDeviceName.text.toString());

    }


    private fun changeDeviceName() {
        val name: String = mDatabind.addApDeviceName.text.toString()
        val nullName = name.trim { it <= ' ' } == ""
        if (nullName) {
            showToast(R.string.addcameras_cameranamenull)
            return
        }

        // Renames the device whose did is held in CurrentApDeviceInfo, so that singleton must
        // already describe the target device.
        requestViewModel.modifyDeviceName(
            mDatabind.addApDeviceName.text.toString(),
            CurrentApDeviceInfo.getInstance().did.toString()
        );

    }

    /**
     * The layout resource that goes with ActivityNameApDeviceBinding.
     */
    override fun layoutId(): Int {
        return R.layout.activity_name_ap_device

    }
}
