/*
 * Feeds the inherited media pager from its own list of records; the parent is given null for its
 * list. Each page is bound by type: a picture page loads its image with Glide into the PhotoView,
 * a video page sets up the GSY player and starts it only on the page the pager was opened at. The
 * fullscreen button's action is replaced by turning the host activity between landscape and
 * unspecified, and picture taps and the back button both go to one listener.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jalvotec.lib_photoviewpager.adapter.MediaPagerAdapter;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.LiveStreamRecord;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of ScreenshotDetailActivity: one page per live-stream record, built like
 * MediaPagerAdapter's pages (view type 0 a video player for a recording, fileType 4, playing its
 * videoUrl; 1 the picture at fileUrl). A tap on a picture or the player's back button goes to the
 * click listener.
 */
public class ScreenShotPagerAdapter extends MediaPagerAdapter {
    /**
     * Starts empty so count and view type work before the first setLiveStreamRecords.
     */
    private List<LiveStreamRecord> liveStreamRecords = new ArrayList<>();
    /**
     * The page opened first; its video starts each time that position is bound.
     */
    private final int currentPosition;
    private final Context mContext;
    private onItemClickListener onClickListener;

    public ScreenShotPagerAdapter(int currentPosition, Context context) {
        super(null, currentPosition, context);
        this.currentPosition = currentPosition;
        mContext = context;
    }

    public List<LiveStreamRecord> getLiveStreamRecords() {
        return liveStreamRecords;
    }

    public void setLiveStreamRecords(List<LiveStreamRecord> liveStreamRecords) {
        this.liveStreamRecords = liveStreamRecords;
        notifyDataSetChanged();
    }

    @Override
    public void setOnClickListener(onItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // fileType 4 picks the player layout, type 0; any other value is treated as a picture.
        return liveStreamRecords.get(position).getFileType() == 4 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveStreamRecord record = liveStreamRecords.get(position);
        if (getItemViewType(position) == 1) {
            PhotoView photoView = holder.itemView.findViewById(R.id.iv);
            Glide.with(mContext).load(Uri.parse(record.getFileUrl())).placeholder(R.drawable.img_default1).into(photoView);
            photoView.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.onClick(v);
            });
        } else {
            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) holder.itemView;
            player.getFullscreenButton().setVisibility(View.VISIBLE);
            player.getFullscreenButton().setOnClickListener(v -> {
                // The cast needs the context given to the constructor to be an Activity.
                Activity activity = (Activity) mContext;
                // Only an explicit landscape request goes back to unspecified; anything else goes
                // to landscape, so repeated taps alternate.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
            player.setNeedShowWifiTip(false);
            // true caches the stream while it plays; no title is passed.
            player.setUp(record.getVideoUrl(), true, null);
            if (position == currentPosition) {
                player.startPlayLogic();
            }
            player.getBackButton().setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.onClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return liveStreamRecords == null ? 0 : liveStreamRecords.size();
    }
}
