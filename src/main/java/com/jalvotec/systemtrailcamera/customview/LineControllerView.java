/*
 * A compound row view that inflates its layout into itself and reads the name from XML once, in
 * the constructor. Callers change the text later through getNameText. Click handling is set on the
 * row view itself.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotec.systemtrailcamera.R;

/**
 * One row of a settings-like list: a name on the left and an arrow on the right; the whole row is
 * the click target. The name comes from the attribute app:lcvName.
 */
public class LineControllerView extends LinearLayout {

    private final TextView nameText;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_line_controller, this);
        nameText = findViewById(R.id.tv_lcv_name);
        // With the one-argument constructor attrs is null, so no attribute is found and
        // setText(null) leaves the name empty. recycle in finally releases the array even if
        // setting the text throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        try {
            nameText.setText(ta.getString(R.styleable.LineControllerView_lcvName));
        } finally {
            ta.recycle();
        }
    }

    public TextView getNameText() {
        return nameText;
    }
}
