/*
 * Shows the user's cameras as markers on a Google map, together with the device's own location,
 * and routes taps on those markers to the matching camera screens. The map is created
 * asynchronously, and only once it is ready does the fragment ask RequestCameraViewModel for the
 * device list and the share-notification count. The observers set up in createObserver then redraw
 * the markers through showDevInMap, or clear the map when the empty-list error arrives. Until the
 * map is ready, googleMap is null, so all map calls are safe calls. EventBus registration in
 * initView is paired with unregistration in onDestroyView.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.activity.AlertNotificationActivity
import com.jalvotec.systemtrailcamera.activity.MainActivity
import com.jalvotec.systemtrailcamera.databinding.FragmentMapBinding
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg
import com.jalvotec.systemtrailcamera.entity.EventBusTag
import com.jalvotec.systemtrailcamera.entity.MapMarkerTagBean
import com.jalvotec.systemtrailcamera.mvvm.app.ext.apply
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraCloudFileActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.GoogleInfoWindowAdapter
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraViewModel
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.state.CameraViewModel
import com.jalvotec.systemtrailcamera.util.BarUtils
import com.jalvotec.systemtrailcamera.util.ErrorMsg
import com.jalvotec.systemtrailcamera.util.GoogleMapUtils
import com.jalvotec.systemtrailcamera.util.LocationUtils
import com.jalvotec.systemtrailcamera.util.RequestPermissionsUtils
import com.jalvotec.systemtrailcamera.util.WifiUtils
import me.hgj.jetpackmvvm.demo.app.base.BaseFragment
import me.hgj.jetpackmvvm.demo.app.ext.dismissLoadingExt
import me.hgj.jetpackmvvm.demo.app.ext.getColor
import me.hgj.jetpackmvvm.demo.app.ext.showLoadingExt
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapFragment : BaseFragment<CameraViewModel, FragmentMapBinding>() {

    /**
     * Written only by setNotice and read only in initView and onHiddenChanged, so a change made
     * while the fragment is visible does not reach redIcon until one of those runs.
     */
    private var haveNotice = false
    private val requestCameraViewModel: RequestCameraViewModel by viewModels()
    /**
     * Stays null until the getMapAsync callback in initView runs; every map-touching path checks
     * it.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The 1000 m circle drawn around a tapped marker of type 2 or 3; the next marker tap or map
     * tap removes it, so at most one is shown.
     */
    private var mCircleAlter: Circle? = null
    /**
     * Replaced on every successful location fix, so only one location marker stays on the map.
     */
    private var mLocationMarker: Marker? = null
    var googleInfoWindowAdapter: GoogleInfoWindowAdapter? = null
    /**
     * Mirrors the camera markers drawn by showDevInMap; it is cleared together with
     * googleMap.clear() so that showCameraInMap only ever searches markers that are still on the
     * map.
     */
    private val mMarkerList: MutableList<Marker> = ArrayList()


    companion object {
        @JvmStatic
        fun newInstance() =
            MapFragment()
    }

    /**
     * Click handlers reached from the layout through mDatabind.click.
     */
    inner class  Proxy{
        fun move2Location(view: View){
            showLocationMarker(true)
        }

        /**
         * Despite its name, this re-queries the device list; the loading shown here is dismissed
         * by the mCameraBeanResult observer.
         */
        fun refreshLocation(view: View){
            if (!WifiUtils.isNetworkAvailable(activity)) {
                showToast(R.string.public_nosignl)
                return
            }
            showLoadingExt()
            requestCameraViewModel.queryDeviceListForPC()
        }
    }


    override fun layoutId(): Int = R.layout.fragment_map
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.click = Proxy()
        initTop()

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_content) as SupportMapFragment
        // The first device-list and share-notify queries are made only here, so showDevInMap never
        // runs before a map exists.
        mapFragment.getMapAsync {
            googleMap = it
            // Starts as the normal type; later choices come through the msb.selectPosition
            // observer.
            it.mapType = mDatabind.msb.MAP_TYPE_NORMAL
            val uiSettings = it.uiSettings
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMapToolbarEnabled = false
            mDatabind.msb.visibility = View.VISIBLE
            requestCameraViewModel.queryDeviceListForPC()
            requestCameraViewModel.getShareNotify()
        }
        EventBus.getDefault().register(this)
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
    }

    /**
     * The title bar is set up only when the host is MainActivity and it has titleBar2; the click
     * listeners and the rlTop margin below are set regardless. This runs again each time the
     * fragment is shown.
     */
    private fun initTop(){
        val activity = activity
        if (activity != null && activity is MainActivity) {
            val titleBar2 = activity.titleBar2
            if (titleBar2 != null) {
                titleBar2.setTitleText(R.string.cameras_picture_map)
                titleBar2.rlLeftView.visibility = View.GONE
                titleBar2.ivTitleRight.visibility = View.VISIBLE
                titleBar2.ivTitleRight.setImageResource(R.drawable.btn_nav_notice)
                titleBar2.ivTitle.visibility = View.GONE
                titleBar2.ivBack.visibility = View.GONE
                titleBar2.rlMessageRight.visibility = View.GONE
                titleBar2.ivTitleRight.setOnClickListener {
                    startActivity<AlertNotificationActivity>()
                }
            }
        }

        mDatabind.ivGpsAlert.setOnClickListener {
            startActivity<AlertNotificationActivity>()
        }
        mDatabind.ivMessage.setOnClickListener {
            startActivity<CameraShareNotificationActivity>()
        }
        // Pushes rlTop down by the status-bar height; the cast requires rlTop to sit in a
        // LinearLayout.
        val linearParams = mDatabind.rlTop.layoutParams as LinearLayout.LayoutParams
        linearParams.topMargin = BarUtils.getStatusBarHeight()
        mDatabind.rlTop.layoutParams = linearParams
    }

    /**
     * redIcon is refreshed on both hide and show; only on show are the title bar rebuilt and the
     * devices re-queried, with no loading dialog.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mDatabind.redIcon.visibility = if (haveNotice) View.VISIBLE else View.GONE
        if (!isHidden) {
            initTop()
            requestCameraViewModel.queryDeviceListForPC()
        }
    }

    /**
     * 在 fragment 中绑定 UI 相关的 observe
     */
    override fun createObserver() {
        super.createObserver()
        // dismissLoadingExt runs for every result, including the ones that started without a
        // loading dialog.
        requestCameraViewModel.mCameraBeanResult.observe(this) {
            dismissLoadingExt()
            parseState(it, {
                if (it != null) {
                    showDevInMap(it.toMutableList())
                }
            }, {
                // An empty device list counts as a normal state: the markers are cleared and no
                // toast appears. Both failure branches then zoom to the current location.
                if (it.errCode == ErrorMsg.ERROR_DEVICE_LIST_IS_EMPTY) {
                    if (googleMap != null) {
                        googleMap?.clear()
                        mMarkerList.clear()
                    }
                } else {
                    showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
                }
                showLocationMarker(true)
            })
        }
        requestCameraViewModel.mCameraShareNotifyResult.observe(this) {
            parseState(it, {
                if (it != null) {
                    // Holds the total number of pending camera-share messages.
                    mViewModel.notifyCount.set(it.total)//消息盒子相机共享消息查询
                }
            }, {
                mViewModel.notifyCount.set(0)
                showToast(ErrorMsg.getErrorMsg(it.errCode, it.errorMsg))
            })
        }
        // Keeps the map type in step with the msb selector.
        mDatabind.msb.selectPosition.observe(this, Observer {
            googleMap?.mapType = it
        })

    }

    /**
     * Does nothing until the map is ready. For each camera, GoogleMapUtils adds its markers and
     * returns the position (sydeny) along with the markers it made. Own cameras take priority over
     * shared ones, and within each group the last camera in the list wins. Example: with [own A at
     * lat 30.5, shared B at 40.1, own C at 0.0], C is skipped, so the camera zooms to A at level
     * 13.
     */
    private fun showDevInMap(gList: MutableList<CameraBean>) {
        googleMap?.let { googleMap ->
            googleMap.clear()
            mMarkerList.clear()
            var attentionLatLng: LatLng? = null
            var sydenyLatLng: LatLng? = null
            for (item in gList) {
                val wrapper = with(GoogleMapUtils) { googleMap.AddMarkerFormCameraBean(item) }
                if (wrapper.sydeny != null) {
                    if (wrapper.sydeny.latitude != 0.0) {
                        if (item.isSelfCamera) {
                            sydenyLatLng = wrapper.sydeny
                        } else {
                            attentionLatLng = wrapper.sydeny
                        }
                    }
                }
                mMarkerList.addAll(wrapper.list)
            }
            // This check is stricter than the loop's 0.0 test: a latitude of 0.4 passes the loop,
            // but toInt() gives 0, so control falls through to the next branch.
            if (sydenyLatLng != null && sydenyLatLng.latitude.toInt() != 0) {//优先定位sydeny设备
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydenyLatLng, 13f))
                // Draws the location marker without moving the camera away from the chosen camera.
                showLocationMarker(false)
            } else if (attentionLatLng != null && attentionLatLng.latitude.toInt() != 0) {//如果sydeny设备没有，再根据关注设备定位
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(attentionLatLng, 13f))
                showLocationMarker(false)
            } else {
                showLocationMarker(true)
            }

            context?.let {
                // Rebuilt on every refresh with the new list; onMarkerClickListener later sets its
                // isClick flag.
                googleInfoWindowAdapter = GoogleInfoWindowAdapter(it, gList)

                googleMap.setInfoWindowAdapter(googleInfoWindowAdapter)

            }

            googleMap.setOnMarkerClickListener {
                onMarkerClickListener(it)
                // Returning false keeps the map's default tap behaviour, which centres on the
                // marker and opens its info window.
                false
            }


            googleMap.setOnInfoWindowClickListener {
                onInfoWindowClick(it, gList)
            }

            googleMap.setOnMapClickListener {
                if (mCircleAlter != null) {
                    mCircleAlter?.remove()
                }
            }
        }
    }

    /**
     * Tags of any type other than 1 and 3 open the alert screen. Types 1 and 3 find their camera
     * in gList by the marker's coordinates, and an index of -1 means no match, so nothing happens.
     */
    private fun onInfoWindowClick(it: Marker, gList: MutableList<CameraBean>) {
        if (it.tag == null || it.tag !is MapMarkerTagBean) {
            return
        }

        if (1 != (it.tag as MapMarkerTagBean).type && 3 != (it.tag as MapMarkerTagBean).type) {
            startActivity(Intent(activity, AlertNotificationActivity::class.java))
            return
        }



        val latLng = it.position
        val index = GoogleMapUtils.getDataIndex(latLng.latitude, latLng.longitude, gList)

        if (index == -1) {
            return
        }

        // The chosen camera is stored in the shared current-camera holder before navigation, so
        // the next screen can read it.
        CameraManageCurrentCameraMsg.getInstance().apply(gList[index])
        // A shareType of 2 opens the AI cloud fragment inside MainActivity; any other value opens
        // CameraCloudFileActivity.
        if (gList[index].shareType == 2) {
            val activity = activity
            if (activity != null && activity is MainActivity) {
                activity.showAiCloudFragment(gList[index])
            }
        } else {
            startActivity<CameraCloudFileActivity>()
        }

    }

    /**
     * Removes the previous circle first, so taps never stack circles.
     */
    private fun onMarkerClickListener(it: Marker) {
        if (mCircleAlter != null) {
            mCircleAlter?.remove()
        }

        if (it.tag != null && it.tag is MapMarkerTagBean) {
            if (2 == (it.tag as MapMarkerTagBean).type || 3 == (it.tag as MapMarkerTagBean).type) {
                // The radius is in metres, so the shaded area spans 1 km around the marker.
                mCircleAlter = googleMap?.addCircle(
                    CircleOptions()
                        .center(it.position)
                        .radius(1000.0)
                        .strokeWidth(0f)
                        .fillColor(getColor(R.color.map_alter_bg_color))
                )
            }
        }

        googleInfoWindowAdapter?.isClick = true

    }


    /**
     * Asks for location permission through RequestPermissionsUtils; inside the callback it returns
     * quietly if neither fine nor coarse location is granted. A fix with latitude 0.0, or a
     * failure, leaves the map unchanged. When isMove is true, the camera zooms to the fix at level
     * 13.
     */
    @SuppressLint("MissingPermission")
    fun showLocationMarker(isMove: Boolean) {
        RequestPermissionsUtils.requestLocationPermissions(activity) {
            if (ActivityCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Exits only the permission callback, not showLocationMarker itself.
                return@requestLocationPermissions
            }
            val locationUtils = LocationUtils()
            locationUtils.getLocation(object : LocationUtils.OnLocationListener {
                override fun onSuccess(location: Location?) {
                    if (location != null && location.latitude != 0.0) {
                        googleMap?.let {
                            if (mLocationMarker != null) {
                                mLocationMarker?.remove()
                            }
                            val curLocation = LatLng(location.latitude, location.longitude)
                            mLocationMarker = it.addMarker(
                                MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_c3_location))
                                    .position(curLocation)
                                    .draggable(false)
                            )
                            if (isMove) {
                                it.moveCamera(CameraUpdateFactory.newLatLngZoom(curLocation, 13f))
                            }
                        }

                    }
                }

                override fun onFailure(code: Int, msg: String?) {

                }


            })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCameraInMap(eventBusTag: EventBusTag) {
        // The markers in mMarkerList that have a MapMarkerTagBean tag are searched for the event's
        // device id. On a match of type 1, the map moves to that marker and its info window opens.
        if ("TAG_ALERT_NOTIFICATION" == eventBusTag.tag) {
            for (i in 0 until mMarkerList.size) {
                val marker = mMarkerList[i]

                if (marker.tag != null && marker.tag is MapMarkerTagBean) {
                    val mapTagBean = marker.tag as MapMarkerTagBean
                    // The event's object is cast to Int on each tagged marker and compared with
                    // that marker's devid.
                    val deviceId = eventBusTag.getObject() as Int

                    if (mapTagBean.contentBean2 != null && mapTagBean.contentBean2.devid
                        == deviceId && mapTagBean.type == 1
                    ) {
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
                        marker.showInfoWindow()
                        // Stops at the first matching marker, so only one info window opens.
                        return
                    }
                }

            }
        }
    }

    /**
     * Stores the flag only; redIcon updates on the next view creation or hidden-state change.
     */
    fun setNotice(showNotice:Boolean){
        haveNotice = showNotice
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no event reaches a destroyed binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
