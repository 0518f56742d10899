/*
 * Holds event name strings and two static helpers: singClick returns at once for a null or empty
 * id, and click gathers its two arguments into a map under view_id and activity_name.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgentUtils {
    public static final String REFILL = "buybutton";
    public static final String CLICK = "click";

    public static final String CAMERA_SHARE_COUPON="CameraShareCoupon";
    public static final String CAMERA_SHARE_FAQ = "CameraShareFaq";

    public static void singClick(String id) {
        if (TextUtils.isEmpty(id))
            return;
    }

    public static void click(String view, String activityName) {
        Map<String, String> map = new HashMap<>();
        map.put("view_id", view);
        map.put("activity_name", activityName);
    }

}
