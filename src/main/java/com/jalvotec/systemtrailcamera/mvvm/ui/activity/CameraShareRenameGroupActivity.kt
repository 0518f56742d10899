/*
 * Renames a shared-camera group. initView binds the state view model, sets up the title bar and
 * input filters, then reads the group id from the "groupId" intent extra. modifyGroupName sends
 * that id and the view model's groupName to the request view model. createObserver watches the
 * request's result: success shows a toast and closes the screen, and a duplicate-name error clears
 * the field and raises the error tip.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity

import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareRenameGroupBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareRenameGroupViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraShareAddGroupViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.InputFilterUtil

import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.hideSoftKeyboard
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.putExtras

class CameraShareRenameGroupActivity : BaseActivity<CameraShareAddGroupViewModel, ActivityCameraShareRenameGroupBinding>(){
    var groupId: String? = null
    private val requestViewModel: RequestCameraShareRenameGroupViewModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        initTop()
        initData()
    }

    private fun initTop() {
        getTitleBar()?.apply {
            setTitleText(R.string.s_groupname_title)
            tvTitleRight.visibility = View.VISIBLE
        }
        // Filters apply in array order: first InputFilterUtil's filter, then the cap of 20
        // characters.
        mDatabind.et.filters =
            arrayOf(InputFilterUtil().inputFilter, InputFilter.LengthFilter(20))
    }

    private fun initData() {
        groupId = intent.getStringExtra("groupId")
    }

    fun modifyGroupName(view: View) {
        hideSoftKeyboard()
        // If the activity was opened without a "groupId" extra, nothing is sent. Integer.parseInt
        // throws NumberFormatException on a non-numeric id, while "12" becomes 12.
        groupId?.run {
            requestViewModel.modifyGroupName(
                Integer.parseInt(this),
                mViewModel.groupName.get()
            )
        }
    }

    override fun createObserver() {
        super.createObserver()

        requestViewModel.mModifyGroupNameResult.observe(this) {
            parseState(it, {
                showToast(R.string.s_groupname_changesuccess)
                // Closing happens only on success, so after a failure the user can edit the name
                // and try again.
                finish()
            }, {
                // Name rejected by the server: clear the input and show the error tip
                if (it.errCode == ErrorMsg.ERROR_SHARE_CAMERA_GROUP_NAME_EXIST) {
                    mViewModel.groupName.set("")
                    mViewModel.isShowErrorTip.set(true)
                } else {
                    showNetworkMsg(it)
                }

            })
        }
    }

    override fun layoutId(): Int = R.layout.activity_camera_share_rename_group


    companion object{
        /**
         * The key "groupId" must match the one initData reads back.
         */
        fun start(context: FragmentActivity, groupId: String) {
            context.startActivity(
                Intent(
                    context,
                    CameraShareRenameGroupActivity::class.java
                ).putExtras("groupId" to groupId))
        }
    }
}
