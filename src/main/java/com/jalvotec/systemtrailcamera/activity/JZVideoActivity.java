/*
 * Plays one video: onCreate reads the "url" and "imgPath" extras, sets up the GSY player with a
 * Glide-loaded thumbnail and starts playback at once. OrientationUtils drives the fullscreen
 * button, and a back press first leaves landscape before clearing callbacks and closing. The video
 * pauses in onPause, resumes in onRestart and is released with the orientation listener in
 * onDestroy.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jalvotec.systemtrailcamera.R;

import timber.log.Timber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class JZVideoActivity extends BaseActivity {
    private static final String TAG = "JZVideoActivity";
    private StandardGSYVideoPlayer mJZVideoPlayer;
    private String mVideoPath;

    private String imgPath;
    //旋转工具
    private OrientationUtils orientationUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_jz_video);

        mJZVideoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoplayer);

        mVideoPath = getIntent().getStringExtra("url");
        Timber.d("onCreate: "+ mVideoPath);

        imgPath=getIntent().getStringExtra("imgPath");

        initTop();
        initJzVideoView();
    }

    private void initTop() {
        getTitleBar2().setTitleText("");
    }

    private void initJzVideoView() {
        // The true flag lets the player cache while playing, and the empty title matches the blank
        // title bar set in initTop.
        mJZVideoPlayer.setUp(mVideoPath, true, "");

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // CacheFactory and PlayerFactory are static, so this call and the PlayerFactory call below
        // change the setting for every GSY player in the process, not just this one; both run
        // before startPlayLogic.
        CacheFactory.setCacheManager(ProxyCacheManager.class);
        mJZVideoPlayer.setThumbImageView(imageView);
        Glide.with(mContext)
                .load(imgPath)
                .into(imageView);
        //显示返回按钮
        mJZVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // onBackPressed relies on this being set, which holds because onCreate always reaches this
        // line before any back press can arrive.
        orientationUtils = new OrientationUtils(this, mJZVideoPlayer);
        //设置旋转
        mJZVideoPlayer.getFullscreenButton().setOnClickListener(
                v -> orientationUtils.resolveByClick());

        //是否可以滑动界面改变进度、声音等
        mJZVideoPlayer.setIsTouchWiget(true);
        mJZVideoPlayer.setNeedShowWifiTip(false);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        //返回
        mJZVideoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        mJZVideoPlayer.startPlayLogic();

        hideNavigationBar();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the window can follow the sensor into any of the four
        // orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }

    // 隐藏虚拟触屏上方导航栏
    private void hideNavigationBar() {
        // 隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // 透明导航栏
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // 透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // In landscape full screen, the fullscreen button's click runs resolveByClick again to
            // return to portrait, and the return keeps the activity open.
            mJZVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除回调
        mJZVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback resumes in onRestart rather than onResume, so the first start is left to
        // startPlayLogic and only a return from the stopped state resumes it.
        mJZVideoPlayer.onVideoPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mJZVideoPlayer.onVideoResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

    }



}
