/*
 * Places one camera's markers on a Google map from a CameraBean, choosing their positions and
 * icons from the camera's own coordinates and its alert coordinates, which count as missing when
 * both are 0.0. The tags of the markers hold a MapMarkerTagBean with a type number and a Gson-made
 * copy of the bean, so later edits to the caller's bean do not reach the tag. For an own camera
 * whose two points differ, getGoogleDistance is compared against radius to pick a red or green
 * icon. The other helpers map deviceModelId to drawable ids or find a bean by coordinates.
 */
package com.jalvotec.systemtrailcamera.util

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.jalvotec.systemtrailcamera.R
import com.jalvotec.systemtrailcamera.entity.MapMarkerTagBean
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean

object GoogleMapUtils {
    /**
     * Computes the great-circle distance in metres with the spherical law of cosines on a 6371 km
     * sphere. For example, (0,0) to (0,1) gives acos(cos(0.01745)) = 0.01745 rad, times 6,371,000,
     * which is about 111,195 m.
     */
    fun getGoogleDistance(
        start: LatLng, end: LatLng
    ): Double {
        val EARTH_RADIUS = 6371.0
        val lat1 = Math.PI / 180 * start.latitude
        val lat2 = Math.PI / 180 * end.latitude
        val lon1 = Math.PI / 180 * start.longitude
        val lon2 = Math.PI / 180 * end.longitude
        return Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)) * EARTH_RADIUS * 1000//距离单位为米
    }

    /**
     * Serializes the value to JSON and parses it back, which gives a new instance of classT with
     * the same serializable field values.
     */
    fun <T> cloneObjectFormJson(t: T, classT: Class<T>): T {
        val gson = Gson();
        val json = gson.toJson(t);
        return gson.fromJson(json, classT);
    }

    /**
     * Distance in metres, compared with getGoogleDistance output to choose between the red and
     * green icons.
     */
    private val radius = 1000//1000m

    /**
     * Adds zero, one or two markers and returns them with the position used for the camera; the
     * caller gets an empty list when no marker was added.
     */
    fun GoogleMap.AddMarkerFormCameraBean(bean: CameraBean):MarkerOptionsWrapper{
        var markerList= mutableListOf<Marker>()
        var sb=LatLng(0.0,0.0)
        // When both points are missing, nothing is drawn and the returned position is null.
        if (0.0 == bean.xvalue && 0.0 == bean.yvalue && 0.0 == bean.alertXvalue && 0.0 == bean.alertYvalue) {
           return MarkerOptionsWrapper(markerList,null)
        }
        // The camera's own coordinates take priority, and the alert point is used only when both
        // own values are 0.0.
        if (0.0 == bean.xvalue && 0.0 == bean.yvalue) {
            if (0.0 != bean.alertXvalue || 0.0 != bean.alertYvalue) {
                //marker这个位置
                sb =  LatLng(bean.alertXvalue, bean.alertYvalue)
            }
        } else {
            //marker这个位置
            sb = LatLng(bean.xvalue, bean.yvalue)
        }

        // For a camera that is not the user's own, a marker is drawn only when sharePermiss
        // contains "1", but the position is returned either way.
        if (!bean.isSelfCamera) {
            if (bean.sharePermiss.contains("1")) {
                val options = MarkerOptions().position(sb)
                    .title(bean.pointname).snippet(bean.cameraLastImageTime)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_c1_othercam))
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                // addMarker may return null, and in that case nothing is tagged or added to the
                // list.
                addMarker(options)?.apply {
                    tag = MapMarkerTagBean(
                        1,
                        cloneObjectFormJson(bean, CameraBean::class.java)
                    )
                    markerList.add(this)
                }
                return MarkerOptionsWrapper(markerList,sb)
            }else{
                return MarkerOptionsWrapper(markerList,sb)
            }
        } else {
            // For the user's own camera, both points are built up front, even if one of them is
            // (0,0).
            val selfLocation = LatLng(
                bean.xvalue, bean.yvalue
            )
            val alertLocation = LatLng(bean.alertXvalue, bean.alertYvalue)
            // With only one point known, or with anti-theft off, a single green marker with tag
            // type 1 goes at whichever point is present.
            if ((0.0 == bean.xvalue && 0.0 == bean.yvalue) ||
                (0.0 == bean.alertXvalue && 0.0 == bean.alertYvalue) ||
                !bean.isOpenAntiTheft) {
                if (0.0 == bean.xvalue && 0.0 == bean.yvalue) {
                    sb = LatLng(bean.alertXvalue, bean.alertYvalue)
                } else {
                    sb = LatLng(bean.xvalue, bean.yvalue)
                }
                val options = MarkerOptions().position(sb)
                    .title(bean.pointname).snippet(bean.cameraLastImageTime)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            getCameraGreen(bean.deviceModelId)
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                addMarker(options)?.apply {
                    tag = MapMarkerTagBean(
                        1,
                        cloneObjectFormJson(
                            bean,
                            CameraBean::class.java
                        )
                    )
                    markerList.add(this)
                }
            } else if (bean.xvalue == bean.alertXvalue && bean.yvalue == bean.alertYvalue) {
                val options = MarkerOptions().position(selfLocation)
                    .title(bean.pointname).snippet(bean.cameraLastImageTime)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            getCameraGreen(bean.deviceModelId)
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                addMarker(options)?.apply {
                    tag = MapMarkerTagBean(
                        3,
                        cloneObjectFormJson(
                            bean,
                            CameraBean::class.java
                        )
                    )
                    markerList.add(this)
                }
            } else {
                //两个点之间的距离
                val distance: Double =
                    getGoogleDistance(selfLocation, alertLocation)
                // The alert point gets a gray marker with tag type 2, and its snippet is the point
                // name rather than the last image time.
                val options = MarkerOptions().position(alertLocation)
                    .title(bean.pointname).snippet(bean.pointname)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            getCameraGray(bean.deviceModelId)
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                addMarker(options)?.apply {
                    tag = MapMarkerTagBean(
                       2,
                        cloneObjectFormJson(
                            bean,
                            CameraBean::class.java
                        )
                    )
                    markerList.add(this)

                }
                var iconId: Int
                // For example, two points 0.01° of latitude apart are about 1112 m apart, which is
                // more than 1000, so the own-position marker turns red.
                if (distance > radius) {
                    iconId = getCameraRed(bean.deviceModelId)
                } else {
                    iconId = getCameraGreen(bean.deviceModelId)
                }
                val options1 = MarkerOptions().position(selfLocation)
                    .title(bean.pointname).snippet(
                        bean.cameraLastImageTime
                    )
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            iconId
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.5f)
                addMarker(options1)?.apply {
                    tag = MapMarkerTagBean(
                      1,
                        cloneObjectFormJson(
                            bean,
                            CameraBean::class.java
                        )
                    )
                    markerList.add(this)
                }
            }
            // In the two-marker case, the returned position is the camera's own location, which
            // was set before the branch.
            return MarkerOptionsWrapper(markerList,sb)
        }

    }

     /**
      * Returns the index of the first bean whose own or alert coordinates exactly equal (x, y), or
      * -1 when none match or the list is empty.
      */
     fun getDataIndex(x: Double, y: Double, data: List<CameraBean>): Int {
        for (i in data.indices) {
            if (data[i].xvalue == x && data[i].yvalue == y) {
                return i
            }
            if (data[i].alertXvalue == x && data[i].alertYvalue == y) {
                return i
            }
        }
        return -1
    }

    /**
     * Any deviceId not listed gets the same drawable as ids 2, 13 and 14.
     */
    fun get1kmBg(deviceId: Int): Int {
        return when (deviceId) {
            25 -> R.drawable.img_c3_1km_t300
            2 -> R.drawable.img_c3_1km_40cs
            7 -> R.drawable.img_c3_1km_53
            8 -> R.drawable.img_c3_1km_48cs
            9 -> R.drawable.img_c3_1km_48amz
            13, 14 -> R.drawable.img_c3_1km_40cs
            else -> R.drawable.img_c3_1km_40cs
        }
    }

     /**
      * Gray icon, used for the alert-position marker, and unknown ids fall back to the id 2
      * drawable.
      */
     fun getCameraGray(deviceId: Int): Int {
        return when (deviceId) {
            25 -> R.drawable.img_c3_t300_3
            2 -> R.drawable.img_c3_camera40_3
            7 -> R.drawable.img_c3_camera53_3
            8 -> R.drawable.img_c3_camera48cs_3
            9 -> R.drawable.img_c3_camera48amz_3
            13, 14 -> R.drawable.img_c3_camera40_3
            else -> R.drawable.img_c3_camera40_3
        }
    }

     /**
      * Green icon, used when the camera is within radius or has a single marker, and unknown ids
      * fall back to the id 2 drawable.
      */
     fun getCameraGreen(deviceId: Int): Int {
        return when (deviceId) {
            25 -> R.drawable.img_c3_t300_1
            2 -> R.drawable.img_c3_camera40_1
            7 -> R.drawable.img_c3camera53_1
            8 -> R.drawable.img_c3_camera48cs_1
            9 -> R.drawable.img_c3_camera48amz_1
            13, 14 -> R.drawable.img_c3_camera40_1
            else -> R.drawable.img_c3_camera40_1
        }
    }

     /**
      * Red icon, used when the own position is more than radius metres from the alert point, and
      * unknown ids fall back to the id 2 drawable.
      */
     fun getCameraRed(deviceId: Int): Int {
        return when (deviceId) {
            25 -> R.drawable.img_c3_t300_2
            2 -> R.drawable.img_c3_camera40_2
            7 -> R.drawable.img_c3_camera53_2
            8 -> R.drawable.img_c3_camera48cs_2
            9 -> R.drawable.img_c3_camera48amz_2
            13, 14 -> R.drawable.img_c3_camera40_2
            else -> R.drawable.img_c3_camera40_2
        }
    }


}
