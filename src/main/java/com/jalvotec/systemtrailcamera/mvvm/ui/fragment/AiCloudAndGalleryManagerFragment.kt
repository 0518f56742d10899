/*
 * Hosts a two-page ViewPager2 that switches between an AI cloud page and a gallery page, with a
 * top bar holding an add-album button, a message button and a red notice dot. Pages change only
 * through selectAiCloud and selectGallery, which also move the message icon and show or hide the
 * activity's bottom bar. The share-notification count is requested on every resume and whenever
 * the fragment is shown again, and the observer stores the result in the view model. An app-scoped
 * event can also switch the pager to the gallery page.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalvotec.systemtrailcamera.MyApplication
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudAndGallerManagerBinding
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.AiCloudAndGalleryManagerViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.PictureStateViewModel
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity

class AiCloudAndGalleryManagerFragment :
    BaseFragment<AiCloudAndGalleryManagerViewModel, FragmentAiCloudAndGallerManagerBinding>() {
    /**
     * Set only through setNotice and reapplied in initView and onHiddenChanged, so the red dot
     * survives the view being rebuilt or re-shown.
     */
    private var haveNotice: Boolean = false
    lateinit var aiCloudFragment: AiCloudFragment
    lateinit var galleryFragment: GalleryFragment


    override fun initView(savedInstanceState: Bundle?) {
        // Created before initVp because the adapter hands out these same instances, and other
        // methods call into them directly.
        aiCloudFragment = AiCloudFragment()
        galleryFragment = GalleryFragment()
        initTop()
        initVp()
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
    }

    private fun initTop() {
        (activity as? MainActivity)?.apply {
            titleBar2.isVisible = false
        }
        // 状态栏高度
       (mDatabind.rlTop.layoutParams as LinearLayout.LayoutParams).apply {
           topMargin=BarUtils.getStatusBarHeight()
            mDatabind.rlTop.layoutParams=this
        }
        mDatabind.ivAddGallery.setOnClickListener {
            galleryFragment.showAddAlbumDialog()
        }
        mDatabind.ivMessage.setOnClickListener {
            startActivity<CameraShareNotificationActivity>()
        }

    }

    private fun initVp() {
        // Swiping is off, so the page changes only in code; a limit of 2 keeps both pages alive
        // while the other one is shown.
        mDatabind.vp.isUserInputEnabled = false
        mDatabind.vp.offscreenPageLimit = 2
        mDatabind.vp.adapter =
            object : FragmentStateAdapter(this@AiCloudAndGalleryManagerFragment) {
                override fun getItemCount(): Int = 2
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> aiCloudFragment
                    1 -> galleryFragment
                    else -> aiCloudFragment
                }
            }

    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
        // On becoming visible, the main title bar is hidden again and the count is refreshed.
        if (!isHidden) {
            initTop()
            mViewModel.getShareNotify()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getShareNotify()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mCameraShareNotifyResult.observe(this) { resultState ->
            parseState(resultState, { t ->
                if (t != null) {
                    // A null payload leaves the previous count unchanged, while an error resets it
                    // to 0 and shows a toast.
                    mViewModel.notifyCount.set(t.total)
                }
            }, {
                mViewModel.notifyCount.set(0)
                val errMsg=ErrorMsg.getErrorMsg(it.errCode,it.errorMsg)
                showToast(errMsg)
            })
        }
        MyApplication.getInstance().getAppViewModelProvider()
            .get(PictureStateViewModel::class.java).goGalleryEvent.observe(this) {
            if (it) {
                selectGallery()
            }
        }
    }

    fun selectAiCloud() {
        // Any exception here is swallowed, which can leave only some of the steps below applied.
        try {
            mDatabind.vp.setCurrentItem(0, false)
            mDatabind.ivAddGallery.visibility = View.GONE
            (mDatabind.ivMessage.layoutParams as RelativeLayout.LayoutParams).apply {
                removeRule(RelativeLayout.START_OF)
                addRule(RelativeLayout.ALIGN_PARENT_END)
                mDatabind.ivMessage.layoutParams = this
            }

            // The bottom bar is hidden only while the AI page's operation panel is showing.
            if (aiCloudFragment.mDatabind.flOperation.isVisible){
                (activity as? MainActivity)?.apply {
                    setIsShowBottom(false)
                }
            }

        } catch (e: Exception) {
        }

    }

    fun selectGallery() {
        mDatabind.vp.setCurrentItem(1, false)
        mDatabind.ivAddGallery.visibility = View.VISIBLE
        (mDatabind.ivMessage.layoutParams as RelativeLayout.LayoutParams).apply {
            removeRule(RelativeLayout.ALIGN_PARENT_END)
            // This is the reverse of selectAiCloud: the message icon sits just before the
            // now-visible add button.
            addRule(RelativeLayout.START_OF, R.id.iv_add_gallery)
            mDatabind.ivMessage.layoutParams = this
        }
        (activity as? MainActivity)?.setIsShowBottom(true)
    }

    fun openAiGalleryAlbum(albumName: String) {
        // The gallery page is selected before the album is opened, so it opens on the visible
        // page.
        selectGallery()
        galleryFragment.openAiAlbum(albumName)
    }


    override fun layoutId(): Int = R.layout.fragment_ai_cloud_and_galler_manager

    fun handleBackPressed(): Boolean {
        // Only the AI page is consulted, so back presses on the gallery page are never consumed
        // here.
        if (aiCloudFragment.handleBackPressed()) {
            return true
        }
        return false
    }

    fun setNotice(isShowNotice: Boolean) {
        haveNotice = isShowNotice
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
    }
}
