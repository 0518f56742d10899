/*
 * Pairs the markers that were added with the camera's chosen position, or null.
 */
package com.jalvotec.systemtrailcamera.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerOptionsWrapper(var list:MutableList<Marker>,val sydeny:LatLng?)
