/*
 * Shows FAQ help videos for the ways of inviting someone or joining a shared camera. Each click
 * handler asks the view model for the FAQ video list with a fixed topic key. The result observer
 * picks the first entry whose title equals the view model's title and opens MediaPagerActivity on
 * that entry's infoUrl. If the result is null or nothing matches, no screen opens.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.lib_photoviewpager.bean.ImageUrl
import com.jalvotec.lib_photoviewpager.ui.MediaPagerActivity
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareFaqBinding
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareFaqModel
import com.jalvotec.systemtrailcamera.util.MobclickAgentUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareFaqActivity : BaseActivity<BaseViewModel, ActivityCameraShareFaqBinding>() {

    val requestViewModel: RequestCameraShareFaqModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_camera_share_faq
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding gets this handler object, which routes taps to the four methods below.
        mDatabind.setClick(ProxyClick())
        getTitleBar()?.run {
            setTitleText(R.string.s_faq_title)
        }
        MobclickAgentUtils.singClick("CameraShareFaq")
    }

    inner class ProxyClick {
        fun inviteCode() {
            requestViewModel.getFaqVedioList("Scan_QR_Code_Invite")
            arrayListOf<ImageUrl>()
        }

        fun inviteEmail() {
            requestViewModel.getFaqVedioList("Accept_the_Email_invitation")
            arrayListOf<ImageUrl>()
        }

        fun addCode() {
            requestViewModel.getFaqVedioList("Scan_QR_Code_Join")
        }

        fun addEmail() {
            requestViewModel.getFaqVedioList("Accept_the_invitation")
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mFaqVideoResult.observe(this) {
            parseState(it, { result ->
                if (result != null) {
                    run {
                        // If several entries share the title, only the first one is shown.
                        result.firstOrNull { x ->
                            x.title == requestViewModel.title
                        }?.let {
                            val media = arrayListOf<ImageUrl>(
                                ImageUrl("1", true, it.infoUrl),
                            )
                            val intent = Intent(this, MediaPagerActivity::class.java)
                            // The media list is handed over through MediaPagerActivity's static
                            // addAllImage, not through intent extras, so it must be set before
                            // startActivity.
                            MediaPagerActivity.addAllImage(media)
                            // Position 0 selects the only item in the list.
                            intent.putExtra("current_position", 0)
                            startActivity(intent)
                        }
                    }
                }
            }, {
                // On a failed request a network message is shown and no screen opens.
                showNetworkMsg(it)
            })
        }
    }
}
