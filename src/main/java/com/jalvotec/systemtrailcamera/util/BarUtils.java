package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;

/**
 * The status and navigation bars, through utilcode's BarUtils.
 */
public class BarUtils {

    public static int getStatusBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }

    public static int getNavBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getNavBarHeight();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color);
    }

    public static void setNavBarColor(Activity activity, int color) {
        com.blankj.utilcode.util.BarUtils.setNavBarColor(activity, color);
    }

    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(activity, visible);
    }
}
