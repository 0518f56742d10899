// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by a registry; the real one
// decodes and renders video through ijk/ExoPlayer). This plain stand-in shows the player's
// controls (back, title, a play/pause button, full screen, the thumbnail) and keeps the state the
// app sets (url, playing or paused); no video is decoded. A subclass's getLayoutId() layout is
// used when it has views with the ids back, title, start, fullscreen and thumb.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private String url;
    private String title;
    private boolean playing;
    private View backButton;
    private View fullscreenButton;
    private TextView startButton;
    private TextView titleView;
    private ViewGroup thumbContainer;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            backButton = find("back");
            fullscreenButton = find("fullscreen");
            View start = find("start");
            startButton = start instanceof TextView ? (TextView) start : null;
            View titleText = find("title");
            titleView = titleText instanceof TextView ? (TextView) titleText : null;
            View thumb = find("thumb");
            thumbContainer = thumb instanceof ViewGroup ? (ViewGroup) thumb : null;
        }
        if (thumbContainer == null) {
            thumbContainer = new FrameLayout(context);
            addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (backButton == null || fullscreenButton == null || startButton == null || titleView == null) {
            LinearLayout bar = new LinearLayout(context);
            if (backButton == null) {
                backButton = button(context, "Back");
                bar.addView(backButton);
            }
            if (titleView == null) {
                titleView = new TextView(context);
                bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (startButton == null) {
                startButton = button(context, "Play");
                bar.addView(startButton);
            }
            if (fullscreenButton == null) {
                fullscreenButton = button(context, "Full screen");
                bar.addView(fullscreenButton);
            }
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        startButton.setOnClickListener(v -> {
            if (playing) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
        showState();
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void showState() {
        if (startButton != null) {
            startButton.setText(playing ? "Pause" : "Play");
        }
        if (titleView != null) {
            titleView.setText(title == null ? "" : title);
        }
    }

    /** The layout of the player's controls; 0 for the stand-in's own. */
    public int getLayoutId() {
        return 0;
    }

    /**
     * cacheWithPlay is ignored and true is always returned, whereas GSYVideoPlayer caches the
     * stream while it plays when that flag is set.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        playing = false;
        showState();
        return true;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlayLogic() {
        playing = true;
        GSYVideoManager.playing(this);
        showState();
    }

    public void onVideoPause() {
        playing = false;
        showState();
    }

    public void onVideoResume() {
        showState();
    }

    public void release() {
        playing = false;
        showState();
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Does nothing, unlike GSYVideoPlayer, where false turns off the drag gestures for seeking,
     * volume and brightness.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /**
     * Does nothing; GSYVideoPlayer warns before playing over mobile data when this is true.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    /**
     * The callback is only stored and never called, unlike GSYVideoPlayer, which reports
     * preparing, completion and errors to it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /**
     * Both dialog hooks are empty; GSYVideoPlayer shows brightness and volume dialogs from them.
     */
    protected void showBrightnessDialog(float percent) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }
}
