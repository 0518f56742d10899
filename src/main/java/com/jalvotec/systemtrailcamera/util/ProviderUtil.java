/*
 * Turns a file path into a content Uri through this app's FileProvider, whose authority is the
 * package name plus ".provider".
 */
package com.jalvotec.systemtrailcamera.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ProviderUtil
{
    public static String getFileProviderName(Context context)
    {
        return context.getPackageName() + ".provider";
    }

    public static Uri getUri(String path, Context context)
    {
        return FileProvider.getUriForFile(context, getFileProviderName(context), new File(path));
    }
}
