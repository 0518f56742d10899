/*
 * Pages through a list of UserDeviceImage items in a ViewPager, one full-screen image per page.
 * instantiateItem inflates a page and sets the HD-video icon and status text from the item's video
 * fields. It hides these for appoint-status mode and for some device types, sets an AI badge, and
 * loads the image with Glide. Callers can override an image's display URL and AI badge with
 * setDisplayUrl and setAiBadgeState. Both are keyed by image id and read only when a page is
 * created, so a change shows once notifyDataSetChanged forces the pages to be rebuilt. Click
 * listeners must be set before pages are created to be attached.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureInfoAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Keyed by image id rather than position, so an override follows its image if the list is
     * reordered. Empty URLs are removed instead of stored.
     */
    private final Map<Integer, String> displayUrlOverrides = new HashMap<>();
    /**
     * Keyed by image id like the URL overrides. NONE is never stored because setAiBadgeState
     * removes the entry instead.
     */
    private final Map<Integer, AiBadgeState> aiBadgeStateOverrides = new HashMap<>();
    List<UserDeviceImage> list;
    private boolean isShowAppointStatus;

    /**
     * Countdown of getItemPosition calls that still have to report POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    public PictureInfoAdapter(Context mContext, List<UserDeviceImage> mList) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(context);
        this.list = mList;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Inflated without a parent; container.addView below attaches it.
        View view = inflater.inflate(R.layout.activity_picture_info_img, null);
        ImageView bigImg = view.findViewById(R.id.big_img);
        ProgressBar progressBar = view.findViewById(R.id.my_progress);
        ImageView playButton = view.findViewById(R.id.startVideo);

        ImageView ivHd = view.findViewById(R.id.ivHd);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        ImageView ivAiHd = view.findViewById(R.id.iv_ai_hd);

        UserDeviceImage userDeviceImage = list.get(position);
        // Non-video items only make the play button invisible. Their HD icon and status keep the
        // layout's visibility unless the checks further down hide them.
        if (userDeviceImage.getIsvideo() != 0) {
            // For fileType 5 with an HD URL, videoFlag 0, 1 or 3 picks the icon and text. Any
            // other flag leaves both views visible with the layout's image and text.
            if (userDeviceImage.getFileType() == 5 && userDeviceImage.getHdUrl() != null) {
                ivHd.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                if (userDeviceImage.getVideoFlag() == 0) {
                    ivHd.setImageResource(R.drawable.icon_img_video);
                    tvStatus.setText(context.getString(R.string.hdvideo_allow));
                } else if (userDeviceImage.getVideoFlag() == 1) {
                    ivHd.setImageResource(R.drawable.icon_img_video1080p_big);
                    tvStatus.setText(context.getString(R.string.hdvideo_ing));
                } else if (userDeviceImage.getVideoFlag() == 3) {
                    tvStatus.setText(context.getString(R.string.hdvideo_havedelete));
                    ivHd.setImageResource(R.drawable.icon_img_video1080p_error_big);
                }
            } else if (userDeviceImage.getFileType() == 6) {
                ivHd.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                ivHd.setImageResource(R.drawable.icon_img_video2_1080p_big);
                tvStatus.setText(context.getString(R.string.hdvideo_success));
            } else {
                ivHd.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            }

        } else {
            playButton.setVisibility(View.INVISIBLE);
        }
        // These two checks run after the branch above and win over it, hiding the HD indicators
        // whatever the video state.
        if (isShowAppointStatus) {
            ivHd.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
        if (userDeviceImage.getDeviceTypeId() == 26 || userDeviceImage.getDeviceTypeId() == 66 || userDeviceImage.getDeviceTypeId() == 70) {
            ivHd.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
        // The badge depends only on the override map, so an image without an override gets no
        // badge.
        bindAiBadge(ivAiHd, userDeviceImage);

        String displayUrl = getDisplayUrl(userDeviceImage);
        Log.d("PictureInfoAdapter:127", "加载的url：" + displayUrl);
        // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache. The listener only
        // hides the spinner; Glide still sets the result into bigImg.
        Glide.with(context).load(displayUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide put the drawable into the target.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide handle the error display.
                        return false;
                    }
                })
                .into(bigImg);
        // The page must be in the container before it is returned; ViewPager then matches it to
        // this key through isViewFromObject.
        container.addView(view);
        if (mClickListener != null) {
            view.setOnClickListener(mClickListener);
        }
        if (mOnLongClickListener != null) {
            view.setOnLongClickListener(mOnLongClickListener);
        }
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page View returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the list-indexing methods are not reached for any
        // position.
        return list == null ? 0 : list.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Stores the current count so the next getItemPosition calls return POSITION_NONE. For
        // example, with 10 items and 3 live pages, the three calls leave the counter at 7.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate the page, which re-reads the
        // overrides. Once the counter reaches zero, the base behavior applies again.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void setClickListener(View.OnClickListener mListener) {
        this.mClickListener = mListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    public boolean isShowAppointStatus() {
        return isShowAppointStatus;
    }

    public void setShowAppointStatus(boolean showAppointStatus) {
        isShowAppointStatus = showAppointStatus;
    }

    /**
     * A null or empty URL drops the override so the page falls back to the item's own URL. No
     * refresh is triggered here.
     */
    public void setDisplayUrl(UserDeviceImage userDeviceImage, String displayUrl) {
        if (userDeviceImage == null) {
            return;
        }
        int imageId = userDeviceImage.getId();
        if (displayUrl == null || displayUrl.length() == 0) {
            displayUrlOverrides.remove(imageId);
            return;
        }
        displayUrlOverrides.put(imageId, displayUrl);
    }

    public void clearDisplayUrls() {
        displayUrlOverrides.clear();
    }

    /**
     * A null or NONE state clears the entry, which hides the badge the next time the page is
     * built.
     */
    public void setAiBadgeState(UserDeviceImage userDeviceImage, AiBadgeState state) {
        if (userDeviceImage == null) {
            return;
        }
        int imageId = userDeviceImage.getId();
        if (state == null || state == AiBadgeState.NONE) {
            aiBadgeStateOverrides.remove(imageId);
            return;
        }
        aiBadgeStateOverrides.put(imageId, state);
    }

    public void clearAiBadgeStates() {
        aiBadgeStateOverrides.clear();
    }

    public String getDisplayUrl(int position) {
        return getDisplayUrl(list.get(position));
    }

    private String getDisplayUrl(UserDeviceImage userDeviceImage) {
        // The override wins only when it is non-empty; otherwise the item's own URL is used, which
        // may itself be null.
        String displayUrl = displayUrlOverrides.get(userDeviceImage.getId());
        if (displayUrl != null && displayUrl.length() > 0) {
            return displayUrl;
        }
        return userDeviceImage.getDisplayUrl();
    }

    /**
     * Only SR and FCN show a badge; a missing entry hides the view.
     */
    private void bindAiBadge(ImageView ivAiHd, UserDeviceImage userDeviceImage) {
        AiBadgeState state = aiBadgeStateOverrides.get(userDeviceImage.getId());
        if (state == AiBadgeState.SR) {
            ivAiHd.setVisibility(View.VISIBLE);
            ivAiHd.setImageResource(R.drawable.icon_img_srhd);
        } else if (state == AiBadgeState.FCN) {
            ivAiHd.setVisibility(View.VISIBLE);
            ivAiHd.setImageResource(R.drawable.icon_img_fcn);
        } else {
            ivAiHd.setVisibility(View.GONE);
        }
    }

    public enum AiBadgeState {
        NONE,
        SR,
        FCN
    }

}
