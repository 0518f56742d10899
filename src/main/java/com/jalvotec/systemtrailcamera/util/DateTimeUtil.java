package com.jalvotec.systemtrailcamera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How dates are shown to the user, in the phone's time zone.
 */
public class DateTimeUtil {

    /** Date and time, e.g. "03/14/2026 08:05". */
    public static String getTimeFormatLong(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /** The day only, e.g. "03/14/2026". */
    public static String getTimeFormatShort(Date date) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date);
    }

    /** A validity date (coupons, plans), e.g. "Mar 14, 2026". */
    public static String getCouponTimeFormatText(Date date) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date);
    }

    /** Month and day, e.g. "03/14". */
    public static String getShortTimeFormatText(Date date) {
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(date);
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
