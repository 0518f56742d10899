package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;

/**
 * The app itself: its version, where it is updated from, and forgetting the signed-in user.
 */
public class AppUtils {
    private static final String GALAXY_STORE = "com.sec.android.app.samsungapps";

    /** The version name of this app, e.g. "3.8.0" ("" when it cannot be read). */
    public static String getVersionName() {
        Context context = MyApplication.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersionName() {
        return getVersionName();
    }

    /**
     * Whether this is a Samsung phone (the app is then sold and updated through the Galaxy Store);
     * withStore also requires the Galaxy Store to be installed.
     */
    public static boolean isSamsungPhone(boolean withStore) {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        if (!withStore) {
            return true;
        }
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(GALAXY_STORE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens this app's page in the Galaxy Store. */
    public static void gotoAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens this app's download page in the browser. */
    public static void gotoBrowserDownload(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Forgets the signed-in user on this device: the stored session and the account's login record. */
    public static void deleteUserInfo(Context context) {
        MyPreference preference = MyPreference.getInstance(context);
        HxLoginRecordService.getInstance(context).deleteByEmail(preference.getUserName());
        preference.setIsLogin(false);
        preference.setPassword("");
        preference.setUserToken("");
        preference.setUserID(-1);
    }
}
