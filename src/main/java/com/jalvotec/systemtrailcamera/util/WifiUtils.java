package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network: whether the app can reach the server, whether it is on Wi-Fi, and the
 * binding to an AP camera's own Wi-Fi (which has no internet).
 */
public class WifiUtils {

    /** Whether the user has AP cameras (set when their list is loaded). */
    public static boolean isContainApDevice = false;

    /** Whether the phone has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Whether the phone is connected through Wi-Fi (downloads need no mobile data). */
    public static boolean isNetworkAvailable2(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Lets the app's traffic use the default network again after talking to an AP camera. */
    public static void clearBindProcessToNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            cm.bindProcessToNetwork(null);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
