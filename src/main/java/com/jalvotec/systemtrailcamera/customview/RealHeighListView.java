/*
 * A ListView that measures its height from all its rows instead of a scrolling viewport, so it can
 * sit inside another scrolling container and show every item.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class RealHeighListView extends ListView {
    public RealHeighListView(Context context) {
        super(context);
    }

    public RealHeighListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RealHeighListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public RealHeighListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }


    // 按全部内容的高度测量，使列表完整展开
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This equals Integer.MAX_VALUE >> 2, which fits in the size bits of a MeasureSpec. With
        // AT_MOST, the list may take the height of every row.
        int MVH = 536870911;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) MVH, View.MeasureSpec.AT_MOST));
    }

}
