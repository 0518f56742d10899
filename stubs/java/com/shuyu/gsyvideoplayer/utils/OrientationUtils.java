// Stand-in for GSYVideoPlayer's OrientationUtils (not served by a registry): turns the activity
// between portrait and landscape when the full-screen button is pressed.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

public class OrientationUtils {

    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Ignores player and registers no rotation-sensor listener, unlike GSYVideoPlayer's, which
     * also follows device rotation.
     */
    public OrientationUtils(Activity activity, View player) {
        this.activity = activity;
    }

    public int getScreenType() {
        return screenType;
    }

    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (activity != null) {
            activity.setRequestedOrientation(screenType);
        }
    }

    public void releaseListener() {
        activity = null;
    }
}
