package me.hgj.jetpackmvvm.demo.app.event

import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData

/**
 * The app-wide events between screens (one instance, from MyApplication's ViewModelProvider):
 * the camera tab posts here each time it receives the camera list.
 */
class EventViewModel : BaseViewModel() {

    /** A new camera list has arrived (the devices were refreshed). */
    val mRefreshDeviceListEvent = UnPeekLiveData<Boolean>()

    /** The last camera list received. */
    val mCameraDatum = UnPeekLiveData<List<CameraBean>>()

    /** The devices-refreshed event, as the camera tab observes it. */
    fun getRefreshDeviceEvent(): UnPeekLiveData<Boolean> = mRefreshDeviceListEvent
}
