/*
 * Binds ImageUrl entries to full-size RecyclerView pages, showing each one as a Glide-loaded
 * PhotoView or as a GSY video player, chosen by its video flag. Clicks on an image or on the
 * player's back button go to the single listener the host sets. The video fullscreen button
 * toggles the hosting MediaPagerActivity's orientation. Only the page at the position given to the
 * constructor starts playing when bound, and playback on other pages is left to the host.
 */
package com.jalvotec.lib_photoviewpager.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jalvotec.lib_photoviewpager.R;
import com.jalvotec.lib_photoviewpager.bean.ImageUrl;
import com.jalvotec.lib_photoviewpager.ui.MediaPagerActivity;
import com.jalvotec.lib_photoviewpager.view.Player;

import java.util.List;

public class MediaPagerAdapter extends RecyclerView.Adapter<MediaPagerAdapter.ViewHolder> {
    private List<ImageUrl> imageUrls;
    /**
     * Set once in the constructor and never updated here, so it only marks the page that autoplays
     * when bound.
     */
    private int currentPosition;
    private Context mContext;
    private LayoutInflater inflater;

    public void setOnClickListener(onItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private onItemClickListener onClickListener;

    public MediaPagerAdapter(List<ImageUrl> imageUrls, int currentPosition, Context context) {
        this.imageUrls = imageUrls;
        this.currentPosition = currentPosition;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 means a video page and 1 an image page. onCreateViewHolder and the holder's
        // isVideo flag rely on this same mapping.
        return imageUrls.get(position).isIsvideo() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new Player(mContext);
        } else {
            view = inflater.inflate(R.layout.item_image, parent, false);
        }
        // A Player built in code may have no layout params yet, hence the null branch. Both
        // branches force MATCH_PARENT in width and height so each item fills the RecyclerView as
        // one page.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            layoutParams.height = RecyclerView.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view, viewType == 0);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageUrl imageUrl = imageUrls.get(position);

        if (!holder.isVideo) {
            PhotoView photoView = holder.itemView.findViewById(R.id.iv);
            Glide.with(mContext)
                    .load(imageUrl.getUrl())
                    .placeholder(R.drawable.img_defult)//默认对象
                    .into(photoView);

            // The listener field is read at click time, so a listener set after binding still
            // takes effect. With none set, the click is ignored.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });

        } else {
            StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) holder.itemView;
            player.getFullscreenButton().setVisibility(View.VISIBLE);
            player.getFullscreenButton().setOnClickListener(v -> {
                // 横竖屏的判断
                int orientation = ((MediaPagerActivity) mContext).getRequestedOrientation();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ((MediaPagerActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    ((MediaPagerActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            });
            //是否展示流量提示 tips
            player.setNeedShowWifiTip(false);

            //设置播放地址
            player.setUp(imageUrl.getUrl(), true, null);
            // Pages bound at other positions are not started here, even after the user swipes to
            // them.
            if (position == currentPosition) {
                player.startPlayLogic();
            }
            //返回按钮点击
            player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Picks the flag icon for an entry. The HD icon wins whenever isHd is true; otherwise
     * hdImgFlag values 1, 2 and 3 map to three other icons. Any other value gives -1, the id that
     * BitmapTransformsTarget treats as no logo.
     */
    public int getHdFlagDrawable(ImageUrl imageUrl) {
        if (imageUrl.isHd()) {
            return R.drawable.icon_a1_2_10_hd;
        } else if (imageUrl.getHdImgFlag() == 1) {
            return R.drawable.icon_a1_2_8_time;
        } else if (imageUrl.getHdImgFlag() == 2) {
            return R.drawable.icon_a2_8_wifi;
        } else if (imageUrl.getHdImgFlag() == 3) {
            return R.drawable.icon_a1_2_8_defeated;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never called
        // while it is null.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * True when the holder was created for view type 0, so binding can pick its branch without
         * reading the item again.
         */
        boolean isVideo;

        ViewHolder(View itemView, boolean isvideo) {
            super(itemView);
            isVideo = isvideo;
        }
    }


    public interface onItemClickListener {
        void onClick(View view);
    }
}
