/*
 * Turns plain strings into styled text and into the app's localized wording. The span helpers copy
 * the given text into a SpannableStringBuilder and let the private span method mark every
 * non-overlapping match of a key with a fresh span from a factory, so calling two helpers in a row
 * stacks their styles. The remaining methods map camera setting values or counts to string
 * resources, read through the application instance.
 */
package com.jalvotec.systemtrailcamera.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;

/**
 * Texts built for display: highlighted parts of a sentence, and the wording of settings, credits and
 * data plans.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        // Besides null and "", the literal text "null" also counts as empty, so isEmpty("null") is
        // true while isEmpty(" ") is false.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /** The text with each occurrence of key in the given colour. */
    public static SpannableStringBuilder highLightString(CharSequence text, String key, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        span(builder, key, () -> new ForegroundColorSpan(color));
        return builder;
    }

    /** The text with each occurrence of key in the given colour and bold. */
    public static SpannableStringBuilder highLightAndBoldString(CharSequence text, String key, int color) {
        SpannableStringBuilder builder = highLightString(text, key, color);
        // A second pass over the same builder, so every occurrence ends up with two spans: the
        // colour from highLightString and a bold style.
        span(builder, key, () -> new StyleSpan(Typeface.BOLD));
        return builder;
    }

    /** The text with each occurrence of key in bold. */
    public static SpannableStringBuilder boldString(CharSequence text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        span(builder, key, () -> new StyleSpan(Typeface.BOLD));
        return builder;
    }

    /** The text with each occurrence of key at sizeSp; null when the text is empty. */
    public static SpannableStringBuilder bigTextString(CharSequence text, String key, int sizeSp) {
        // Only this helper checks for empty text, and it answers null rather than an empty
        // builder, so callers must handle null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The true flag makes AbsoluteSizeSpan read the size in density-independent pixels, so it
        // follows screen density but not the user's font scale.
        span(builder, key, () -> new AbsoluteSizeSpan(sizeSp, true));
        return builder;
    }

    /** The whole text as a link in the given colour (a colour resource) that runs onClick. */
    public static SpannableString highLighStringWithClick(String text, int colorRes, boolean underline, Runnable onClick) {
        SpannableString spannable = new SpannableString(text);
        // The colour resource is resolved once here against the application context, not on every
        // draw.
        int color = ContextCompat.getColor(MyApplication.getInstance(), colorRes);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The string resource naming how often the camera reports (remote control / daily report):
     * flag 0 with "2400" is off, flag 0 with "0000" (or an eight-character value) real time (as the
     * settings screens' lists read them), flag 1 with "HHmm" every HH hours ("0030" every half hour).
     */
    public static int getRemoteControlString(int flag, String value) {
        // A missing value gets the 24-hour wording, the same answer as any value no branch
        // recognizes.
        if (value == null) {
            return R.string.cameras_cameraset_delay24;
        }
        value = value.trim();
        if (flag == 0) {
            if ("2400".equals(value)) {
                return R.string.cameras_cameraset_delayoff;
            }
            // With flag 0, "2400" gives off, "0000" or any eight-character value gives real time,
            // and "0100" matches neither and falls through to the 24-hour default.
            if ("0000".equals(value) || value.length() == 8) {
                return R.string.cameras_cameraset_delayreal;
            }
        }
        if (flag == 1 && value.length() == 4) {
            try {
                // Only the first two characters count, so minutes are ignored: "0030" gives the
                // half-hour text, "0130" the one-hour text, and "0500" hits the default and ends
                // with the 24-hour text.
                switch (Integer.parseInt(value.substring(0, 2))) {
                    case 0:
                        return R.string.cameras_cameraset_delay05;
                    case 1:
                        return R.string.cameras_cameraset_delay1;
                    case 2:
                        return R.string.cameras_cameraset_delay2;
                    case 3:
                        return R.string.cameras_cameraset_delay3;
                    case 4:
                        return R.string.cameras_cameraset_delay4;
                    case 6:
                        return R.string.cameras_cameraset_delay6;
                    case 12:
                        return R.string.cameras_cameraset_delay12;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                return R.string.cameras_cameraset_delay24;
            }
        }
        return R.string.cameras_cameraset_delay24;
    }

    /** The explanation shown under a camera setting's choices; "" when the setting has none. */
    public static String getSettingTip(String settype) {
        MyApplication app = MyApplication.getInstance();
        // Checked first because a switch on a null String throws NullPointerException.
        if (settype == null) {
            return "";
        }
        switch (settype) {
            case "videosize":
                // The video size tip is a format string whose argument is a second resource,
                // filled in here.
                return app.getString(R.string.setting_tip_videosize, app.getString(R.string.setting_video_size_tip2));
            case "videolength":
                return app.getString(R.string.setting_tip_videolength);
            case "neightMode":
                return app.getString(R.string.setting_tip_night_mode);
            case "delayFlag":
                return app.getString(R.string.setting_tip_delay);
            case "timerFlag":
                return app.getString(R.string.setting_tip_timer);
            case "timelapseFlag":
                return app.getString(R.string.setting_tip_timelapse);
            case "pirsentivity":
                return app.getString(R.string.setting_tip_pir);
            case "dailyreportFlag":
                return app.getString(R.string.setting_tip_remote_control);
            default:
                return "";
        }
    }

    /** "credit" or "credits", after a number of credits. */
    public static String getCreditsUnitString(int credits) {
        // getQuantityString picks the plural form for credits by the current locale's rules, e.g.
        // in English the one form for 1 and the other form for 0 or 5.
        return MyApplication.getInstance().getResources().getQuantityString(R.plurals.credits_unit, credits);
    }

    public static String getDataPlanCameraText(double price, String symbol) {
        return MyApplication.getInstance().getString(R.string.dataplan_camera_text, symbol, price);
    }

    public static String getDataPlanPicText(int count) {
        return MyApplication.getInstance().getString(R.string.dataplan_pic_text, count);
    }

    public static String getDataPlanWatchPartyText(int hours) {
        return MyApplication.getInstance().getString(R.string.dataplan_watch_party_text, hours);
    }

    public static String getDataPlanCloudText(int days) {
        return MyApplication.getInstance().getString(R.string.dataplan_cloud_text, days);
    }

    /**
     * Supplies a new span object per match, because setting the same span object again on a
     * Spannable moves it instead of adding a second range.
     */
    private interface SpanFactory {
        Object make();
    }

    private static void span(SpannableStringBuilder builder, String key, SpanFactory factory) {
        // An empty key is skipped because indexOf("") matches at every index and the loop below
        // would never advance.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Matches are searched in a String snapshot; setting spans never changes the characters,
        // so the indices stay valid.
        String text = builder.toString();
        int from = text.indexOf(key);
        while (from >= 0) {
            builder.setSpan(factory.make(), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the whole match, so matches never overlap: key "aa" in
            // "aaaa" gets spans at 0..2 and 2..4, and in "aaa" only at 0..2.
            from = text.indexOf(key, from + key.length());
        }
    }
}
