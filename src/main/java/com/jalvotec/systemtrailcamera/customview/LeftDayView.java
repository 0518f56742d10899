/*
 * Draws a thin rounded bar 8dp tall: a white track across the full width, with a coloured segment
 * anchored to the right whose length is leftDay as a share of totalDay. setDay stores both values
 * and requests a redraw. Before setDay runs, both values are 0, so leftDay >= totalDay holds and
 * the whole bar is drawn coloured.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

/**
 * 相机剩余天数显示
 */

public class LeftDayView extends View {

    private Paint paint;// 画笔
    private Context context;
    private int colorUse = Color.WHITE;
    private int colorLine;
    private int colorLeft;// 剩余颜色
    /**
     * May be fractional. Values between 0 and 1 still draw a segment one day wide.
     */
    private double leftDay;// 剩余天数
    private Bitmap bitmap;
    private int totalDay;

    public LeftDayView(Context context) {
        super(context);
        init(context);
    }

    public LeftDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        colorLeft = ContextCompat.getColor(context, R.color.text_color_one);
        colorLine = Color.rgb(0x99, 0x99, 0x99);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The bar spans from y = 0 to 8dp. The radius is half the height, computed with integer
        // division.
        int top = ScreenUtil.dip2px(context, 0);
        int bottom = ScreenUtil.dip2px(context, 8);
        float r = bottom / 2;
        RectF rectF = new RectF();
        paint.setColor(colorUse);
        rectF.left = 0;
        rectF.right = width;
        rectF.top = top;
        rectF.bottom = bottom;
        canvas.drawRoundRect(rectF, r, r, paint);

        // A full count, or more, fills the whole bar. This branch also covers totalDay 0 with a
        // non-negative leftDay, so the division below never sees a zero totalDay.
        if (leftDay >= totalDay) {
            rectF = new RectF();
            paint.setColor(colorLeft);
            rectF.left = 0;
            rectF.right = width;
            rectF.top = top;
            rectF.bottom = bottom;
            canvas.drawRoundRect(rectF, r, r, paint);
        } else {
            // Zero or negative leftDay leaves only the white track.
            if (leftDay <= 0) {
                return;
            }
            //leftDay少于1天
            int left;
            if (leftDay < 1) {
                // Shows at least one day's width; for example, width 300 and totalDay 30 give left
                // = 300 - 10 = 290.
                left = width - width / totalDay;
            } else {
                // For example, width 300, totalDay 30 and leftDay 10 give left = 300 - 100 = 200,
                // so the segment covers x = 200 to 300.
                left = (int) ((double) width - (double) width * leftDay / totalDay);
            }
            rectF = new RectF();
            paint.setColor(colorLeft);
            rectF.left = left;
            rectF.right = width;
            rectF.top = top;
            rectF.bottom = bottom;
            canvas.drawRoundRect(rectF, r, r, paint);
        }

        paint.setColor(colorLine);


    }

    /**
     * Both values are stored together before the redraw, so onDraw never mixes old and new values.
     */
    public void setDay(int totalDay, double leftDay) {
        this.leftDay = leftDay;
        this.totalDay = totalDay;
        invalidate();
    }

}
