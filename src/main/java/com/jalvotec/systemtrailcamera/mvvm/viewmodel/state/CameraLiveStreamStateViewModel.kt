/*
 * Keeps observable recording, connection and orientation values for a live-stream view and runs a
 * wake-up polling loop. startPollingWake launches a coroutine in viewModelScope that calls
 * getDevAlive every 5 seconds while connectState reads 2. Any other value makes the loop cancel
 * itself through stopPolling. Starting and stopping share the single pollingJob reference.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.state

import androidx.lifecycle.viewModelScope

import com.jalvotec.systemtrailcamera.entity.BaseResponse
import com.jalvotec.systemtrailcamera.mvvm.app.network.deviceService
import com.jalvotec.systemtrailcamera.util.MyPreference

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

import timber.log.Timber

/**
 * @Description : 直播界面联动状态
 *
 */
class CameraLiveStreamStateViewModel : BaseViewModel() {
    /**
     * 录像状态
     */
    val recordState = IntObservableField(2)

    /**
     * 连接状态
     */
    val connectState = IntObservableField(1)

    /**
     * 屏幕方向
     */
    val screenOrientation = IntObservableField(1)

    // 保存唤醒任务的引用
    private var pollingJob: Job? = null


    /**
     * 开启轮询唤醒设备
     */
    fun startPollingWake(deviceId: Int) {
        // Cancelling first keeps at most one loop running, so a second call restarts polling from
        // a fresh request.
        pollingJob?.cancel() // 取消之前的任务，避免重复执行

        pollingJob = viewModelScope.launch {
            while (isActive) {
                if (connectState.get() == 2) {
                    try {
                        val data: BaseResponse<Any> = deviceService.getDevAlive(deviceId, MyPreference.getInstance().userID, MyPreference.getInstance().userToken)
                        Timber.d("唤醒结果:${data.isSuccess} ${data.msg}")
                    } catch (e: Exception) {
                        // 错误不内销轮询
                        Timber.e("唤醒错误:$e")
                    }
                } else {
                    // This cancels the running coroutine itself and clears pollingJob; continue
                    // then returns to the isActive check, now false, so the loop ends without a
                    // further delay.
                    stopPolling()
                    continue
                }
                delay(5000L)
            }
        }
    }

    // 停止轮询
    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
}
