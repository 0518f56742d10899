/*
 * A PopupWindow rather than a Dialog, so the caller positions it against an anchor view. Both rows
 * share one listener, which tells them apart by view id. The popup does not dismiss itself when a
 * row is tapped.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvotec.systemtrailcamera.R;

/**
 * Drop-down of the languages the app offers (English, Polish); a tap on one row reaches the
 * caller's listener with that row (ids ll_select_en / ll_select_pl).
 */
public class SelectLanguageDialog extends PopupWindow {

    public SelectLanguageDialog(Context context, View.OnClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_language, null);
        view.findViewById(R.id.ll_select_en).setOnClickListener(listener);
        view.findViewById(R.id.ll_select_pl).setOnClickListener(listener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events; with the transparent background set, back and
        // a touch outside close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
