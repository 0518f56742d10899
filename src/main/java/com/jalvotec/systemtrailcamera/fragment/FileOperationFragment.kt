/*
 * Hosts the bottom action bar for picking cloud pictures and videos, and runs share, download,
 * delete, HD conversion and tagging on whatever the host reports through
 * OperationListener.selectItems. The host must set listener before any limit setter or click runs.
 * Flows run in order from a button in ProxyClick, through permission, network or confirmation
 * dialogs, to requestViewModel calls. The results come back through the observers registered in
 * createObserver. The fields isCanHd, isOwnerCamera and userDeviceImage share
 * refreshOperationUiIfReady, which redraws the buttons and the reminder panel. The view model's
 * currentType selects what onConfirm and onTitle do while in edit mode.
 */
package com.jalvotec.systemtrailcamera.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.PictureInfoActivity
import com.jalvotec.systemtrailcamera.ai.AiTaskConfig
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.customview.CommonDialog
import com.jalvotec.systemtrailcamera.customview.CreateAlbumDialog
import com.jalvotec.systemtrailcamera.customview.CreateTagDialog
import com.jalvotec.systemtrailcamera.customview.HdPhotoFailureDialog
import com.jalvotec.systemtrailcamera.customview.HdPhotoPaySuccessDialog
import com.jalvotec.systemtrailcamera.customview.HdPhotoTipDialog
import com.jalvotec.systemtrailcamera.customview.SelectAlbumDialog
import com.jalvotec.systemtrailcamera.customview.SetTagDialog
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService
import com.jalvotec.systemtrailcamera.databinding.FragmentFileOperationBinding
import com.jalvotec.systemtrailcamera.entity.HxgalleryType
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage
import com.jalvotec.systemtrailcamera.mvvm.app.ext.fullScreenShow
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.HdBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.PlaySuccessResp
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.TagBean
import com.jalvotec.systemtrailcamera.mvvm.data.repository.local.LocalDataManger
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraCloudFileAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestFileOperationViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.FileOperationViewModel
import com.jalvotec.systemtrailcamera.util.MyPreference
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils
import com.jalvotec.systemtrailcamera.util.StringUtils
import com.jalvotec.systemtrailcamera.util.WifiUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState

