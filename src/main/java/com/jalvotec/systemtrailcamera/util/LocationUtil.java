/*
 * Holds the position in static fields shared by the whole app. initLocation only reads a cached
 * fix and asks for no updates, so the values are as fresh as the provider's last fix.
 */
package com.jalvotec.systemtrailcamera.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The phone's last known position, kept in latitude and longitude (0 until one is known).
 */
public class LocationUtil {
    public static double latitude;
    public static double longitude;

    /** Reads the last position the network or GPS provider knows, when the app may. */
    public static void initLocation(Context context) {
        // Either fine or coarse permission is enough; with neither it returns before calling the
        // LocationManager, which would throw without one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The fields keep whatever they held before.
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        // GPS is tried first and the first provider with a fix wins; if neither has one, the
        // fields stay unchanged.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                return;
            }
        }
    }
}
