/*
 * Previews images given as URL or path strings, paired by index with a list of video paths. Each
 * page shows a play button when its video path is non-empty. It shows an AI badge chosen by the
 * isFCN flag or by whether the image string is a file: or content: URI. After Glide loads a page,
 * getPictureSize looks up the size of the local video, or else of the local image, on a background
 * thread. It posts the size to the given Handler as message what 2, with arg1 the position and obj
 * the size as a Long. Positions index both lists directly, so videoPathList must be at least as
 * long as mUrlList.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvotec.systemtrailcamera.R;

import java.io.File;
import java.util.List;

public class PictureInfoViewPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * When true, every page gets the FCN badge and the URI check is skipped.
     */
    private final boolean isFCN;
    // 存储图片的路径集合
    List<String> mUrlList;
    private Handler handle;
    // 存储视频的路径集合
    private List<String> videoPathList;
    /**
     * Countdown of getItemPosition calls that return POSITION_NONE after notifyDataSetChanged, so
     * every live page is rebuilt.
     */
    private int mChildCount = 0;

    private View.OnClickListener mOnClickListener;

    // 构造函数，传入图片列表、Handler、视频列表和FCN标记
    public PictureInfoViewPagerAdapter(Context mContext, List<String> mUrlList, Handler mHandler, List<String> videoPathList, boolean isFCN) {
        this.context = mContext;
        this.inflater = LayoutInflater.from(this.context);
        this.mUrlList = mUrlList;
        this.handle = mHandler;
        this.videoPathList = videoPathList;
        this.isFCN = isFCN;
    }

    /**
     * 指定每一页的内容 需要实现这些方法
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_picture_info_img, null);
        ImageView bigImg = view.findViewById(R.id.big_img);
        ProgressBar progressBar = view.findViewById(R.id.my_progress);
        ImageView playButton = view.findViewById(R.id.startVideo);
        ImageView ivAiHd = view.findViewById(R.id.iv_ai_hd);

        // A null or empty video path means the page is a still image and gets no play button.
        if (videoPathList.get(position) != null && !"".equals(videoPathList.get(position))) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }

        if (isFCN) {
            ivAiHd.setVisibility(View.VISIBLE);
            ivAiHd.setImageResource(R.drawable.icon_img_fcn);
        } else if (mUrlList.get(position).startsWith("file:") || mUrlList.get(position).startsWith("content:")) {
            ivAiHd.setVisibility(View.VISIBLE);
            ivAiHd.setImageResource(R.drawable.icon_img_srhd_big);
        } else {
            ivAiHd.setVisibility(View.GONE);
        }

        // The placeholder shows while loading and the same drawable on error. The disk cache is
        // skipped.
        RequestBuilder requestBuilder = Glide.with(context)
                .load(mUrlList.get(position))
                .error(R.drawable.img_defult)
                .placeholder(R.drawable.img_defult)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter();

        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                //传入包含本地视频文件的列表
                if (!TextUtils.isEmpty(videoPathList.get(position))) {
                    // With a video, the size reported is the video's, and only for a non-http path
                    // that exists. For example, an existing "/storage/a.mp4" posts a.mp4's length.
                    // Without a video, a non-http image string is measured instead.
                    if (!videoPathList.get(position).startsWith("http")) {
                        // new File covers plain filesystem paths; fileExists covers content URIs
                        // through a provider query.
                        if (new File(videoPathList.get(position)).exists() || fileExists(context, videoPathList.get(position))) {
                            //查看图片大小
                            getPictureSize(videoPathList.get(position), position);
                        }
                    }

                } else {
                    if (!mUrlList.get(position).startsWith("http")) {
                        //查看图片大小
                        getPictureSize(mUrlList.get(position), position);
                    }
                }
                // Returning false lets Glide set the drawable into the view.
                return false;
            }
        }).into(bigImg);
        container.addView(view);

        if (mOnClickListener != null) {
            view.setOnClickListener(mOnClickListener);
        }
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /* 一共多少页*/
    @Override
    public int getCount() {
        return mUrlList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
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

    /**
     * 获取图片大小
     *
     * @param position Position of the image in the list.
     */
    private void getPictureSize(final String path, final int position) {
        // File and ContentResolver access runs on a new thread; results reach the UI only through
        // the handler.
        new Thread(() -> {
            try {
                File file;
                // file: URIs are turned into a File by UriUtils.uri2File.
                if (path.startsWith("file:")) {
                    file = UriUtils.uri2File(Uri.parse(path));
                } else if (path.startsWith("content:")) {
                    file = new File(path);
                    // For content: URIs, the size comes from the provider's SIZE column and is
                    // posted here directly. It can be -1 when the size is unknown.
                    handle.obtainMessage(2, position, 0, getFileSizeFromUri(context, path)).sendToTarget();
                } else {
                    file = new File(path);
                }
                // Only positive sizes are posted, so a missing or zero-length file sends no
                // message.
                if (file.exists()) {
                    long fileSize = file.length();
                    if (fileSize > 0) {
                        handle.obtainMessage(2, position, 0, fileSize).sendToTarget();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
    }


    /**
     * 判断文件是否存在
     *
     * @param context The application context.
     * @param uriString   The URI string of the file to check.
     * @return {@code true} if the file exists, {@code false} otherwise.
     */
    public static boolean fileExists(Context context, String uriString) {
        // 获取内容解析器
        ContentResolver contentResolver = context.getContentResolver();
        // 将字符串转换为 Uri 对象
        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        // The query uses all columns and no filter; the URI counts as existing only if at least
        // one row comes back. Any exception gives false.
        try {
            // 查询文件
            cursor = contentResolver.query(uri, null, null, null, null);
            // 如果 Cursor 不为空并且包含数据，文件存在
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            // 捕获异常
            e.printStackTrace();
            return false;
        } finally {
            // 确保 Cursor 被关闭
            if (cursor != null) {
                // Closed in finally so the cursor is released on every return path, including the
                // exception path.
                cursor.close();
            }
        }
    }


    /**
     * 从文件的 URI 获取文件大小。
     *
     * @param context The application context.
     * @param uriString   The URI string of the file.
     * @return The size of the file in bytes, or -1 if the size is unknown.
     */
    public static long getFileSizeFromUri(Context context, String uriString) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            // An empty or null cursor, a null SIZE value or any exception leads to the -1 return.
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (!cursor.isNull(sizeIndex)) {
                    return cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // -1 marks an unknown size for callers.
        return -1;
    }
}
