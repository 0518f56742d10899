/*
 * Draws one arc ring that starts at 12 o'clock and sweeps clockwise in proportion to a value over
 * a maximum. The ring's colour depends on which status item is drawn. setCurrenCircleValue stores
 * the value, the maximum and the item selector, then asks for a redraw. onDraw turns these into an
 * integer sweep angle and picks the colour. Battery and SD turn red at or below their thresholds.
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

public class MyCircle extends View {
    private Paint paint;
    private float roundWidth;

    private int currenValue = 0;
    private int maxValue = 1;
    private Context context;
    private int maxCircleValue = 360;
    private int currenCircleValue = 0;
    private int currentItem;
    /**
     * These four constants are the item selectors accepted by setCurrenCircleValue. Any other
     * value makes onDraw draw nothing.
     */
    public static int Signal = 1;
    public static int Temp = 2;
    public static int Battery = 3;
    public static int SD = 4;

    public MyCircle(Context context) {
        super(context);
        init(context);
    }

    public MyCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 8 dp wide, converted to pixels with the display density.
        roundWidth = dip2px(context, 8f);
        paint.setColor(ContextCompat.getColor(context, R.color.text_state_color_1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = getWidth() / 2;
        // The radius is reduced by half the stroke so the stroke stays inside the view. With a
        // width of 200 px and a 24 px stroke, i=100 and j=88, which gives a rectangle from 12 to
        // 188.
        int j = (int) (i - this.roundWidth / 2.0F);
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF(i - j, i - j, i + j, i + j);
        if (this.currentItem == Temp) {
            if (this.currenValue > 0) {
                this.paint.setColor(ContextCompat.getColor(this.context, R.color.text_state_color_1));
                if (this.maxValue != 0) {
                    // The sweep uses integer arithmetic. For example, 75 over 100 gives 75*360/100
                    // = 270 degrees. Any fraction is dropped before the arc is drawn.
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            } else {
                this.paint.setColor(ContextCompat.getColor(this.context, R.color.text_state_color_1));
                if (this.maxValue != 0) {
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            }


        } else if (this.currentItem == Battery) {
            // Battery stays at the normal colour only above 20. At 20 or below the ring is red.
            if (this.currenValue > 20) {
                this.paint.setColor(ContextCompat.getColor(this.context, R.color.text_state_color_1));
                if (this.maxValue != 0) {
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            } else {
                this.paint.setColor(Color.RED);
                if (this.maxValue != 0) {
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            }


        } else if (this.currentItem == SD) {
            // SD is red at 200 or below, compared in the same units as the value passed in.
            if (this.currenValue > 200) {
                this.paint.setColor(ContextCompat.getColor(this.context, R.color.text_state_color_1));
                if (this.maxValue != 0) {
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            } else {
                this.paint.setColor(Color.RED);
                if (this.maxValue != 0) {
                    canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
                }
            }


        } else if (this.currentItem == Signal) {
            this.paint.setColor(ContextCompat.getColor(this.context, R.color.text_state_color_1));
            if (this.maxValue != 0) {
                canvas.drawArc(rectF, -90.0F, this.currenValue * 360 / this.maxValue, false, this.paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCurrenCircleValue(int currenValue, int maxValue, int currenItem) {
        this.currenValue = currenValue;
        this.maxValue = maxValue;
        this.currentItem = currenItem;
        // postInvalidate is used so the update can be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 8 dp at density
        // 2.75 gives 22.5, which rounds to 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
