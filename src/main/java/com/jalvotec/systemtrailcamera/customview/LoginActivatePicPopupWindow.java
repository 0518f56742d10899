/*
 * Shows a transparent, focusable popup from an inflated layout whose two buttons both report to
 * one click listener supplied by the caller. The popup does not dismiss itself when those buttons
 * are clicked, so the caller must check the clicked view and close it. A touch handler on the root
 * view closes the popup when a touch is released above the inner content area. Callers can change
 * the message text after the popup is built.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;

public class LoginActivatePicPopupWindow extends PopupWindow {
    private final LinearLayout ll;
    private final TextView tv;
    private View mMenuView;
    private TextView resendActivate;
    private TextView ok;

    public LoginActivatePicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent because PopupWindow gives it its own window
        // through setContentView.
        mMenuView = inflater.inflate(R.layout.layout_dialog_login_avtivate, null);

        resendActivate = (TextView) mMenuView.findViewById(R.id.resend_activation_mail);
        ok = (TextView) mMenuView.findViewById(R.id.login_activate_ok);

        // Both buttons share the caller's listener, so the caller tells them apart by view id.
        resendActivate.setOnClickListener(itemsOnClick);
        ok.setOnClickListener(itemsOnClick);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        tv = (TextView) mMenuView.findViewById(R.id.tv);
        ll = (LinearLayout) mMenuView.findViewById(R.id.ll);


        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is the top edge of the content area inside the root view, not a height. If
                // that top is 300 px, a release at y=120 dismisses the popup and a release at
                // y=400 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including those that do
                // not dismiss.
                return true;
            }
        });
    }

    public void setContentText(String text) {
        // The view is looked up in the constructor, so this null check only matters if the layout
        // lacks that id.
        if (tv != null) {
            tv.setText(text);
        }
    }

    public void setContentText(SpannableStringBuilder text) {
        if (tv != null) {
            tv.setText(text);
        }
    }
}
