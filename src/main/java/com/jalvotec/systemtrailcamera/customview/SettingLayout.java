/*
 * A compound row view that inflates its layout into itself and reads its name and mode from XML
 * once, in the constructor. isSwitch is final, so a row cannot change mode later. setCheck keeps
 * the stored state and the right-hand icon in step. getIsCheck only returns that stored state.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;

/**
 * One row of a camera's settings: a name on the left and, on the right, either the current value
 * with an arrow or an on/off switch (app:slSwitch="true"). The switch only shows the state given by
 * setCheck; the screen handles the row's click and sets the state once the camera has it.
 */
public class SettingLayout extends LinearLayout {

    private final TextView tvLeft;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final boolean isSwitch;
    private boolean isCheck;

    public SettingLayout(Context context) {
        this(context, null);
    }

    public SettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_setting_layout, this);
        tvLeft = findViewById(R.id.tv_sl_left);
        tvRight = findViewById(R.id.tv_sl_right);
        ivRight = findViewById(R.id.iv_sl_right);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingLayout);
        try {
            tvLeft.setText(ta.getString(R.styleable.SettingLayout_slLeftText));
            // A missing attribute gives false, so a value row with an arrow is the default. With
            // null attrs from the one-argument constructor, the name is empty as well.
            isSwitch = ta.getBoolean(R.styleable.SettingLayout_slSwitch, false);
        } finally {
            ta.recycle();
        }
        tvRight.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        // Sets the first icon: switch-off for a switch row, the arrow for a value row.
        setCheck(false);
    }

    public void setTvLeftText(int resId) {
        tvLeft.setText(resId);
    }

    public void setTvRightText(String text) {
        tvRight.setText(text);
    }

    public void setTvRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setCheck(boolean check) {
        isCheck = check;
        if (isSwitch) {
            ivRight.setImageResource(check ? R.drawable.views_switch_on : R.drawable.views_switch_off);
        } else {
            // A value row still stores the flag, but its icon always stays the arrow.
            ivRight.setImageResource(R.drawable.views_ic_arrow_right);
        }
    }

    public boolean getIsCheck() {
        return isCheck;
    }
}
