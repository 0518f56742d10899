/*
 * Shows the members of one share group of the current camera and lets the owner manage them.
 * initView reads the group passed in by start, sets up the title bar and the list, then requests
 * the guest list. createObserver handles each result from the request view model by refilling the
 * list, showing a toast, reloading or closing the screen. The QR invite first fetches user
 * details: a stored nickname opens the share-code screen directly, and an empty one shows a
 * nickname dialog first. Tapping a member opens a manager dialog, which can lead on to a delete
 * confirmation dialog.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraShareVisitorMangerDialog
import com.jalvotec.systemtrailcamera.customview.DeleteShareVisitorDialog
import com.jalvotec.systemtrailcamera.customview.SetNickNameDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupManagerBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.app.ext.adapterShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareGroupMember
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareGroupMemberAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareGroupManagerViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareGroupManagerActivity : BaseActivity<BaseViewModel, ActivityCameraShareGroupManagerBinding>() {

    companion object {
        /**
         * Puts the group under the "bean" extra, which initView reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, bean: DeviceGroupVOS) {
            val intent = Intent(context, CameraShareGroupManagerActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the activity starts without the "bean" extra; then the list request, the settings
     * screen and the email invite do nothing.
     */
    var bean: DeviceGroupVOS?=null

    private val requestViewModel:RequestCameraShareGroupManagerViewModel by lazy { ViewModelProvider(this).get(RequestCameraShareGroupManagerViewModel::class.java) }
    private val mAdapter:CameraShareGroupMemberAdapter by lazy { CameraShareGroupMemberAdapter() }

    /**
     * Nickname handed to the share-code screen; it stays empty if the user cancels the nickname
     * dialog.
     */
    private var nickName:String =""
    override fun layoutId(): Int  = R.layout.activity_camera_share_group_manager

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before requestData, which needs groupNum from this bean.
        bean=intent.getSerializableExtra("bean") as DeviceGroupVOS?
        iniTop()
        iniRecycleView()
        requestData()
    }

    private fun iniRecycleView(){
        mDatabind.rv.init(LinearLayoutManager(this),mAdapter)
        // it is the CameraShareGroupMember whose more button was tapped.
        mAdapter.setOnMoreClick {
            showVisitorMangerDialog(it)
        }
    }

    private fun requestData(){
        // Needs both a current camera and a group; if either is missing, no request is made and
        // the list stays empty.
        CameraManageCurrentCameraMsg.getInstance()?.let {
            bean?.let {bean->
                requestViewModel.getGroupGuestList(it.devId,bean.groupNum)
            }
        }
    }

    /**
     * 初始化头部
     */
    private fun iniTop(){
        getTitleBar()?.apply {
            setTitleText(R.string.s_groupmanage_title)
            ivTitleRight.visibility=View.VISIBLE
            ivTitleRight.setImageResource(R.drawable.btn_nav_more)
            ivTitleRight.setOnClickListener {
                bean?.let { groupBean ->
                    CameraShareGroupSettingActivity.start(this@CameraShareGroupManagerActivity,groupBean){
                        // When the settings screen hands back an Intent, its "isCheck" value (1 if
                        // absent) is copied into shareSwitch, so the held group matches the new
                        // setting.
                        it?.let { intent ->
                            groupBean.shareSwitch=intent.getIntExtra("isCheck",1)
                        }
                    }
                }
            }
        }
    }


    override fun createObserver() {
        super.createObserver()

        requestViewModel.apply {
            mGroupMemberResult.observe(this@CameraShareGroupManagerActivity){
                parseState(it, {
                    //获取分享列表
                    mAdapter.setNewInstance(it?.toMutableList())
                }, {
                    showNetworkMsg(it)
                })
            }

            mDelGroupGuestResult.observe(this@CameraShareGroupManagerActivity){
                parseState(it, {
                    showToast(R.string.s_delete_visitor)
                    // Reloads the list from the server so the deleted guest disappears.
                    requestData()
                }, {
                    showNetworkMsg(it)
                })
            }

            mDelDeviceGroupResult.observe(this@CameraShareGroupManagerActivity) {
                parseState(it, {
                    showToast(R.string.s_groupmanage_deletesuccess)
                    // After the whole group is deleted, this screen closes.
                    finish()
                }, {
                    showNetworkMsg(it)
                })
            }

            // Success needs no screen update; only failures are shown.
            mChangeGroupSet.observe(this@CameraShareGroupManagerActivity){
                parseState(it, {

                }, {
                    showNetworkMsg(it)
                })
            }

            mUserDetailResult.observe(this@CameraShareGroupManagerActivity){
                parseState(it, {
                    it?.let {
                        // A stored nickname goes straight to the share-code screen; an empty one
                        // asks the user to set a nickname first.
                        if (!TextUtils.isEmpty(it.nickName)) {
                            nickName=it.nickName
                            toCameraShareCode()
                        } else {
                            showSetNickNameDialog()
                        }
                    }
                }, {
                    showNetworkMsg(it)
                })
            }
            mSetUserDetailResult.observe(this@CameraShareGroupManagerActivity){
                parseState(it,{
                    // The saved name is committed from the view model's pending value, which is
                    // then cleared before the share-code screen opens.
                    nickName=tempNickName
                    tempNickName=""
                    toCameraShareCode()
                },{
                    showNetworkMsg(it)
                })
            }
        }

    }


    /**
     * 显示设置昵称dialog
     */
    private fun showSetNickNameDialog() {
        SetNickNameDialog(this@CameraShareGroupManagerActivity).apply {
            setOnCancelClick {
                // Cancelling still opens the share-code screen, with nickName left as it was,
                // possibly empty.
                toCameraShareCode()
            }
            setOnConfirmClick {
                // Only sends the name; the share-code screen opens from the mSetUserDetailResult
                // observer once the save succeeds.
                requestViewModel.setUserDetailInfo(it)
            }
        }.adapterShow()
    }

    /**
     * 跳转到生成二维码页面
     */
    private fun toCameraShareCode(){
        CameraShareCodeActivity.start(this@CameraShareGroupManagerActivity,nickName)
    }

    fun inviteQr(view: View){
        // Starts the nickname check; the outcome is handled in the mUserDetailResult observer.
        requestViewModel.getUserDetailInfo()
    }

    fun inviteEmail(view: View){
        bean?.let {
            CameraShareInviteEmailActivity.start(this,it.groupNum)
        }
    }

    private fun showVisitorMangerDialog(bean: CameraShareGroupMember){
        CameraShareVisitorMangerDialog(this@CameraShareGroupManagerActivity).apply {
            setOnGpsCheckChangeListener { boolean, camera ->
                requestViewModel.modifyGroupGuest(camera,if (boolean)"1" else "")
            }
            setOnDeleteVisitorClick {
                // Closes the manager dialog before the confirmation dialog opens, so only one is
                // on screen.
                dismiss()
                showDeleteShareVisitorDialog(it)
            }
            show()
            // setBean runs after show() here, while the delete dialog sets its bean before
            // showing.
            setBean(bean)
        }
    }

    /**
     *
     * 显示删除分享用户dialog
     */
    private fun showDeleteShareVisitorDialog(bean: CameraShareGroupMember){
        DeleteShareVisitorDialog(this).apply {
            setBean(bean)
            setOnDeleteVisitorClick {
                dismiss()
                // The result arrives in mDelGroupGuestResult, which shows a toast and reloads the
                // list.
                requestViewModel.delGroupGuest(it)
            }
            show()
        }
    }

}
