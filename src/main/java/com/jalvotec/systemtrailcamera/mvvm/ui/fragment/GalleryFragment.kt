/*
 * Shows the user's gallery albums in a two-column grid and opens the tapped album in the matching
 * photo screen. Albums are reloaded through RequestGalleryViewModel when the fragment resumes,
 * when it is shown again, on pull-to-refresh and when the refresh icon is tapped. The single
 * result observer fills the adapter, ends the refresh header and the spinning icon, and then opens
 * any album that openAiAlbum queued. The refresh listener and the observer both read
 * rotationAnimator, so initRotationAnimator must run in initView before either callback can fire.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.GalleryHomePictureActivity
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig
import com.jalvotec.systemtrailcamera.customview.CommonDialog
import com.jalvotec.systemtrailcamera.customview.CreateAlbumDialog
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudAndGallerManagerBinding
import com.jalvotec.systemtrailcamera.databinding.FragmentGalleryBinding
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.HdPhotoActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.GalleryAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestGalleryViewModel
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import java.text.SimpleDateFormat
import java.util.Date

class GalleryFragment : BaseFragment<BaseViewModel, FragmentGalleryBinding>() {
    /**
     * Assigned only in initRotationAnimator. The refresh listener is registered before that call,
     * but it only runs later, after initView has finished.
     */
    private lateinit var rotationAnimator: ValueAnimator

    //get a new viewmodel request RequestGalleryViewModel
    private val requestViewModel: RequestGalleryViewModel by viewModels()

    override fun layoutId() = R.layout.fragment_gallery
    private val mAdapter by lazy { GalleryAdapter() }
    /**
     * Set by openAiAlbum and cleared by the next gallery result, so a queued album opens at most
     * once. It is cleared even when no album in the new list has that name.
     */
    private var pendingOpenAlbumName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        initTop()
        initRecycleView()
        mDatabind.smartRefreshLayout.setOnRefreshListener {
            //重新设置最后更新的时间
            mDatabind.chHeader.setLastUpdateText(
                getString(R.string.last_refresh_time) + " " +
                        TimeUtils.date2String(Date(), SimpleDateFormat("HH:mm"))
            )

            // Tapping the icon starts the animator and then calls autoRefresh, which runs this
            // listener too. This guard stops that second start.
            if (!rotationAnimator.isRunning) rotationAnimator.start()
            //请求分类数据
            requestViewModel.getGallery()
        }

        initRotationAnimator()

        mDatabind.ivRefresh.setOnClickListener {
            if (!rotationAnimator.isRunning) rotationAnimator.start()
            // autoRefresh shows the header and fires the refresh listener above, which sends the
            // request. The observer stops the spin when data returns.
            mDatabind.smartRefreshLayout.autoRefresh()
        }

    }

    // called when fragment resumed
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads and rebinds the AI tab only when the fragment becomes visible. The hide
        // transition does nothing here.
        if (!isHidden) {
            //界面重新显示时触发
            requestData()
            initTop()
        }

    }

    fun requestData() {
        //请求分类数据
        requestViewModel.getGallery()
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mGalleryResult.observe(this) {
            // Runs on every result, so each refresh path (pull, icon, resume, unhide) ends its
            // header and animation here.
            mDatabind.smartRefreshLayout.finishRefresh()
            //结束刷新动画
            if (rotationAnimator.isRunning) rotationAnimator.cancel()
            //为recyclerview设置数据
            mAdapter.setNewInstance(it)
            // This runs after setNewInstance, so the search in openAlbumIfPossible sees the
            // freshly loaded list rather than the old one.
            pendingOpenAlbumName?.let { albumName ->
                openAlbumIfPossible(albumName)
                pendingOpenAlbumName = null
            }
        }
    }

    private fun initRecycleView() {
        mDatabind.rv.init( GridLayoutManager(context, 2),mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val target = mAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            openAlbum(target)
        }

    }

    private fun openAlbum(target: HxgalleryType) {
        // The two ids -10086 and -10002 go to HdPhotoActivity, passing false and true
        // respectively. Every other album opens GalleryHomePictureActivity.
        if (target.id == -10086) {
            context?.let { HdPhotoActivity.start(it, false, target.name) }
        } else if (target.id == -10002) {
            context?.let { HdPhotoActivity.start(it, true, target.name) }
        } else {
            // For this one album name, the type id is looked up in the database for the current
            // user. Every other album resolves its id from its name and id through AiTaskConfig.
            // The lookup uses name, while the title extra uses albumName.
            var i = if ("Full-Color Night Photos" == target.name) {
                HxgalleryTypeService.getInstance()
                    .findTypeIdByName(MyPreference.getInstance().userID, target.name)
            } else {
                AiTaskConfig.resolveAlbumTypeId(target.name, target.id)
            }
            var intent = Intent(activity, GalleryHomePictureActivity::class.java)
            intent.putExtra("id", i)
            intent.putExtra("title", target.albumName)
            startActivity(intent)
        }
    }

    private fun openAlbumIfPossible(albumName: String) {
        // Opens the first album whose name matches and returns silently when none does.
        val target = mAdapter.data.find { it.name == albumName } ?: return
        openAlbum(target)
    }

    fun openAiAlbum(albumName: String) {
        // Opening is deferred to the observer, so the album is looked up in the list that this
        // request returns.
        pendingOpenAlbumName = albumName
        requestData()
    }

    private fun initTop() {
        // Only when the parent is an AiCloudAndGalleryManagerFragment, tapping AI switches it to
        // the AI cloud view. It also hides the add-album icon and pins the message icon to the
        // parent's end edge. Any other parent gets no effect.
        mDatabind.tvAi.setOnClickListener {
            var fragment = this.parentFragment
            if (fragment != null){
                if (fragment is AiCloudAndGalleryManagerFragment){
                    fragment.selectAiCloud()
                    fragment.mDatabind.ivAddGallery.visibility = View.GONE

                    val layoutParams = fragment.mDatabind.ivMessage.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    fragment.mDatabind.ivMessage.layoutParams = layoutParams
                }
            }
        }
    }

    fun showAddAlbumDialog() {
        context?.let {
            var createAlbumDialog = CreateAlbumDialog(it)
            // The input is trimmed first. A name equal to the HD photo label gets a dialog. A name
            // that already exists for this user, or that matches an AI task album, gets a toast.
            // In these cases the create dialog stays open for another try.
            createAlbumDialog.onConfirmClick = setOnConfirmClick@{ inputValue ->
                var albumName = inputValue.trim()
                if (albumName == getString(R.string.file_list_hd_photo)) {
                    var commonDialog = CommonDialog(it)
                    commonDialog.creteDialog(R.string.gallery_galleryexits)
                    commonDialog.setPositiveOnClickListener(R.string.public_ok) { _, _ ->

                    }
                    commonDialog.showTipDialog()
                    return@setOnConfirmClick
                }
                // The entity is built before the checks, but it is inserted only in the final
                // branch.
                var hxgalleryType = HxgalleryType()

                hxgalleryType.setName(albumName)
                hxgalleryType.uid = MyPreference.getInstance().userID
                hxgalleryType.isDefaultType = 1
                if (HxgalleryTypeService.getInstance().isHxgalleryTypeExist(MyPreference.getInstance().userID,albumName)){
                    toastUtil.showToast(R.string.gallery_galleryexits)
                } else if (AiTaskConfig.isAiTaskAlbumName(albumName)) {
                    toastUtil.showToast(R.string.gallery_galleryexits)
                } else {
                    // After inserting, the keyboard is hidden and the dialog dismissed, then the
                    // list is reloaded so the new album appears.
                    HxgalleryTypeService.getInstance().insert(hxgalleryType)
                    KeyboardUtils.hideSoftInput(requireActivity())
                    createAlbumDialog.dismiss()
                    requestData()
                }
            }

                createAlbumDialog.fullScreenShow()
                // Focus and the soft keyboard are requested 100 ms after the dialog is shown. The
                // EditText is made focusable in touch mode first, so requestFocus can take effect.
                Handler(Looper.getMainLooper()).postDelayed({
                    val et = createAlbumDialog.dataBinding.et
                    et.isFocusable = true
                    et.isFocusableInTouchMode = true
                    et.requestFocus()
                    val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(et, 0)
                }, 100)
            }
        }

        private fun initRotationAnimator() {
            // Turns the icon from 0 to 360 degrees each 1000 ms at constant speed and repeats
            // until the observer cancels it. Cancel leaves the icon at whatever angle it had
            // reached.
            rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 1000 // 动画执行时间
                interpolator = LinearInterpolator() // 匀速旋转
                repeatCount = ValueAnimator.INFINITE // 无限重复
                addUpdateListener { animation ->
                    mDatabind.ivRefresh.rotation = animation.animatedValue as Float
                }
            }

        }

    }
