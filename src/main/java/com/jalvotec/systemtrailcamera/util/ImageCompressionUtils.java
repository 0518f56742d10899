/*
 * Work runs one job at a time on a single background thread shared by all calls, and the result is
 * posted back to the main thread. compress reads only the picture's size first, decodes at a
 * power-of-two subsample, scales exactly to the limit, and writes the JPEG to targetPath.
 */
package com.jalvotec.systemtrailcamera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes a picture small enough to send (feedback attachments): at most 1280 pixels on its longer
 * side, JPEG at quality 80. Runs off the main thread and answers on it.
 */
public class ImageCompressionUtils {
    private static final int MAX_SIDE = 1280;
    /**
     * The single thread keeps compressions in call order; the shown code never shuts the executor
     * down.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface ImageCompressionCallBack {
        void imageCompressionSuccess(String compressImagePath);

        void imageCompressionFail();
    }

    /** Compresses the picture at sourcePath into targetPath. */
    public static void imageCompression(String sourcePath, String targetPath, ImageCompressionCallBack callBack) {
        // The Handler is bound to the main looper, so the callback runs on the main thread
        // whatever thread called.
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            boolean ok = compress(sourcePath, targetPath);
            main.post(() -> {
                if (ok) {
                    callBack.imageCompressionSuccess(targetPath);
                } else {
                    callBack.imageCompressionFail();
                }
            });
        });
    }

    private static boolean compress(String sourcePath, String targetPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode reads the size without allocating pixels; a missing or unreadable
        // file leaves the sizes at zero or below, which fails the check below.
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubling stops once the longer side is at most 2560, so the decoded bitmap is at most
        // twice the target. Example: 6000 px gives 6000, then 3000, then 1500, so inSampleSize is
        // 4 and the decoded image is about 1500 px.
        while (longer / options.inSampleSize > MAX_SIDE * 2) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return false;
        }
        // The scale is capped at 1, so small pictures are never enlarged. Example: 1500×1000 gives
        // 1280/1500 ≈ 0.853, which makes 1280×853.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true) : bitmap;
        // An existing file at targetPath is overwritten.
        try (OutputStream out = new FileOutputStream(targetPath)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
