package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import java.io.File;

/**
 * Files for pictures being prepared (picked, cropped, compressed) in the app's cache.
 */
public class CacheFileUtils {
    private final File directory;

    public CacheFileUtils(Context context) {
        File base = context.getExternalCacheDir();
        directory = new File(base != null ? base : context.getCacheDir(), "images");
        directory.mkdirs();
    }

    /** The folder, ending in '/'. */
    public String getStorageDirectory() {
        return directory.getPath() + File.separator;
    }

    /** A new file name in the folder, e.g. "…/1700000000000.jpg" for the extension ".jpg". */
    public String getFilePath(String extension) {
        return getStorageDirectory() + System.currentTimeMillis() + extension;
    }
}
