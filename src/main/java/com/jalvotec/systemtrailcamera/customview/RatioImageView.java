/*
 * Ignores the parent's height constraint. onMeasure takes the width size and forces an exact
 * height of width times ratio. setRatio requests a new layout so the change takes effect.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width: height = width x ratio (height / width, 4:3 at first).
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio = 0.75f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 400 px and ratio 0.75 give an exact height of 300. The cast truncates,
        // and a width spec of size 0 gives height 0.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY));
    }
}