class FileOperationFragment :
    BaseFragment<FileOperationViewModel, FragmentFileOperationBinding>() {
    /**
     * Scoped to this fragment, so its LiveData results are delivered to the observers registered
     * in createObserver.
     */
    private val requestViewModel: RequestFileOperationViewModel by lazy {
        ViewModelProvider(this)[RequestFileOperationViewModel::class.java]
    }
    /**
     * Must be assigned by the host before the HD limit setters or any ProxyClick handler run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OperationListener
    /**
     * Built on first access from the current context; the lazy value is cached, so a null from an
     * access while detached stays null for the fragment's lifetime.
     */
    private val hdTipDialog: HdPhotoTipDialog? by lazy { context?.let { HdPhotoTipDialog(it) } }
    internal val selectAlbumDialog: SelectAlbumDialog? by lazy {
        context?.let {
            SelectAlbumDialog(
                it
            )
        }
    }
    /**
     * Rebuilt by showAddTagDialog each time it opens.
     */
    lateinit var createTagDialog: CreateTagDialog
    /**
     * Created in ProxyClick.onMark before the tag list is requested; showSetTagDialog,
     * setImageTag, setTagSuccess, showAddTagDialog and onTitle all read it, so they depend on
     * onMark having run first.
     */
    private lateinit var setTagDialog: SetTagDialog
    /**
     * Each of these three setters redraws at once, so the host can set them before or after the
     * view exists.
     */
    var isCanHd = true
        set(value) {
            field = value
            refreshOperationUiIfReady()
        }

    var isOwnerCamera = true
        set(value) {
            field = value
            refreshOperationUiIfReady()
        }

    var userDeviceImage: UserDeviceImage? = null
        set(value) {
            field = value
            refreshOperationUiIfReady()
        }

    /**
     * The setters can fire before onCreateView, so it returns until a view exists, and
     * onViewCreated calls it again to apply any values set earlier.
     */
    private fun refreshOperationUiIfReady() {
        if (view == null) return

        try {
        // The HD button needs both flags; for example isCanHd true with isOwnerCamera false hides
        // HD, label and delete together.
        mDatabind.ivHd.visibility = if (isCanHd && isOwnerCamera) View.VISIBLE else View.GONE
        mDatabind.ivLabel.visibility = if (isOwnerCamera) View.VISIBLE else View.GONE
        mDatabind.ivDelete.visibility = if (isOwnerCamera) View.VISIBLE else View.GONE
        // The reminder panel is only considered when HD is shown; in every other case the shared
        // fallback below hides all four reminder views.
        if (mDatabind.ivHd.visibility == View.VISIBLE) {
            if (userDeviceImage != null && userDeviceImage!!.videoFlag == 3
                || userDeviceImage != null && userDeviceImage!!.videoFlag == 3
            ) {
                mDatabind.llRemind.visibility = View.GONE
                mDatabind.tvClose.visibility = View.GONE
                mDatabind.tvNotRemind.visibility = View.GONE
                mDatabind.ivClose.visibility = View.GONE
                return
            }

            // Worked case: fileType 5, deviceTypeId 10 and notRemind true show llRemind with only
            // ivClose; deviceTypeId 26 hides the whole panel instead.
            if (userDeviceImage != null && userDeviceImage!!.fileType == 5) {
                if (userDeviceImage != null && userDeviceImage!!.deviceTypeId == 26) {
                    mDatabind.llRemind.visibility = View.GONE
                    mDatabind.tvClose.visibility = View.GONE
                    mDatabind.tvNotRemind.visibility = View.GONE
                    mDatabind.ivClose.visibility = View.GONE
                    return
                }

                mDatabind.llRemind.visibility =
                    if (MyPreference.getInstance().notRemind) View.VISIBLE else View.GONE
                mDatabind.tvClose.visibility = View.GONE
                mDatabind.tvNotRemind.visibility = View.GONE
                mDatabind.ivClose.visibility = View.VISIBLE
                return
            }
        }
        mDatabind.llRemind.visibility = View.GONE
        mDatabind.tvClose.visibility = View.GONE
        mDatabind.tvNotRemind.visibility = View.GONE
        mDatabind.ivClose.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_file_operation

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel //通过DataBinding 绑定ViewModel
        mDatabind.click = ProxyClick() //通过DataBinding 设置点击事件代理 ProxyClick
    }

    /**
     * Applies values set before the view existed, then shows the bottom bar for either supported
     * host activity; any other host leaves isBottomEditShow untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            refreshOperationUiIfReady()
            activity?.let {
                if (it is PictureInfoActivity) {
                    it.invokeAppointmentButton()
                    mViewModel!!.isBottomEditShow.set(true)
                }
                if (it is CameraCloudFileActivity) {
                    mViewModel?.isBottomEditShow?.set(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setting either limit pushes both values to the adapter, so paySuccess setting them in turn
     * makes two adapter calls.
     */
    var hdPicSelectLimitCount = 0
        set(value) {
            field = value
            listener.setAdapterHdLimitCount(value, hdVideoSelectLimitCount)
        }
    var hdVideoSelectLimitCount = 0
        set(value) {
            field = value
            listener.setAdapterHdLimitCount(hdPicSelectLimitCount, value)
        }

    /**
     * Fills the freshly built setTagDialog with the user's own tags and then the suggested ones,
     * and wires its confirm and add-tag actions.
     */
    internal fun showSetTagDialog(adviseTaglist: List<TagBean>, myTaglist: List<TagBean>) {
        context ?: return

        for (tagBean in myTaglist) {
            setTagDialog.addMyTagSelect(tagBean)
        }

        for (tagBean in adviseTaglist) {
            setTagDialog.addAdviceSelect(tagBean)
        }

        setTagDialog.onConfirmClick = {
            if (activity is PictureInfoActivity) {
                setImageTag()
            } else {
                val sb = StringBuffer()
                for (bean in setTagDialog.selectPopularTagsList) {
                    sb.append(bean.name).append(",")
                }
                for (bean in setTagDialog.selectMyTagList) {
                    sb.append(bean.name).append(",")
                }
                // Drops the trailing comma, for example names A and B build "A,B," and end as
                // "A,B".
                sb.deleteCharAt(sb.length - 1)
                mViewModel!!.titleText.set(sb.toString())

                if (listener.selectItems.isNotEmpty()) {
                    //有选择照片的设置标签
                    setImageTag()
                }
            }
        }

        setTagDialog.onAddTagClick = SetTagDialogAction(myTaglist, this, requireContext())
        setTagDialog.fullScreenShow()
    }

    /**
     * Returns if detached; after storage permission is granted it shows loading and hands the set
     * to downloadFileCoroutine in a new main-thread scope.
     */
    fun downloadFile(downloadList: Set<UserDeviceImage>) {
        activity ?: return
        RequestPermissionsUtils.requestStoragePermissions(activity) {
            showLoading()
            MainScope().launch {
                downloadFileCoroutine(downloadList)
            }
        }
    }

    /**
     * Same permission and loading sequence as downloadFile, but it also passes this fragment and
     * the captured activity to shareFileCoroutine.
     */
    fun shareFile(downloadList: Set<UserDeviceImage>) {
        val activity = activity ?: return
        RequestPermissionsUtils.requestStoragePermissions(activity) {
            showLoading()
            MainScope().launch {
                shareFileCoroutine(downloadList, this@FileOperationFragment, activity)
            }
        }
    }

    //批量图片 或者 单张图片添加标签
    private fun setImageTag() {
        // Builds two comma-joined id lists, for example tags 3 and 7 with images 11 and 12 give
        // "3,7" and "11,12"; the result arrives through mSetTagResult.
        val tagIds = StringBuilder()
        val imgIds = StringBuilder()
        for (bean in setTagDialog.selectPopularTagsList) {
            tagIds.append(bean.id).append(",")
        }
        for (bean in setTagDialog.selectMyTagList) {
            tagIds.append(bean.id).append(",")
        }
        // Trims only the last comma; popular tag ids come before the user's own tag ids.
        tagIds.delete(tagIds.length - 1, tagIds.length)

        for (bean in listener.selectItems) {
            imgIds.append(bean.id).append(",")
        }

        imgIds.delete(imgIds.length - 1, imgIds.length)
        requestViewModel.setTag(tagIds.toString(), imgIds.toString())
    }

    /**
     * 下载图片需要判断网络和是否选择了保存图片文件夹
     */

    private fun checkGprsDownload(onCheck: () -> Unit) {
        // Does nothing when detached; with no network at all it shows a toast and onCheck never
        // runs.
        activity?.let {

            if (!WifiUtils.isNetworkAvailable(it)) {
                showToast(R.string.public_nosignl)
                return
            }

            // When isNetworkAvailable2 passes, it goes straight to the album check; otherwise it
            // asks once, and accepting stores isDownloadOnGprs so later downloads skip this
            // dialog.
            if (WifiUtils.isNetworkAvailable2(it)) {
                checkDownload2Album(onCheck)
            } else {
                if (!MyPreference.getInstance().isDownloadOnGprs) {
                    val dialog = CommonDialog(it)
                    dialog.creteDialog(R.string.download_img_no_wifi)
                    dialog.setPositiveOnClickListener(R.string.public_ok) { _, _ ->
                        MyPreference.getInstance().isDownloadOnGprs = true
                        checkDownload2Album(onCheck)
                    }
                    // Closing the dialog passes null as the listener, so the download simply does
                    // not start.
                    dialog.setNegativeOnClickListener(R.string.public_close, null)
                    dialog.showTipDialog()
                } else {
                    checkDownload2Album(onCheck)
                }
            }
        }
    }

    /**
     * Without isSaveImg, the first download shows a tip and hands onCheck to
     * CheckDownload2AlbumSaveAction instead of calling it here; later downloads call onCheck
     * directly.
     */
    private fun checkDownload2Album(onCheck: () -> Unit) {
        activity ?: return
        if (!MyPreference.getInstance().isSaveImg) {
            if (MyPreference.getInstance().isFirstDownloadPic) {
                val content = getString(R.string.cameras_picture_album_tip)
                CameraSettingTipDialog.show(
                    requireActivity(),
                    "",
                    content,
                    getString(R.string.public_cancel),
                    getString(R.string.public_ok),
                    CheckDownload2AlbumSaveAction(onCheck)
                )
                // Cleared as soon as the tip is shown, before the user answers, so the tip appears
                // at most once.
                MyPreference.getInstance().isFirstDownloadPic = false
            } else {
                onCheck()
            }
        } else {
            onCheck()
        }
    }

    /**
     * In HD mode (currentType 3) it shows separate picture and video counters against the
     * purchased limits; in other modes it shows a single total.
     */
    fun onSelectChange(set: Set<UserDeviceImage>) {
        context ?: return
        if (mViewModel!!.currentType.get() == 3) {
            //高清图
            var picCount = 0
            var videoCount = 0
            for (userDeviceImage in set) {
                // Only fileType 0 counts as a picture; every other type adds to the video count.
                if (userDeviceImage.fileType == 0) {
                    picCount++
                } else {
                    videoCount++
                }
            }
            // For example 2 pictures with a limit of 5 give "2 / 5" followed by the select label,
            // with "2" passed as the part to highlight.
            val msgPic = StringUtils.highLightString(
                picCount.toString() + " / " + hdPicSelectLimitCount + " " + getString(R.string.cloud_select),
                picCount.toString(),
                ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
            )
            mDatabind.tvPicSelect.text = msgPic

            val msgVideo = StringUtils.highLightString(
                videoCount.toString() + " / " + hdVideoSelectLimitCount + " " + getString(R.string.cloud_select),
                videoCount.toString(),
                ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
            )
            mDatabind.tvVideoSelect.text = msgVideo
        } else {
            val msg = StringUtils.highLightString(
                set.size.toString() + " " + getString(R.string.cloud_select),
                set.size.toString(),
                ContextCompat.getColor(requireContext(), R.color.text_state_color_1)
            )
            mDatabind.tvMsg.text = msg
        }
    }

    /**
     * Refreshes the counter before switching on edit mode so the text matches the current
     * selection, and hides the normal bottom bar.
     */
    fun setSelectEditModel() {
        onSelectChange(listener.selectItems)
        mViewModel!!.isEditModel.set(true)
        mViewModel!!.isBottomEditShow.set(false)
        listener.setAdapterEdit(true)
        // HD mode uses the adapter's HD selection mode, which uses the limits set through
        // setAdapterHdLimitCount; every other type allows unlimited selection.
        if (mViewModel!!.currentType.get() == 3) {
            listener.setAdapterSelectModel(CameraCloudFileAdapter.SELECT_HD_MODE)
        } else {
            listener.setAdapterSelectModel(CameraCloudFileAdapter.SELECT_UN_LIMIT_MODE)
        }
    }

    fun cancelEditModel() {
        mViewModel!!.isEditModel.set(false)
        listener.setAdapterEdit(false)
        mViewModel!!.isBottomEditShow.set(true)
        // Resetting to 0 makes onConfirm and onTitle do nothing until a new action type is set.
        mViewModel!!.currentType.set(0)
    }

    //弹添加标签的dialog
    internal fun showAddTagDialog() {
        val context = this.context ?: return
        createTagDialog = CreateTagDialog(context)
        // Saves the tags currently ticked in the open tag dialog on the view model, then clicks
        // the label button, which runs onMark and builds a new SetTagDialog.
        createTagDialog.setOnCancelListener {
            // 取消新增标签
            val tagBeans: MutableList<TagBean> = ArrayList()
            tagBeans.addAll(setTagDialog.popularTagsFilterAdapter.data.filter { it.isSelect })
            tagBeans.addAll(setTagDialog.myTagsFilterAdapter.data.filter { it.isSelect })
            requestViewModel.selectList = tagBeans
            mDatabind.ivLabel.performClick()
        }
        // Rejects names that are blank after trimming; otherwise it sends the new name together
        // with the ticked tags so both travel in the same addTag request.
        createTagDialog.onConfirmClick = { s: String ->
            if (TextUtils.isEmpty(s.trim())) {
                showToast(R.string.gallery_namenull)
            } else {
                val tagBeans: MutableList<TagBean> = ArrayList()
                tagBeans.addAll(setTagDialog.popularTagsFilterAdapter.data.filter { it.isSelect })
                tagBeans.addAll(setTagDialog.myTagsFilterAdapter.data.filter { it.isSelect })
                requestViewModel.addTag(s, tagBeans)
            }
        }
        createTagDialog.fullScreenShow()
    }

    /**
     * Reloads the album list from local storage every time it opens, optionally preselects the
     * given albums, and downloads the selection on confirm.
     */
    internal fun showSelectAlbumDialog(selectList: List<HxgalleryType>? = null) {
        selectAlbumDialog?.apply {
            setNewData(LocalDataManger.instance.findAllHxGalleryTypeOnMain())
            onCancelClick = SelectAlbumNoOpAction
            onCreateClick = SelectAlbumDialogAction(this, this@FileOperationFragment)
            selectList?.let { setSelect(it) }
            onConfirmClick = {
                activity?.let {
                    // The picture detail screen downloads without checking whether the selection
                    // is empty; other screens need at least one item.
                    if (it is PictureInfoActivity) {
                        downloadFile(listener.selectItems)
                    } else {
                        if (listener.selectItems.isNotEmpty()) {
                            downloadFile(listener.selectItems)
                        }
                    }
                }
            }
            fullScreenShow()
        }
    }


    /**
     * Creates a new album from the typed name and, on success, reopens the album picker with only
     * that album selected.
     */
    internal fun showAddAlbumDialog(list: MutableList<HxgalleryType>) {
        val context = this.context
        context ?: return
        val dialog = CreateAlbumDialog(context)
        dialog.onConfirmClick = setOnConfirmClick@{ s: String ->
            val albumName = s.trim { it <= ' ' }
            // The HD photo album name is reserved even though it is not stored as a user album.
            if (albumName == getString(R.string.file_list_hd_photo)) {
                toastUtil.showToast(R.string.gallery_galleryexits)
                return@setOnConfirmClick
            }
            val albumType = HxgalleryType()
            albumType.setName(albumName)
            //用户ID
            albumType.uid = MyPreference.getInstance().userID
            //是否是默认文件夹
            albumType.isDefaultType = 1
            // Duplicates are checked per user ID, and names reserved by AiTaskConfig are refused
            // as well.
            if (HxgalleryTypeService.getInstance()
                    .isHxgalleryTypeExist(
                        MyPreference.getInstance().userID,
                        albumName
                    ) || AiTaskConfig.isAiTaskAlbumName(albumName)
            ) {
                toastUtil.showToast(R.string.gallery_galleryexits)
            } else {
                HxgalleryTypeService.getInstance().insert(albumType)
                // The caller's list is replaced with just the new album, so showSelectAlbumDialog
                // preselects only it.
                list.clear()
                list.add(albumType)
                showSelectAlbumDialog(list)
                KeyboardUtils.hideSoftInput(requireActivity())
                dialog.dismiss()
            }
        }
        // Cancelling goes back through the download button, which checks the selection and network
        // again.
        dialog.setOnCancelListener { mDatabind.ivDownload.performClick() }
        dialog.fullScreenShow()
        // The 100 ms delay lets the dialog finish showing before the text field takes focus and
        // the soft keyboard is requested.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val et = dialog.dataBinding.et
            et?.isFocusable = true
            et?.isFocusableInTouchMode = true
            et?.requestFocus()
            val inputManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(et, 0)
        }, 100)
    }

    /**
     * Stores the new HD balances before the context check, so the adapter limits update even if
     * the fragment is detached and no dialog can be shown.
     */
    private fun paySuccess(playSuccessResp: PlaySuccessResp) {
        dismissLoading()
        hdPicSelectLimitCount = playSuccessResp.hdBalance
        hdVideoSelectLimitCount = playSuccessResp.hdVideo
        context ?: return
        val dialog = HdPhotoPaySuccessDialog(
            requireContext(),
            playSuccessResp.hdBalance.toString(),
            playSuccessResp.hdVideo.toString()
        )
        // Confirming starts the HD conversion on the picture detail screen; elsewhere it enters
        // edit mode, which is HD selection when currentType is 3.
        dialog.onConfirmClick = {
            //进入高清购买的状态
            activity?.let {
                if (it is PictureInfoActivity) {
                    hdFile()
                } else {
                    if (!mViewModel!!.isEditModel.get()) {
                        setSelectEditModel()
                    }
                }
            }
        }
        dialog.fullScreenShow()
    }

    /**
     * An empty message closes the loading indicator without showing any dialog.
     */
    private fun payFailure(msg: String) {
        dismissLoading()
        if (!TextUtils.isEmpty(msg)) {
            context?.let {
                val hdPhotoFailureDialog = HdPhotoFailureDialog(requireContext(), msg)
                hdPhotoFailureDialog.fullScreenShow()
            }
        }
    }

    /**
     * Each request result is parsed into a success handler and an error handler, with this
     * fragment as the lifecycle owner, so updates stop when it is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        requestViewModel.mHdResult.observe(this) { resultState ->
            parseState(resultState, CreateObserverHdBean(this), CreateObserverHdError(this))
        }

        requestViewModel.mTagResult.observe(this) {
            parseState(it, CreateObserverTags(this), CreateObserverTagsError(this))
        }

        requestViewModel.mAddTagResult.observe(this) {
            parseState(it, CreateObserverTagDone(this), CreateObserverTagDoneError(this))
        }

        requestViewModel.mSetTagResult.observe(this) {
            parseState(it, CreateObserverTagSuccess(this), CreateObserverTagSuccessError(this))
        }
    }

    /**
     * Called after a successful setTag; it copies the dialog's selected tags into the selected
     * images so the list shows them without reloading.
     */
    internal fun setTagSuccess() {
        showToast(R.string.public_success)
        val list: MutableList<UserDeviceImage.ImgTag> = ArrayList()
        for (bean in setTagDialog.selectMyTagList) {
            val imgTag = UserDeviceImage.ImgTag()
            imgTag.tagName = bean.tagName
            imgTag.id = bean.id.toString()
            list.add(imgTag)
        }

        for (bean in setTagDialog.selectPopularTagsList) {
            val imgTag = UserDeviceImage.ImgTag()
            imgTag.tagName = bean.tagName
            imgTag.id = bean.id.toString()
            list.add(imgTag)
        }

        for (userDeviceImage in listener.selectItems) {
            //合并去重
            val tags: MutableSet<UserDeviceImage.ImgTag> = LinkedHashSet()
            tags.addAll(userDeviceImage.imgTags)
            tags.addAll(list)
            userDeviceImage.imgTags = ArrayList(tags)
        }
        activity?.let {
            if (it is PictureInfoActivity) {
                it.setMarkSuccess(list)
            }
        }
        // Clears both selections so the next tag dialog starts empty.
        setTagDialog.selectMyTagList = ArrayList()
        setTagDialog.selectPopularTagsList = ArrayList()
    }

    /**
     * Asks for confirmation; only Yes passes a mutable copy of the current selection to the host's
     * hdFile.
     */
    private fun hdFile() {
        val dialog = CommonDialog(context)
        dialog.creteDialog(getString(R.string.public_confirm) + "?")
        dialog.setNegativeOnClickListener(R.string.public_cancel, null)
        dialog.setPositiveOnClickListener(R.string.public_yes) { dialog, which ->
            listener.hdFile(listener.selectItems.toMutableList())
        }
        dialog.showTipDialog()
    }

    /**
     * On the picture detail screen the count shown is always 1; elsewhere the "xxx" placeholder
     * becomes the selection size, for example 4.
     */
    private fun showDeleteDialog() {
        context ?: return
        val sb: String

        if (context is PictureInfoActivity) {
            sb = getString(R.string.prompt_delete_image_content).replace("xxx", "1")
        } else {
            sb = getString(R.string.prompt_delete_image_content).replace(
                "xxx",
                listener.selectItems.size.toString()
            )
        }

        CameraSettingTipDialog.show(
            requireActivity(),
            getString(R.string.prompt_delete_image_title),
            sb, getString(R.string.public_cancel), getString(R.string.public_ok)
        ) {
            listener.deleteFile()
        }
    }

    /**
     * Implemented by the host screen, which owns the selection set and the list adapter this
     * fragment drives.
     */
    interface OperationListener {
        fun deleteFile()
        fun hdFile(hdList: MutableList<UserDeviceImage>)
        val selectItems: Set<UserDeviceImage>
        fun setAdapterEdit(isEdit: Boolean)
        fun setAdapterSelectModel(model: Int)
        fun setAdapterHdLimitCount(picCount: Int, videoCount: Int)
    }

    /**
     * Set as the binding's click handler in initView; the layout calls these methods directly.
     */
    inner class ProxyClick {
        /**
         * Sharing from the picture detail screen skips the empty check; on other screens an empty
         * selection only shows a toast.
         */
        fun onShare(v: View) {
            activity?.let {
                if (it is PictureInfoActivity) {
                    shareFile(listener.selectItems)
                } else {
                    if (listener.selectItems.isNotEmpty()) {
                        shareFile(listener.selectItems)
                    } else {
                        showToast(R.string.cloud_no_selected_tips)
                    }
                }
            }
        }

        fun onDownload(v: View) {
            if (listener.selectItems.isNotEmpty()) {
                // The network and album checks run first, and only then is ProxyClickOnDownload
                // called.
                checkGprsDownload(ProxyClickOnDownload(this@FileOperationFragment))
            } else {
                showToast(R.string.cloud_no_selected_tips)
            }
        }

        fun onDelete(v: View) {
            activity?.let {
                if (it is PictureInfoActivity) {
                    showDeleteDialog()
                } else {
                    if (listener.selectItems.isNotEmpty()) {
                        showDeleteDialog()
                    } else {
                        showToast(R.string.cloud_no_selected_tips)
                    }
                }
            }
        }

        /**
         * Only requests HD info; the reply arrives through mHdResult and is handled there.
         */
        fun onHd(v: View) {
            if (listener.selectItems.isEmpty()) {
                showToast(R.string.cloud_no_selected_tips)
            } else {
                //获取高清图信息
                requestViewModel.getHdInfo()
            }
        }

        /**
         * A new SetTagDialog is built before the tag request, so the list that arrives fills an
         * empty dialog.
         */
        fun onMark(v: View) {
            // 展示标签弹窗
            if (listener.selectItems.isNotEmpty()) {
                context?.let { setTagDialog = SetTagDialog(it) }
                //请求标签
                requestViewModel.getTagList("${MyPreference.getInstance().userID}")
            } else {
                showToast(R.string.cloud_no_selected_tips)
            }
        }

        fun onCancel(v: View) {
            cancelEditModel()
        }

        /**
         * Reopens the existing tag dialog (type 2) or album dialog (type 4); other types do
         * nothing.
         */
        fun onTitle(v: View) {
            when (mViewModel!!.currentType.get()) {
                2 -> setTagDialog.fullScreenShow()
                4 -> selectAlbumDialog?.fullScreenShow()
            }
        }

        /**
         * Each type acts on the current selection, and an empty selection leaves edit mode instead
         * of showing a toast.
         */
        fun onConfirm(v: View) {
            when (mViewModel!!.currentType.get()) {
                1 -> {
                    //分享
                    if (listener.selectItems.isNotEmpty()) {
                        shareFile(listener.selectItems)
                    } else {
                        cancelEditModel()
                    }
                }
                2 -> {
                    //设置标签
                    if (listener.selectItems.isNotEmpty()) {
                        setImageTag()
                    } else {
                        cancelEditModel()
                    }
                }
                3 -> {
                    if (listener.selectItems.isNotEmpty()) {
                        hdFile()
                    } else {
                        cancelEditModel()
                    }
                }
                4 -> {
                    //收藏，下载
                    if (listener.selectItems.isNotEmpty()) {
                        downloadFile(listener.selectItems)
                    } else {
                        cancelEditModel()
                    }
                }
                5 -> {//删除文件
                    if (listener.selectItems.isNotEmpty()) {
                        showDeleteDialog()
                    } else {
                        cancelEditModel()
                    }
                }
            }
        }

        /**
         * Expands the reminder into the close and don't-remind choices and hides the small close
         * icon.
         */
        fun closeTips(v: View) {
            mDatabind.tvClose.visibility = View.VISIBLE
            mDatabind.tvNotRemind.visibility = View.VISIBLE
            mDatabind.ivClose.visibility = View.GONE
        }

        /**
         * Hides the reminder only for now; the next refreshOperationUiIfReady can show it again.
         */
        fun closeTipsDialog(v: View) {
            mDatabind.llRemind.visibility = View.GONE
            mDatabind.tvNotRemind.visibility = View.GONE
            mDatabind.tvClose.visibility = View.GONE
            mDatabind.ivClose.visibility = View.VISIBLE
        }

        /**
         * Saves the choice through setNotRemind; refreshOperationUiIfReady reads notRemind when it
         * decides whether to show llRemind.
         */
        fun closeNotRemind(v: View) {
            mDatabind.llRemind.visibility = View.GONE
            MyPreference.getInstance().setNotRemind()
        }
    }

    /**
     * A null hdBean keeps the dialog's previous bean. Cancelling converts straight away on the
     * picture detail screen, but elsewhere enters edit mode only when a bean was given.
     */
    fun showHdTipDialog(hdBean: HdBean?) {
        hdBean?.let { hdTipDialog.apply { this?.hdBean = it } }
        hdTipDialog?.onBuyClick = ShowHdTipDialogAction
        hdTipDialog?.onCancelClick = {
            activity?.let {
                if (it is PictureInfoActivity) {
                    hdFile()
                } else {
                    hdBean?.let {
                        setSelectEditModel()
                    }
                }
            }
        }
        hdTipDialog?.fullScreenShow()
    }
}
