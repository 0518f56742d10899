/*
 * Shows the current camera's data plans in a list and lets the user activate a queued plan or go
 * buy one. On every resume it asks the request view model for the plans of the device held by
 * CameraManageCurrentCameraMsg. The result observer merges the plans into one list for
 * MyPlanAdapter and toggles the no-plan view. Confirming the take-effect dialog calls
 * activeQueuePlan, and a successful result triggers a fresh query so the list shows the new state.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog
import com.jalvotec.systemtrailcamera.databinding.FragmentMyPlanBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.DevicePlanVO
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NewDataPlanActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.MyPlanAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestDataPlanSubViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.DataPlanSubViewModel
import com.jalvotec.systemtrailcamera.util.AppUtils
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.init
import me.hgj.jetpackmvvm.ext.parseState

class MyPlanFragment : BaseFragment<DataPlanSubViewModel, FragmentMyPlanBinding>() {
    private val requestViewModel: RequestDataPlanSubViewModel by viewModels()
    private var list = ArrayList<DevicePlanVO>()
    lateinit var myPlanAdapter: MyPlanAdapter
    override fun layoutId(): Int {
        return R.layout.fragment_my_plan
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAapter()
        mDatabind.ivNoPlanRefresh.setOnClickListener {
            SamsungPayHelper.getInstance().getOwnerList()
        }

        mDatabind.btnPurchase.setOnClickListener {
            // When this check passes, the purchase page is the host pager's item 1; the cast
            // requires the host to be NewDataPlanActivity. Otherwise a browser is opened on the
            // shop page.
            if (AppUtils.isSamsungPhone(true)) {
                (requireActivity() as NewDataPlanActivity).mDatabind.viewPager.setCurrentItem(1, true)
            } else {
                val uri = Uri.parse("https://shop.example/#/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Tagging the intent with this package lets a browser reuse its window for
                // repeated taps rather than opening a new one each time.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, requireActivity().packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestViewModel.mDeviceDataPlanResult.observe(this) { resultState ->
            parseState(resultState, { dataPlanResultBean ->
                if (dataPlanResultBean != null) {
                    // Rows are ordered as the active plan first, then queued plans, then invalid
                    // plans. Example: 1 active, 2 queued and 1 invalid plan give 4 rows, with only
                    // the last marked 2.
                    val arr: MutableList<DevicePlanVO> = ArrayList()

                    if (dataPlanResultBean.devicePlanVO != null) {
                        arr.add(dataPlanResultBean.devicePlanVO)
                    }
                    if (dataPlanResultBean.queuePlanList != null && dataPlanResultBean.queuePlanList.isNotEmpty()) {
                        arr.addAll(dataPlanResultBean.queuePlanList)
                    }
                    if (dataPlanResultBean.invalidPlans != null && dataPlanResultBean.invalidPlans.isNotEmpty()) {
                        for (devicePlanVO in dataPlanResultBean.invalidPlans) {
                            // The invalid plans from the result bean are changed in place, so
                            // their isQueue value is 2 from here on.
                            devicePlanVO.isQueue = 2
                        }
                        arr.addAll(dataPlanResultBean.invalidPlans)
                    }
                    // A null bean leaves the adapter's previous data untouched, yet the line below
                    // still updates the no-plan view.
                    myPlanAdapter.setNewInstance(arr)
                }
                mDatabind.rlNoPlan.isVisible = myPlanAdapter.data.isEmpty()
            }, { error ->
                val errNetMsg: String = ErrorMsg.getErrorMsg(error.errCode, error.errorMsg)
                showToast(errNetMsg)
            })
        }

        requestViewModel.mTakeEffectResult.observe(this) { resultState ->
            parseState(resultState, {
                val cameraModel = CameraManageCurrentCameraMsg.getInstance()
                // Activation changes which plan is active and queued, so the whole list is
                // requested again rather than edited locally.
                if (cameraModel != null) requestViewModel.queryPlanBydid(cameraModel.devId.toString())
            }, {
                showNetworkMsg(it)
            })
        }
    }

    private fun initAapter() {
        myPlanAdapter = MyPlanAdapter()
        myPlanAdapter.setTakeEffectClick { vo ->
            CameraSettingTipDialog.show(
                requireActivity(),
                getString(R.string.cameras_cameraset_camnote),
                getString(R.string.purchase_take_effect_content),
                getString(R.string.public_cancel),
                getString(R.string.public_confirm)
            ) {
                // The dialog runs this only on confirm, sending the tapped plan's queueId for the
                // current device.
                requestViewModel.activeQueuePlan(CameraManageCurrentCameraMsg.getInstance().devId, vo.queueId)
            }

        }
        mDatabind.rvMyPlan.init(myPlanAdapter)
        // The list starts empty until the first query result replaces it.
        myPlanAdapter.setNewInstance(list)
    }

    override fun onResume() {
        super.onResume()
        val cameraModel = CameraManageCurrentCameraMsg.getInstance()
        // Querying in onResume rather than once in initView reloads the plans whenever the user
        // comes back, for example after purchasing in the browser.
        if (cameraModel != null) requestViewModel.queryPlanBydid(cameraModel.devId.toString())
    }

}
