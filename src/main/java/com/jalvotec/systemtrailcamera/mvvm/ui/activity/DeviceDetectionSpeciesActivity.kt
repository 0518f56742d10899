/*
 * Lets the user choose whether a device uploads on all motion or only for chosen species, and
 * saves that choice to the device. The device id and the current comma-separated species keys come
 * from the intent, and the starting mode follows from whether those keys are blank. The view model
 * then loads the species list for the current device model, which trims the selection to names it
 * actually contains and fills the preview grid. The selection is edited in ManageSpeciesActivity
 * through the result launcher, and saving posts the config through DeviceHttpService, whose reply
 * arrives in getbackresult and is handed back to the caller.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityDeviceDetectionSpeciesBinding
import com.jalvotec.systemtrailcamera.entity.AnimaBean
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.http.DeviceHttpService
import com.jalvotec.systemtrailcamera.http.HttpCallBack
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SpeciesPreviewAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDetectionSpeciesViewModel
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.MyPreference
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.getTitleBar
import me.hgj.jetpackmvvm.ext.parseState
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements HttpCallBack so that DeviceHttpService, built with this activity as its callback,
 * reports request results to getbackresult.
 */
class DeviceDetectionSpeciesActivity :
    BaseActivity<RequestDetectionSpeciesViewModel, ActivityDeviceDetectionSpeciesBinding>(),
    HttpCallBack {

    companion object {
        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_SELECTED_SPECIES = "selectedSpecies"
        const val RESULT_SELECTED_SPECIES = "resultSelectedSpecies"
        /**
         * The mode strings stay inside this screen; the device only ever receives a species
         * string, blank for all motion.
         */
        private const val MODE_ALL_MOTION = "all_motion"
        private const val MODE_SMART_CAPTURE = "smart_capture"
        private const val COLUMN_COUNT = 5
    }

    private var mDeviceId = -1
    private lateinit var deviceHttpService: DeviceHttpService
    private lateinit var commonLoaddingDialog: CommonLoaddingDialog

    /**
     * The mInit pair holds the last saved state and the mCurrent pair holds the unsaved edit; the
     * keys are comma-separated settingName values.
     */
    private var mInitUploadMode = MODE_ALL_MOTION
    private var mCurrentUploadMode = MODE_ALL_MOTION
    private var mInitSelectedKeys = ""
    private var mCurrentSelectedKeys = ""
    private var speciesList: List<AnimaBean> = emptyList()

    /**
     * Tapping the preview grid opens the same manage screen as llManage.
     */
    private val speciesPreviewAdapter = SpeciesPreviewAdapter {
        openManageSpecies()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity starts; a result other than RESULT_OK leaves the selection untouched.
     */
    private val manageSpeciesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The mode is not changed here, and a result without the extra clears the selection.
            mCurrentSelectedKeys = result.data?.getStringExtra(RESULT_SELECTED_SPECIES) ?: ""
            updatePreview()
            updateConfirmButton()
        }
    }

    override fun layoutId(): Int = R.layout.activity_device_detection_species

    override fun initView(savedInstanceState: Bundle?) {
        mDeviceId = intent.getIntExtra(EXTRA_DEVICE_ID, 0)
        mInitSelectedKeys = intent.getStringExtra(EXTRA_SELECTED_SPECIES) ?: ""
        // For example, "" starts in all_motion and "deer,fox" starts in smart_capture.
        mInitUploadMode = if (mInitSelectedKeys.isBlank()) {
            MODE_ALL_MOTION
        } else {
            MODE_SMART_CAPTURE
        }
        mCurrentUploadMode = mInitUploadMode
        mCurrentSelectedKeys = mInitSelectedKeys

        deviceHttpService = DeviceHttpService(this, this)
        commonLoaddingDialog = CommonLoaddingDialog(this)
        getTitleBar(this)?.setTitleText(getString(R.string.ai_smart_detection_species))

        mDatabind.rvSpeciesPreview.adapter = speciesPreviewAdapter
        mDatabind.rvSpeciesPreview.layoutManager = GridLayoutManager(this, COLUMN_COUNT)

        setupModeSelection()
        applyModeUI(mCurrentUploadMode)
        // At this point speciesList is still empty, so the count reads 0 of 0 until the board list
        // request returns.
        updatePreview()
        requestBoardAnimalList()

        mDatabind.btnConfirm.setOnClickListener { saveSettings() }
        mDatabind.llManage.setOnClickListener { openManageSpecies() }
    }

    override fun createObserver() {
        // On failure the list and current selection are cleared, so saving in smart capture is
        // then blocked by the blank check in saveSettings.
        mViewModel.mBoardAnimalListResult.observe(this) { resultState ->
            parseState(resultState, {
                handleBoardAnimalList(it)
            }, {
                speciesList = emptyList()
                mCurrentSelectedKeys = ""
                if (mCurrentUploadMode == MODE_SMART_CAPTURE) {
                    mInitSelectedKeys = ""
                }
                updatePreview()
                val errMsg = ErrorMsg.getErrorMsg(it.errCode, it.errorMsg)
                if (errMsg.isNotEmpty()) {
                    showToast(errMsg)
                } else {
                    // Falls back to a timeout message when ErrorMsg maps the error to an empty
                    // string.
                    showToast(getString(R.string.public_requesttimeout))
                }
            })
        }
    }

    private fun setupModeSelection() {
        mDatabind.llAllMotion.setOnClickListener { selectMode(MODE_ALL_MOTION) }
        mDatabind.llSmartCapture.setOnClickListener { selectMode(MODE_SMART_CAPTURE) }
    }

    private fun selectMode(mode: String) {
        // Re-tapping the active card does nothing, and switching modes keeps mCurrentSelectedKeys,
        // so switching back restores the earlier picks.
        if (mCurrentUploadMode == mode) return
        mCurrentUploadMode = mode
        applyModeUI(mode)
        updateConfirmButton()
    }

    private fun applyModeUI(mode: String) {
        val isSmartCapture = mode == MODE_SMART_CAPTURE
        mDatabind.rbAllMotion.isChecked = !isSmartCapture
        mDatabind.rbSmartCapture.isChecked = isSmartCapture
        mDatabind.llAllMotion.setBackgroundResource(
            if (!isSmartCapture) R.drawable.bg_species_mode_card_selected else R.drawable.bg_species_mode_card
        )
        mDatabind.llSmartCapture.setBackgroundResource(
            if (isSmartCapture) R.drawable.bg_species_mode_card_selected else R.drawable.bg_species_mode_card
        )
        // The species preview section is shown only in smart capture.
        mDatabind.llSpeciesPreview.isVisible = isSmartCapture
    }

    private fun updatePreview() {
        val selectedSet = parseSelectedSettingNames(mCurrentSelectedKeys)
        // Keys with no matching item in speciesList are not counted; with keys "deer,bear" and a
        // list of deer and fox, the text shows 1 of 2.
        val selectedItems = speciesList.filter { selectedSet.contains(it.settingName.orEmpty()) }
        val total = speciesList.size
        mDatabind.tvSelectedCount.text = buildSelectedCountText(selectedItems.size, total)

        val isEmpty = selectedItems.isEmpty()
        mDatabind.rvSpeciesPreview.isGone = isEmpty
        mDatabind.llEmptyState.isVisible = isEmpty
        speciesPreviewAdapter.updateData(selectedItems)
    }

    /**
     * Styles the first selectedText.length characters of the formatted string, for example 2
     * characters for a count of 12, so the highlight falls on the count only when the format
     * string begins with it.
     */
    private fun buildSelectedCountText(selectedCount: Int, totalCount: Int): SpannableStringBuilder {
        val selectedText = selectedCount.toString()
        val fullText = getString(R.string.species_selected_count, selectedCount, totalCount)
        return SpannableStringBuilder(fullText).apply {
            val end = selectedText.length
            // The true flag makes the size 18 density-independent pixels.
            setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@DeviceDetectionSpeciesActivity, R.color.text_color_1)),
                0,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun openManageSpecies() {
        // Passes both the loaded list and the current keys; the edited keys come back through
        // manageSpeciesLauncher.
        val intent = Intent(this, ManageSpeciesActivity::class.java).apply {
            putExtra("speciesList", ArrayList(speciesList))
            putExtra(EXTRA_SELECTED_SPECIES, mCurrentSelectedKeys)
        }
        manageSpeciesLauncher.launch(intent)
    }

    private fun saveSettings() {
        // Smart capture with nothing selected is refused before any request is sent.
        if (mCurrentUploadMode == MODE_SMART_CAPTURE && mCurrentSelectedKeys.isBlank()) {
            showToast(getString(R.string.ai_zone_not_selected))
            return
        }
        // All motion is saved as an empty species string, which is what initView maps back to
        // all_motion the next time this screen opens.
        val uploadSpecies = if (mCurrentUploadMode == MODE_ALL_MOTION) "" else mCurrentSelectedKeys
        Timber.d("saveSettings devId=$mDeviceId, mode=$mCurrentUploadMode, species=$uploadSpecies")
        // The loading dialog is hidden in getbackresult once the setDeviceConfig reply arrives.
        commonLoaddingDialog.showDailog()
        deviceHttpService.setDeviceConfig(
            mDeviceId,
            "detectSpecies",
            uploadSpecies,
            "other"
        )
    }

    private fun requestBoardAnimalList() {
        val userId = MyPreference.getInstance().getUserID().toString()
        // The model id is read from the shared current-camera singleton rather than from the
        // intent.
        val deviceModelId = CameraManageCurrentCameraMsg.getInstance().deviceModelId
        mViewModel.getBoardAnimalList(userId, deviceModelId)
    }

    private fun handleBoardAnimalList(result: List<AnimaBean>?) {
        val currentSelected = parseSelectedSettingNames(mCurrentSelectedKeys)
        // Entries with a null or blank settingName are dropped, and each remaining item has
        // isSelected set from the current keys before the list is stored.
        speciesList = (result ?: emptyList())
            .filter { !it.settingName.isNullOrBlank() }
            .onEach { item ->
                item.isSelected = currentSelected.contains(item.settingName.orEmpty())
            }
        syncSelectedKeysWithSpeciesList()
        updatePreview()
        updateConfirmButton()
    }

    private fun syncSelectedKeysWithSpeciesList() {
        // Rebuilds the keys in speciesList order from only the known names; for example,
        // "bear,deer" against a list of deer and fox becomes "deer".
        mCurrentSelectedKeys = speciesList
            .filter { parseSelectedSettingNames(mCurrentSelectedKeys).contains(it.settingName.orEmpty()) }
            .joinToString(",") { it.settingName.orEmpty() }
        // In all motion the saved keys are cleared; otherwise they are trimmed to known names the
        // same way.
        if (mCurrentUploadMode == MODE_ALL_MOTION) {
            mInitSelectedKeys = ""
        } else {
            mInitSelectedKeys = speciesList
                .filter { parseSelectedSettingNames(mInitSelectedKeys).contains(it.settingName.orEmpty()) }
                .joinToString(",") { it.settingName.orEmpty() }
        }
    }

    /**
     * Splits on commas, trims each part and drops empty parts, so " deer, ,fox " gives {deer,
     * fox}, while null or blank input gives an empty set.
     */
    private fun parseSelectedSettingNames(value: String?): Set<String> {
        return value?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet()
            ?: emptySet()
    }

    override fun getbackresult(resultCode: Int, result: String?, requestMethod: String?) {
        // Replies for other endpoints are ignored, and they leave the dialog showing.
        if ("DeviceConsumer/device/setDeviceConfig" != requestMethod) return
        commonLoaddingDialog.hideDailog()
        // A resultCode of 0 means a reply arrived; success of the save itself is read from the
        // "statu" field of the body.
        if (resultCode == 0) {
            try {
                val jsonObject = JSONObject(result ?: "")
                if ("0" == jsonObject.getString("statu")) {
                    mInitUploadMode = mCurrentUploadMode
                    // Makes the saved state the new baseline, with the keys kept only for smart
                    // capture.
                    mInitSelectedKeys = if (mInitUploadMode == MODE_ALL_MOTION) "" else mCurrentSelectedKeys
                    mCurrentSelectedKeys = mInitSelectedKeys
                    val output = Intent().apply {
                        putExtra(RESULT_SELECTED_SPECIES, mInitSelectedKeys)
                    }
                    // The caller receives RESULT_SELECTED_SPECIES, which is an empty string when
                    // all motion was saved.
                    setResult(RESULT_OK, output)
                    showToast(getString(R.string.cameras_cameraset_setsuccess))
                    finish()
                } else {
                    val errMsg = ErrorMsg.getErrorMsg(
                        jsonObject.getInt("errCode"),
                        jsonObject.getString("msg")
                    )
                    if (!errMsg.isNullOrEmpty()) {
                        showToast(errMsg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any nonzero resultCode is reported to the user as a request timeout.
            showToast(getString(R.string.public_requesttimeout))
        }
    }

    private fun updateConfirmButton() {
    }
}
