/*
 * Converts the corner radius from dp to pixels once, then center-crops and rounds corners with
 * Glide's TransformationUtils, drawing from the bitmap pool. equals, hashCode and the disk cache
 * key depend only on radiusPx and ID, so two instances with the same pixel radius share cache
 * entries.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation: the picture cropped to fill the view, with corners rounded by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.jalvotec.systemtrailcamera.util.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Example: 8 dp at density 2.75 gives 22 px.
        radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the bitmap at its final size, so the
        // radius is not scaled later.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the pixel radius, for example ID + "22"; it must change
        // whenever the output changes, or old results are served from the disk cache.
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
