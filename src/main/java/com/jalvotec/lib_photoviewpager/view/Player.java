/*
 * Video view used for the pager's video pages. It swaps in its own layout and turns off the
 * brightness and volume dialogs, and otherwise behaves like StandardGSYVideoPlayer.
 */
package com.jalvotec.lib_photoviewpager.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jalvotec.lib_photoviewpager.R;

public class Player extends StandardGSYVideoPlayer {
    public Player(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public Player(Context context) {
        super(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    /**
     * Empty bodies, so the brightness and volume gestures show no dialog.
     */
    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    public void release() {
        super.release();
    }
}
