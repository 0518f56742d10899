/*
 * A frame holding one inflated label that works as a checkable chip. A click flips its checked
 * state and reports it only while edit mode is on, and each setCheck repaints the label in one of
 * four colours picked by the edit and checked flags. Edit mode, listener and colours are plain
 * fields read at click or repaint time, so changing them does not redraw the label by itself.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.R;

public class WorkTimeCheckTextView extends FrameLayout {

    private FrameLayout fl;

    private TextView tv;

    private CompoundButton.OnCheckedChangeListener listener;

    public WorkTimeCheckTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // These run after initView, whose setCheck(false) already painted the label with the
        // parsed defaults from the field initialisers, so the resource colours show only after the
        // next setCheck.
        mUnCheckColor = ContextCompat.getColor(context, R.color.text_color_two);
        mEditUnCheckColor = ContextCompat.getColor(context, R.color.text_color_two);
        mCheckColor = ContextCompat.getColor(context, R.color.text_color_one);
        mEditCheckColor = ContextCompat.getColor(context, R.color.text_color_one);
    }

    public WorkTimeCheckTextView(@NonNull Context context) {
        this(context, null);
    }

    public WorkTimeCheckTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.work_time_check_textview, this);
        fl = findViewById(R.id.root);
        tv = findViewById(R.id.tv);

        // Toggling is gated on isEdit at click time rather than by enabling the view, so setEdit
        // alone switches between display-only and editable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    setCheck(!isCheck);
                    if (listener != null) {
                        // The listener gets null as the button because this view is not a
                        // CompoundButton, so only the boolean carries information.
                        listener.onCheckedChanged(null, isCheck);
                    }

                }
            }
        });

        setCheck(false);
    }

    public void setText(String s) {
        tv.setText(s);
    }

    public void setText(int s) {
        tv.setText(s);
    }


    private boolean isCheck = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Stores the state and repaints without calling the listener, so changes made in code stay
     * silent and only clicks notify.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        tv.setTextColor(getTextColor());
    }


    /**
     * Example: with isEdit false and isCheck true the label gets mCheckColor; the two edit colours
     * are read only while isEdit is true.
     */
    private int getTextColor() {
        if (isEdit) {
            return isCheck ? mEditCheckColor : mEditUnCheckColor;
        } else {
            return isCheck ? mCheckColor : mUnCheckColor;
        }
    }

    //定义未选中颜色
    private int mUnCheckColor = Color.parseColor("#A3A3A3");
    //定义被选中颜色
    private int mCheckColor = Color.parseColor("#D2FF65");
    //定义可编辑下未选中颜色
    private int mEditUnCheckColor = Color.parseColor("#A3A3A3");
    //定义可编辑下选中颜色
    private int mEditCheckColor = Color.parseColor("#D2FF65");

    public int getUnCheckColor() {
        return mUnCheckColor;
    }

    public void setUnCheckColor(int unCheckColor) {
        mUnCheckColor = unCheckColor;
    }

    public int getCheckColor() {
        return mCheckColor;
    }


    public void setCheckColor(int checkColor) {
        mCheckColor = checkColor;
    }

    private boolean isEdit = false;

    public CompoundButton.OnCheckedChangeListener getListener() {
        return listener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the same field as setListener, so whichever is called last wins.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {


        this.listener = listener;
    }
}
