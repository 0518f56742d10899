/*
 * Full-screen pager over the shared static mImageUrls list: a horizontal RecyclerView with a
 * PagerSnapHelper shows one item per page, opening at the position passed in the intent. When a
 * swipe settles on a new page, every player is released and the new page starts if it is a video.
 * Tapping an image or the back button returns the current position as the activity result. The
 * list is cleared on destroy, so callers must refill it through addAllImage before each launch.
 */
package com.jalvotec.lib_photoviewpager.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jalvotec.lib_photoviewpager.R;
import com.jalvotec.lib_photoviewpager.adapter.MediaPagerAdapter;
import com.jalvotec.lib_photoviewpager.bean.ImageUrl;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 查看大图的页面
 */
public class MediaPagerActivity extends AppCompatActivity {
    public static final String CURRENT_POSITION = "current_position";
    /**
     * The adapter keeps this same list reference, so the list must be filled before onCreate.
     */
    public static List<ImageUrl> mImageUrls = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private int currentPosition;
    private RecyclerView recyclerView;
    private MediaPagerAdapter mediaPagerAdapter;
    public static final String KEY = "img_list";

    public static void addAllImage(List<ImageUrl> imageUrls) {
        // Replaces rather than appends, so a second call drops the earlier entries.
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_pager);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to page 0 when the caller passes no position.
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);

    }


    private void initView() {
        recyclerView = findViewById(R.id.rv_media_list);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Set before the adapter is attached, so players created for video pages use the Exo2
        // manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mediaPagerAdapter = new MediaPagerAdapter(mImageUrls, currentPosition, this);
        recyclerView.setAdapter(mediaPagerAdapter);
        // Position 0 is already the first page shown, so no scroll is needed for it.
        if (currentPosition > 0) {
            recyclerView.scrollToPosition(currentPosition);
        }
    }

    private void initEvent() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only the idle state is handled, after the snap has finished.
                        // findSnapView returns null when there is no child to snap to, and then
                        // nothing changes.
                        View view = snapHelper.findSnapView(layoutManager);
                        if (view != null) {
                            int position = recyclerView.getChildAdapterPosition(view);

                            // Releasing first stops the video on the page just left before the new
                            // one starts. Settling back on the same page leaves playback alone.
                            if (position != currentPosition) {
                                //释放所有播放器
                                GSYVideoManager.releaseAllVideos();
                                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                                if (viewHolder instanceof MediaPagerAdapter.ViewHolder) {
                                    // Type 0 marks a video page, whose itemView is the player
                                    // created by the adapter.
                                    if (mediaPagerAdapter.getItemViewType(position) == 0) {
                                        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) ((MediaPagerAdapter.ViewHolder) (viewHolder)).itemView;
                                        player.startPlayLogic();
                                    }
                                }
                            }
                            currentPosition = position;
                        }
                }

            }
        });

        mediaPagerAdapter.setOnClickListener(new MediaPagerAdapter.onItemClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Sends back the last settled page; for example, after swiping from page 2 to page
                // 4 the caller receives 4.
                intent.putExtra(CURRENT_POSITION, currentPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the landscape mode set by the fullscreen button, and only closes the
        // activity from any other orientation.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the shared GSY playback paused and resumed in step with this activity's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static list so its entries don't outlive this screen; the next launch needs a
        // fresh addAllImage call.
        mImageUrls.clear();
        GSYVideoManager.releaseAllVideos();
    }

}
