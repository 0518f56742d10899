/*
 * Shows the second step of agreeing to a camera-share application: the screen gets the apply
 * record and group numbers from intent extras set by start. addGroup sends them to
 * RequestCameraShareApplyViewModel.agreeApply along with a flag taken from a switch. The observer
 * set up in createObserver handles the result. On success it closes this screen and the
 * CameraShareApplyOneActivity instance tracked by AppManager.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareApplyTwoBinding
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraShareApplyListResp
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareApplyViewModel
import com.jalvotec.systemtrailcamera.util.AppManager
import java.io.Serializable
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareApplyTwoActivity :
    BaseActivity<BaseViewModel, ActivityCameraShareApplyTwoBinding>() {
    private val requestViewModel: RequestCameraShareApplyViewModel by viewModels()
    companion object {
        // Puts the apply record in the "bean" extra as a Serializable and the group numbers in
        // "groupNums"; addGroup reads back these exact keys, so the two must stay in sync.
        fun start(context: Context, bean: CameraShareApplyListResp.Apply, groupNums: Array<String>) {
            val intent = Intent(context, CameraShareApplyTwoActivity::class.java)
            intent.putExtra("bean", bean as Serializable)
            intent.putExtra("groupNums", groupNums)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_apply_two
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
    }

    private fun initTop() {
        getTitleBar()?.setTitleText(R.string.s_agreeapply_title)
    }

    override fun createObserver() {
        super.createObserver()
        // On success it shows a toast, closes CameraShareApplyOneActivity through AppManager and
        // then finishes this screen; on failure it only shows the network message and the screen
        // stays open.
        requestViewModel.mAgreeApplyResult.observe(this, { resultState ->
            parseState(resultState, {
                showToast(R.string.s_agreeapply_success)
                AppManager.getAppManager().finishActivity(CameraShareApplyOneActivity::class.java)
                finish()
            }, {
                showNetworkMsg(it)
            })
        })

    }

    /**
     * If either extra is missing, the method returns silently without sending a request; the
     * switch state becomes the third argument, "1" when checked and an empty string otherwise.
     */
    fun addGroup(view: View) {
        val serializable = intent?.getSerializableExtra("bean") ?: return
        val groupNums = intent?.getStringArrayExtra("groupNums") ?: return
        requestViewModel.agreeApply(
            serializable as CameraShareApplyListResp.Apply,
            groupNums,
            if (mDatabind.btnSwitch.isChecked) "1" else ""
        )
    }
}
