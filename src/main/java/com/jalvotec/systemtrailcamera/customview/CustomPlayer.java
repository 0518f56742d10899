/*
 * Sizes a TextureView to a 16:9 shape. In normal mode the height comes from the measured width. In
 * full-screen mode the width comes from a height recorded during an earlier normal measure.
 */
package com.jalvotec.systemtrailcamera.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CustomPlayer extends TextureView {
    /**
     * Set only by a normal-mode measure. If full-screen is measured before any normal pass, it is
     * 0 and the view measures 0 by 0.
     */
    private int screenHeight;
    private boolean isFullScreen = false;

    public CustomPlayer(Context context) {
        super(context);
    }

    public CustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isFullScreen){
            int height = screenHeight;
            // For example, a recorded 1080 gives round(1080 / 0.5625) = 1920 wide by 1080 high.
            int width = Math.round(height / 0.5625f);
            setMeasuredDimension(width,height);
        }else{
            int width = getMeasuredWidth();
            // For example, a width of 1080 gives round(607.5) = 608 high.
            int height = Math.round(width * 0.5625f);
            setMeasuredDimension(width,height);
            // Stores the width, not the height. It becomes the height used by the next full-screen
            // measure.
            screenHeight = width;
        }

    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Only stores the flag; the new size applies at the next measure.
     */
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
