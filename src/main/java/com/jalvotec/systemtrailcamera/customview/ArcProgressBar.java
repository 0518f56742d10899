/*
 * Draws, on each onDraw, a grey track and a coloured arc that share one start angle, inside an
 * oval sized from the view's current width and height. The stroke width scales with the smaller
 * side, so the gauge keeps its proportions when resized. setMax and setProgress only store a value
 * and ask for a redraw.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.R;

/**
 * An arc gauge: a grey 270-degree track with the part progress / max drawn over it (the data an
 * e-mail camera used of its limit, on OtherCameraSettingActivity).
 */
public class ArcProgressBar extends View {

    /**
     * Degrees clockwise from 3 o'clock: 135 starts at lower left, and a 270 sweep ends at lower
     * right (405, that is 45), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A tenth of the smaller side, e.g. 200 by 160 px gives 16 px; the oval is inset by a full
        // stroke although the line is centred on it, so half a stroke stays as margin.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        // No coloured arc is drawn for a max of 0 or less, which also keeps the division below
        // from dividing by zero, or for no progress.
        if (max > 0 && progress > 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_one));
            // Float arithmetic because SWEEP_ANGLE is a float: 50 of 100 gives 135 degrees;
            // progress above max is clamped to the full 270.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * Math.min(progress, max) / max, false, paint);
        }
    }
}
