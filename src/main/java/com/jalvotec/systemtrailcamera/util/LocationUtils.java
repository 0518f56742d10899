/*
 * Looks up the device position once and reports it to an OnLocationListener, and separately turns
 * a Location into a country code through Geocoder. getLocation stores the listener in mListener
 * and calls getLocationFromGps, which picks an enabled provider, checks location permission,
 * requests updates and then tries the provider's cached fix. Both that cached fix and the first
 * live fix go through mListener, which is set to null after the first success so that only one
 * onSuccess reaches the caller. getCountry is static and shares no state with the rest.
 */
package com.jalvotec.systemtrailcamera.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.MyApplication;

import java.util.List;

import timber.log.Timber;

public class LocationUtils {

    /**
     * Callback for the current request. getLocation sets it; a success clears it to null, while a
     * failure leaves it set so a later fix can still succeed.
     */
    OnLocationListener mListener;

    /**
     * Expects mListener to be set, as getLocation does before calling; with it null, any failure
     * or success branch here throws NullPointerException. Each call that gets past the checks
     * registers a new update listener.
     */
    public void getLocationFromGps() {
        LocationManager lm = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = lm.getProviders(true);
        String chooseType = LocationManager.GPS_PROVIDER;
        // Only enabled providers are listed, and GPS wins over network when both are on; with
        // neither, the caller gets NO_GPS and no updates are requested.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            chooseType = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            chooseType = LocationManager.NETWORK_PROVIDER;
        } else {
            Log.d("yedona", "getLocationFromGps: 没有可用网络位置控制器");
            mListener.onFailure(OnLocationListener.NO_GPS,"没有权限");
            return;
        }
        // Fails with NO_PERMISSION only when both fine and coarse location are denied; either one
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mListener.onFailure(OnLocationListener.NO_PERMISSION,"没有权限");

            Timber.tag("yedona").d("getLocation: 没有权限");
            return;
        }
        // Registers for updates every 2000 ms or 1 metre; the first fix is passed to
        // updateWithNewLocation and the listener removes itself so the provider is released.
        lm.requestLocationUpdates(chooseType, 2000, 1, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lm.removeUpdates(this);
                updateWithNewLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Timber.tag("yedona").d("onStatusChanged，provider:" + provider + ",status:" + status + ",extras:" + new Gson().toJson(extras));

            }

            @Override
            public void onProviderEnabled(String provider) {
                Timber.tag("yedona").d("onProviderEnabled:没有网络，获取不了地址 " + provider);
            }

            @Override
            public void onProviderDisabled(String provider) {
                Timber.tag("yedona").d("onProviderDisabled: " + provider);
            }
        });
        // The result comes from the cached last fix of the chosen provider, not from the update
        // just requested, so a provider with no prior fix reports NO_GET_LOCATION first; a later
        // fix is still delivered through updateWithNewLocation.
        Location location = lm.getLastKnownLocation(chooseType);
        if (location != null) {
            Log.d("yedona", "getLocationFromGps: " + (location.getLatitude()) + "," + (location.getLongitude()));
            mListener.onSuccess(location);
            // Cleared so that the first live fix, arriving later in updateWithNewLocation, hits
            // the null check there and is dropped instead of causing a second onSuccess.
            mListener = null;
        } else {
            mListener.onFailure(OnLocationListener.NO_GET_LOCATION,"无法获取地理信息");
        }

    }

    public void getLocation(OnLocationListener listener) {
        mListener = listener;
        getLocationFromGps();
    }

    private void updateWithNewLocation(Location location) {
        // Already answered by an earlier success, so this fix is ignored.
        if (mListener == null) {
            return;
        }
        if (location != null) {
            mListener.onSuccess(location);
            Timber.tag("yedona").d("updateWithNewLocation: 获取了地理" + location.getLatitude() + " " + location.getLongitude());
            mListener = null;
        } else {
            Timber.tag("yedona").d("updateWithNewLocation: 无法获取地理信息");
            mListener.onFailure(OnLocationListener.NO_GET_LOCATION,"无法获取地理信息");
        }
    }


    /**
     * Callback for getLocation; errorType carries one of the codes below.
     */
    public interface OnLocationListener {
        int NO_GPS = 0;
        int NO_PERMISSION = 1;
        int NO_GET_LOCATION = 2;
        int NO_GET_COUNTRY = 3;

        void onSuccess(Location location);

        void onFailure(int errorType, String msg);
    }

    /**
     * Returns the country code of the first Geocoder match, or "" when the location is null, there
     * is no match, the code is empty, or the lookup throws. A code of "0" falls back to the
     * country of the address's locale.
     */
    public static String getCountry(Location location, Context context) {
        if (location == null) {
            return "";
        }
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> listAddress = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (listAddress.size() > 0) {
                Address address = listAddress.get(0);
                Log.d("yedona", "getCountry: " + new Gson().toJson(address));
                String country = address.getCountryCode();
                if ("0".equals(country)) {
                    return address.getLocale().getCountry();
                }
                if (!TextUtils.isEmpty(country)) {
                    Log.d("yedona", "getCountry: " + country);
                    return country;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
