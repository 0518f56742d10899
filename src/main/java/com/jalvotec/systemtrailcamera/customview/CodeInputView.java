/*
 * Sets up a centred edit field that opens a number keyboard and holds at most six characters; it
 * adds no other checks.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a numeric verification code (six digits).
 */
public class CodeInputView extends AppCompatEditText {

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Text longer than six characters, such as a longer paste, is cut to its first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setGravity(Gravity.CENTER);
    }
}
