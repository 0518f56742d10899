/*
 * Lets the user name and create a share group for the currently selected camera. The typed name
 * lives in mViewModel.groupName. createGroup sends it, with the device id from the
 * CameraManageCurrentCameraMsg singleton, through requestViewModel. createObserver then turns the
 * result into a success toast and close, an inline duplicate-name error, or a network message.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareAddGroupBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareAddGroupViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.InputFilterUtil
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.hideSoftKeyboard
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareAddGroupActivity : BaseActivity<CameraShareAddGroupViewModel, ActivityCameraShareAddGroupBinding>() {

    companion object {
        /**
         * Starts this screen with an Intent that has no extras, so the device used is whichever
         * one the current-camera singleton holds when createGroup runs.
         */
        fun start(context: Context) {
            val intent = Intent(context, CameraShareAddGroupActivity::class.java);
            context.startActivity(intent)
        }
    }

    private val requestViewModel by viewModels<RequestCameraShareAddGroupViewModel>()

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_add_group
    }

    override fun initView(savedInstanceState: Bundle?) {


        // Gives the layout binding the same state view model whose groupName and isShowErrorTip
        // createGroup and the error branch read and change.
        mDatabind.viewmodel = mViewModel
        initTop()
        initData()
    }

    private fun initTop() {
        getTitleBar(this)?.run {
            setTitleText(R.string.s_creat_title)
            tvTitleRight.visibility = View.VISIBLE
        }

        mDatabind.et.run {
            // Names pass through the InputFilterUtil filter and are capped at 20 characters, so a
            // 25-character paste keeps only its first 20.
            filters = arrayOf(InputFilterUtil().inputFilter, InputFilter.LengthFilter(20))
        }
    }

    /**
     * 创建共享讯息组
     */

    fun createGroup(view: View) {
        hideSoftKeyboard(this)
        // groupName.get() is passed as it is, with no local check for a blank or null name.
        requestViewModel.createGroup(CameraManageCurrentCameraMsg.getInstance().devId, mViewModel.groupName.get())
    }

    override fun createObserver() {
        super.createObserver()

        requestViewModel.mCreateGroupResult.observe(this) {
            parseState(
                it,
                { result ->
                    showToast(R.string.s_add_group_success)
                    // Closing on success returns to the screen that launched this one.
                    finish()
                },
                {
                    // A duplicate name clears the field and raises the inline error flag, and the
                    // screen stays open for another name. Any other error code goes to
                    // showNetworkMsg.
                    if (it.errCode == ErrorMsg.ERROR_SHARE_CAMERA_GROUP_NAME_EXIST) {
                        mViewModel.groupName.set("")
                        mViewModel.isShowErrorTip.set(true);
                    } else {
                        showNetworkMsg(it)
                    }
                })
        }
    }

    private fun initData() {

    }

}
