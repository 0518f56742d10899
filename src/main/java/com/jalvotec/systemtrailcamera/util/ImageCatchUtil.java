/*
 * A lazily made singleton holding the application context. getCacheSize sums every file under
 * Glide's photo cache folder recursively and formats the total with getFormatSize.
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * The image cache: the size of Glide's disk cache, and byte counts written as B, KB, MB or GB.
 */
public class ImageCatchUtil {

    private static ImageCatchUtil instance;
    private final Context context;

    private ImageCatchUtil(Context context) {
        // Keeping only the application context stops the static instance from holding an Activity.
        this.context = context.getApplicationContext();
    }

    public static ImageCatchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCatchUtil(context);
        }
        return instance;
    }

    /** Size of Glide's disk cache folder, formatted. */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache folder counts as zero bytes and shows as "0B".
        return getFormatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a non-directory or on an I/O error; that folder then adds
        // nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** A byte count with two decimals in the largest unit that keeps it at 1 or more. */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024.
        // Examples: 500 gives "500B", 1536 gives "1.50KB", and three times 1024³ gives "3.00GB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Half-up rounding to two places; toPlainString avoids exponent notation.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
