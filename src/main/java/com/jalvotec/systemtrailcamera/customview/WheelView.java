/*
 * A ScrollView may host only one direct child, so all rows go into the vertical LinearLayout
 * items, and rows keeps the same TextViews in order for restyling. setData rebuilds everything and
 * reapplies the selection. setDefault, which taps also call, restyles every row. getDefault and
 * getSelected return the same field.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of choices of which one is selected (a picker wheel): setData gives the
 * choices, setDefault selects one by its index, a tap selects another, getSelected is the index
 * selected (0 when none was chosen).
 */
public class WheelView extends ScrollView {

    private final LinearLayout items;
    private final List<TextView> rows = new ArrayList<>();
    private int selected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<String> data) {
        items.removeAllViews();
        rows.clear();
        // Converts 10 dp to pixels: on a density-2 screen that is 20 px of padding on each side.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(data.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            final int index = i;
            row.setOnClickListener(v -> setDefault(index));
            items.addView(row);
            rows.add(row);
        }
        // Keeps the old index when it still fits: with 5 selected and three new choices, min(5, 2)
        // = 2 is selected. An empty list gives setDefault(0), which is out of range and changes
        // nothing.
        setDefault(Math.min(selected, Math.max(0, data.size() - 1)));
    }

    public void setDefault(int index) {
        // Out-of-range indexes are ignored, leaving the selection and the styles as they were.
        if (index < 0 || index >= rows.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < rows.size(); i++) {
            TextView row = rows.get(i);
            row.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            row.setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.pic_blue : R.color.pic_text_gray));
        }
    }

    public int getDefault() {
        return selected;
    }

    public int getSelected() {
        return selected;
    }
}
