/*
 * Shows and edits two on/off settings, sharing and monthly auto-settle, for the camera held in
 * CameraManageCurrentCameraMsg.instance, using 2 for on and 1 for off. Turning a toggle on sends
 * the change straight to the request view model, while turning it off first asks for confirmation
 * in a dialog. The observers in createObserver write the toggle state into the shared instance on
 * success, or reset the toggles from it on failure.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.customview.CameraShareCloseMonthlyDialog
import com.jalvotec.systemtrailcamera.customview.CameraShareCloseShareDialog
import com.jalvotec.systemtrailcamera.databinding.ActivityCameraShareSettingBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.DeviceGroupVOS
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraShareSettingViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.demo.app.base.BaseActivity
import me.hgj.jetpackmvvm.demo.app.ext.titleBar
import me.hgj.jetpackmvvm.ext.parseState

class CameraShareSettingActivity : BaseActivity<BaseViewModel, ActivityCameraShareSettingBinding>() {

	private val requestViewModel: RequestCameraShareSettingViewModel by viewModels()

	override fun initView(savedInstanceState: Bundle?) {
		initTop()
		initView()
	}

	private fun initView() {
		// If no current camera is set, the toggles keep their layout defaults and get no click
		// listeners.
		CameraManageCurrentCameraMsg.instance?.also { msg ->
			mDatabind.tgMonthly.isChecked = msg.autoSettle == 2
			mDatabind.tgShare.isChecked = msg.shareSwitch == 2

			mDatabind.tgShare.setOnClickListener {
				// The listener runs after the toggle has flipped, so isChecked is already the new
				// state; unchecked means the user is switching sharing off.
				if (!mDatabind.tgShare.isChecked) {
					showCameraShareCloseShareDialog(msg.devId)
				} else {
					requestViewModel.changeDeviceShareSet(
						msg.devId,
						if (mDatabind.tgShare.isChecked) 2 else 1
					)
				}
			}
			mDatabind.tgMonthly.setOnClickListener {
				if (!mDatabind.tgMonthly.isChecked) {
					showCameraShareCloseMonthDialog(msg.devId)
				} else {
					requestViewModel.changeDeviceAutoSettle(
						msg.devId,
						if (mDatabind.tgMonthly.isChecked) 2 else 1
					)
				}
			}
		}
	}

	private fun showCameraShareCloseShareDialog(devId: Int) {
		val dialog = CameraShareCloseShareDialog(this)
		dialog.setBean(DeviceGroupVOS())
		dialog.setOnConfirmClick {
			dialog.dismiss()
			// The toggle is unchecked at this point, so this sends 1.
			requestViewModel.changeDeviceShareSet(devId,if (mDatabind.tgShare.isChecked) 2 else 1)

		}
		dialog.setOnCloseClick {
			// Cancelling turns the toggle back on, since the click had already turned it off;
			// nothing is sent and the stored value is unchanged.
			mDatabind.tgShare.isChecked = true
		}
		dialog.show()
	}

	private fun showCameraShareCloseMonthDialog(devId: Int) {
		val dialog = CameraShareCloseMonthlyDialog(this)
		dialog.setOnConfirmClick {
			dialog.dismiss()
			requestViewModel.changeDeviceAutoSettle(devId,if (mDatabind.tgMonthly.isChecked) 2 else 1)
		}
		dialog.setOnCloseClick {
			mDatabind.tgMonthly.isChecked = true
		}
		dialog.show()
	}

	private fun initTop() {
		titleBar?.setTitleText(R.string.s_shareset_title)
	}

	override fun createObserver() {
		super.createObserver()

		requestViewModel.mChangeDeviceAutoSettleResult.observe(this) {
			parseState(it, {
				// The stored value changes only after the server accepts the change.
				CameraManageCurrentCameraMsg.instance?.also {e->
					e.autoSettle = if (mDatabind.tgMonthly.isChecked) 2 else 1
				}
				if (!mDatabind.tgMonthly.isChecked) {
					showToast(getString(R.string.s_shareset_closecountfinish))
				}
			},{
				// On failure, the toggle is reset from the stored value, which undoes the user's
				// click.
				CameraManageCurrentCameraMsg.instance?.also { e->
					mDatabind.tgMonthly.isChecked = e.autoSettle == 2
				}
				showNetworkMsg(it)
			})
		}

		requestViewModel.mChangeDeviceShareSetResult.observe(this) {
			parseState(it, {
				CameraManageCurrentCameraMsg.instance?.also {e->
					if (mDatabind.tgShare.isChecked) {
						e.shareSwitch = 2
						e.autoSettle = 2
						mDatabind.tgMonthly.isChecked = true
					} else {
						e.shareSwitch = 1
						showToast(getString(R.string.s_shareset_closesharesuccess))
					}
				}
			},{
				CameraManageCurrentCameraMsg.instance?.also { e->
					mDatabind.tgMonthly.isChecked = e.autoSettle == 2
					mDatabind.tgShare.isChecked = e.shareSwitch == 2
				}
				showNetworkMsg(it)
			})
		}
	}

	override fun layoutId(): Int = R.layout.activity_camera_share_setting
}
