/*
 * Two ways to read a string resource; the one without a Context uses the application singleton.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import com.jalvotec.systemtrailcamera.MyApplication;

/**
 * A string resource as text, from a given context or from the application.
 */
public class RToString {

    public static String RChangeToString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String RChangeToString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }
}
