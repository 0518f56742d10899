/*
 * Lets the user name a camera identified by a code passed in the launching intent, then bind it to
 * the account. initView checks the code with the request view model; success focuses the confirm
 * button and raises the keyboard, while a failure shows a toast or a dialog that closes the
 * screen. The nickname field is capped by a weighted length in which ASCII characters count 1 and
 * others 2, and each edit refreshes the counter, the confirm button and the clear icon. bindDevice
 * rejects blank names and submits; a successful bind posts an event, closes the earlier add-camera
 * screens and finishes this one.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CommonDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityNameCameraBinding
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestNameCameraViewModel
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2
import com.jalvotec.systemtrailcamera.util.AppManager
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.InputFilterUtil
import com.jalvotec.systemtrailcamera.util.SoftKeyboardUtil
import com.jalvotec.systemtrailcamera.util.TypeConversion
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus

class NameCameraActivity : BaseActivity<BaseViewModel, ActivityNameCameraBinding>() {

    private val requestViewModel: RequestNameCameraViewModel by lazy {ViewModelProvider(this).get(RequestNameCameraViewModel::class.java)}
    lateinit var code: String

    override fun layoutId(): Int {
        return R.layout.activity_name_camera
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields null, and Kotlin's toString on a null String gives the text
        // "null", so code is never null here.
        code = intent.getStringExtra("code").toString()

        getTitleBar(this)?.setTitleText(R.string.addcameras_addcameraname)

        // Puts the cursor after any text already in the field.
        mDatabind.addCameraNickname.setSelection(mDatabind.addCameraNickname.text.toString().length)
        mDatabind.addCameraNickname.setFilters(
            arrayOf<InputFilter>(
                InputFilterUtil().inputFilter
            )
        )
        mDatabind.addCameraNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // count == 0 means no characters were inserted (a deletion), so the text cannot
                // have grown past the limit and only needs recounting.
                if (count == 0) {
                    mCurrentLength = 0
                    val digitsArray = s.toString().toCharArray()
                    for (char in digitsArray) {
                        // A Char survives the round trip through Byte only for codes 0 to 127, so
                        // ASCII weighs 1 and everything else 2; for example "ab中" weighs 1 + 1 + 2
                        // = 4.
                        mCurrentLength += if (char.toByte().toChar() == char) {
                            1
                        } else {
                            2
                        }
                    }
                    mDatabind.tvNum.text= "$mCurrentLength/12"
                    // Keeps the last accepted text so that an insertion that goes over the limit
                    // can be rolled back.
                    lastText = mDatabind.addCameraNickname.text.toString()
                    mDatabind.addCameraConfirm.isEnabled = !TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString())
                    mDatabind.cleanName.visibility= if (TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString())) View.GONE else View.VISIBLE
                    return
                }

                // Over the limit: restore the previous text without re-triggering this watcher
                mCurrentLength = 0
                // Adds TypeConversion.charLength for each character and stops at the first one
                // that takes the running total past mMaxLength.
                for (index in s.indices) {
                    mCurrentLength += TypeConversion.charLength(s[index])
                    if (mCurrentLength > mMaxLength) {
                        // The listener is detached so that setText(lastText) does not call back
                        // into onTextChanged, then reattached; the cursor returns to where the
                        // rejected insertion began. Example: with an 11-weight text, pasting "中"
                        // reaches 13 > 12 and is undone.
                        mDatabind.addCameraNickname.removeTextChangedListener(this)
                        mDatabind.addCameraNickname.setText(lastText)
                        mDatabind.addCameraNickname.setSelection(start)
                        mDatabind.addCameraNickname.addTextChangedListener(this)
                        // Takes back the overflowing character's weight, leaving mCurrentLength as
                        // the weight of the text before it.
                        mCurrentLength -= if (s[index].toByte().toChar() == s[index]) {
                            1
                        } else {
                            2
                        }
                        return
                    }
                }

                // The insertion fits, so the whole text is weighed again from zero and the UI is
                // refreshed as in the deletion path.
                mCurrentLength = 0
                val digitsArray2 = s.toString().toCharArray()
                for (char in digitsArray2) {
                    mCurrentLength += if (char.toByte().toChar() == char) {
                        1
                    } else {
                        2
                    }
                }
                mDatabind.tvNum.text= "$mCurrentLength/12"
                lastText = mDatabind.addCameraNickname.text.toString()
                mDatabind.addCameraConfirm.isEnabled = !TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString())
                mDatabind.cleanName.visibility= if (TextUtils.isEmpty(mDatabind.addCameraNickname.text.toString())) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mDatabind.cleanName.setOnClickListener{
            mDatabind.addCameraNickname.setText("")
        }

        // Starts checking the code as soon as the screen opens; the outcome arrives through the
        // observers set up in createObserver.
        requestViewModel.verifyBinding(code)

    }

    override fun createObserver() {
        super.createObserver()
        // Codes 20006, 20033 and 20001 only show a toast and leave the screen open; any other code
        // goes to showError, whose dialog ends the activity.
        requestViewModel.mVerifyBindingResult.observe(this) {  resultState ->
            parseState(
                resultState, {
                    showKeyboard()
                }, {
                    ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                    when (it.errCode) {
                        20006, 20033, 20001 -> showToast(getString(R.string.error_20006))
                        else -> showError(it.errorMsg, it.errCode)
                    }
                }
            )
        }
        requestViewModel.mBindDeviceResult.observe(this) {  resultState ->
            parseState(
                resultState, {
                    // A null success result does nothing, so the screen stays open. Otherwise the
                    // returned did is used to set the device time and is stored on CameraAdapter2,
                    // and AppManager is asked to finish both earlier add-camera activities.
                    if (it != null) {
                        requestViewModel.newSetTime(it.did)
                        CameraAdapter2.cameraTipDid = it.did
                        EventBus.getDefault().post(EventBusTag("TAG_ADD_CAMERA_SUCCESS"))
                        AppManager.getAppManager().finishActivity(AddCameraOneActivity::class.java)
                        AppManager.getAppManager().finishActivity(AddCameraTwoActivity::class.java)
                        finish()
                    }
                }, {
                    when (it.errCode) {
                        20006, 20033, 20001 -> showToast(getString(R.string.error_20006))
                        else -> showError(it.errorMsg, it.errCode)
                    }
                }
            )
        }
    }

    /**
     * Gives focus to the confirm button and shows the keyboard on it after a 100 ms delay.
     */
    fun showKeyboard(){
        mDatabind.addCameraConfirm.requestFocus()
        mDatabind.addCameraConfirm.isFocusable = true
        mDatabind.addCameraConfirm.isFocusableInTouchMode = true
        mDatabind.addCameraConfirm.postDelayed({
            SoftKeyboardUtil.showKeyboard(mDatabind.addCameraConfirm)
        }, 100)
    }

    /**
     * Known codes map to fixed string resources; any other code gets its text from
     * ErrorMsg.getErrorMsg. The OK button finishes the activity in every branch.
     */
    fun showError(error: String, errorCode: Int){
        when (errorCode) {
            30024 -> {
                CommonDialog(this).apply {
                    creteDialog(R.string.addcameras_appdontsurpportsim)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
            30001 -> {
                CommonDialog(this).apply {
                    creteDialog(R.string.addcameras_unsupportsim)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
            30006 -> {
                CommonDialog(this).apply {
                    creteDialog(R.string.addcameras_simbindcontent)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
            20026 -> {
                CommonDialog(this).apply {
                    creteDialog(R.string.addcameras_qrerr)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
            20007 -> {
                CommonDialog(this).apply {
                    creteDialog(R.string.addcameras_camerabindcontent)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
            else -> {
                var content = ErrorMsg.getErrorMsg(errorCode, error)
                CommonDialog(this).apply {
                    creteDialog(content)
                    setPositiveOnClickListener(R.string.public_ok) { _, _ -> finish() }
                    showTipDialog()
                }
            }
        }
    }

     /**
      * Hides the keyboard, then checks the name in the same way String.trim does, treating every
      * character at or below 0x20 as blank.
      */
     fun bindDevice(view : View){
         SoftKeyboardUtil.hideKeyboard(mDatabind.addCameraConfirm)
         val value: CharSequence = mDatabind.addCameraNickname.text.toString()
         var start = 0
         var end = value.length - 1
         var isFound = false
         // First moves start forward to the first visible character, then moves end back to the
         // last one. For "  cam " this gives start 2, end 4, "cam". For an all-blank name start
         // passes end, so the subsequence is empty.
         while (start <= end) {
             val c: Char = value[if (!isFound) start else end]
             val isInvisibleChar: Boolean = c.toInt() <= 0x20
             if (!isFound) {
                 if (!isInvisibleChar) {
                     isFound = true
                 } else {
                     start++
                 }
             } else {
                 if (!isInvisibleChar) {
                     break
                 } else {
                     end--
                 }
             }
         }
         if (value.subSequence(start, end + 1).toString() == "") {
             showToast(R.string.addcameras_cameranamenull)
         }else{
             // The untrimmed field text is sent; trimming only decides whether to submit.
             requestViewModel.bindDevice(
                 code,
                 mDatabind.addCameraNickname.text.toString(),
             )
         }

    }

    /**
     * Running weight shared by all calls of the text watcher; mMaxLength is the limit tested in
     * the over-limit check.
     */
    protected var mCurrentLength = 0
    protected var mMaxLength = 12//最多输入字符长度，默认12
    /**
     * Null until the first edit is accepted.
     */
    private var lastText: String? = null

    companion object {
        /**
         * Puts code into the "code" extra that initView reads back.
         */
        fun start(context:Context,code: String) {
            val intent = Intent(context, NameCameraActivity::class.java)
            intent.putExtra("code",code)
            context.startActivity(intent)
        }
    }
}
