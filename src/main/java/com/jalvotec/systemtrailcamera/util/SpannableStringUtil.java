/*
 * Builds the consent line shown under the sign-up forms: getPrivatePolicyText joins four localized
 * strings with single spaces, and link turns the second and fourth of them into coloured,
 * underlined spans. Tapping either link starts the web page screen by class name and hands it the
 * page address and the title's string resource id as extras. The links only react to taps when the
 * TextView showing them has a link movement method.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.R;

/**
 * The consent sentence under sign-up forms, with the terms of use and the privacy statement as
 * links that open them in the app's web page screen.
 */
public class SpannableStringUtil {
    private static final String WEB_PAGE_ACTIVITY = "com.jalvotec.systemtrailcamera.activity.UserAgreeActivity";

    public static SpannableStringBuilder getPrivatePolicyText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getString(R.string.login_privacy_policy))
                .append(" ").append(link(context, R.string.regiset_tip2, Constant.TERMS_OF_USER, R.string.account_about_terms))
                .append(" ").append(context.getString(R.string.regiset_tip3))
                .append(" ").append(link(context, R.string.regiset_tip4, Constant.PRIVACY_STATEMENT, R.string.account_about_privacy));
        return builder;
    }

    private static SpannableString link(Context context, int textRes, String url, int titleRes) {
        SpannableString text = new SpannableString(context.getString(textRes));
        // The link colour comes from this span alone, because the ClickableSpan below overrides
        // updateDrawState without calling super and so never applies the default link colour.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_state_color_1)),
                0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent().setClassName(context, WEB_PAGE_ACTIVITY);
                intent.putExtra("url", url);
                // The title travels as the int resource id, so it arrives as an int extra and not
                // as text.
                intent.putExtra("title", titleRes);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }
}
