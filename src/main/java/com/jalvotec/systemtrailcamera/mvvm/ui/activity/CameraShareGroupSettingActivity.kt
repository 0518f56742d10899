/*
 * Shows the settings for one camera share group, passed in as a serialized "bean" extra, and lets
 * the user turn group sharing on or off, delete the group or open the rename screen. Layout clicks
 * go through ProxyClick to the request view model, either directly or after a confirmation dialog.
 * The view model's LiveData results come back to the observers registered in createObserver. The
 * state they share is the bean and the switch's checked flag: the observer reads the flag to build
 * the result for the caller and flips it back when a request fails. Callers open the screen
 * through start, which hands the result intent to a callback.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraShareCloseShareDialog
import com.jalvotec.systemtrailcamera.customview.CameraShareDeleteGroupDialog
import com.jalvotec.systemtrailcamera.customview.InsufficientBalanceDialog
import com.jalvotec.systemtrailcamera.activity.MemberRechargeActivity
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareGroupSettingBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareGroupSettingViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.putExtras

class CameraShareGroupSettingActivity : BaseActivity<BaseViewModel, ActivityCameraShareGroupSettingBinding>() {


    /**
     * Stays null when the extra is missing, and every click handler then does nothing.
     */
    var bean: DeviceGroupVOS? = null

    override fun initView(savedInstanceState: Bundle?) {
        bean = intent.getSerializableExtra("bean") as DeviceGroupVOS?

        mDatabind.click = ProxyClick()

        iniTop()

        // A share value of 2 checks the switch; any other value, or a null bean, leaves it
        // unchecked. The same 2 and 1 codes go to changeGroupSet and into the result.
        mDatabind.btnSwitch.isChecked = bean?.shareSwitch == 2
    }

    inner class ProxyClick{

        /** 分享群组 */
        fun shareSwitch(){
            bean?.let {

                val enduranceIsCheck = mDatabind.btnSwitch.isChecked
                // Turning sharing on is sent at once, while turning it off waits for the
                // confirmation dialog.
                if(enduranceIsCheck){
                    // 设置分享群组
                    requestViewModel.changeGroupSet(it,2)
                } else {
                    showCameraShareCloseShareDialog(it)
                }
            }
        }
        /** 删除群组 */
        fun deleteGroup(){
            bean?.let {
                showCameraShareDeleteGroupDialog(it)
            }
        }

        /** 重命名 */
        fun rename(){
            bean?.let {
                CameraShareRenameGroupActivity.start(this@CameraShareGroupSettingActivity,it.groupId.toString())
            }
        }

    }

    private fun iniTop() {
        getTitleBar()?.setTitleText(R.string.s_groupmanage_title)

    }

    /**
     * Created lazily on first access, so ProxyClick can use it even though it is declared further
     * down.
     */
    private val requestViewModel: RequestCameraShareGroupSettingViewModel by viewModels()

    override fun createObserver() {
        super.createObserver()

        requestViewModel.mChangeGroupSet.observe(this) {
            parseState(it,{
                val intent = Intent()
                // The result code follows the switch, so a checked switch gives isCheck = 2. The
                // screen stays open after a successful change.
                intent.putExtra("isCheck", if(mDatabind.btnSwitch.isChecked) 2 else 1)
                setResult(Activity.RESULT_OK, intent)
            },{
                // Undoes the user's toggle so the switch shows its previous state again.
                mDatabind.btnSwitch.isChecked = !mDatabind.btnSwitch.isChecked

                showNetworkMsg(it)
            })
        }


        requestViewModel.mDelDeviceGroupResult.observe(this) {
            parseState(it,{
                showToast(R.string.s_groupmanage_deletesuccess)
                finish()

                // The group manager activity is finished through AppManager as well as this
                // screen.
                AppManager.getAppManager().finishActivity(CameraShareGroupManagerActivity::class.java)
            },{
                showNetworkMsg(it)
            })

        }


    }



    private fun showCameraShareDeleteGroupDialog(bean: DeviceGroupVOS) {
        CameraShareDeleteGroupDialog(this).apply {
            this.bean = bean
            // Dismisses first, then sends whatever value the dialog passes to delDeviceGroup.
            this.onDeleteClick = {
               this.dismiss()
               requestViewModel.delDeviceGroup(it)
            }
            show()
        }
    }

    private fun showCameraShareCloseShareDialog(bean: DeviceGroupVOS) {
        CameraShareCloseShareDialog(this).apply {
            this.bean = bean
            this.onConfirmClick = {
                this.dismiss()
                // 取消设置分享群组
                requestViewModel.changeGroupSet(bean,1)
            }
            // This dialog only opens when the switch is unchecked, so closing it without
            // confirming turns the switch back on.
            this.onCloseClick = {
                mDatabind.btnSwitch.isChecked = true
            }
            show()
        }
    }

    private fun showInsufficientBalanceDialog(balance:Double) {
        InsufficientBalanceDialog(this) {
            startActivity(Intent(this, MemberRechargeActivity::class.java).putExtras("isShowTariff" to false))
        }.apply {
            this.balance = balance.toString()
            show()
        }
    }

    override fun layoutId() = R.layout.activity_camera_share_group_setting


    companion object {
        /**
         * Launches the screen with the bean as its "bean" extra and passes the returned intent to
         * callback. On a successful share change, that intent carries "isCheck".
         */
        fun start(context: FragmentActivity, bean: DeviceGroupVOS, callback: (Intent) -> Unit) {
            ActivityMessenger.startActivityForResult<CameraShareGroupSettingActivity>(context,
                "bean" to bean) {
                callback(it)
            }

        }


    }
}
