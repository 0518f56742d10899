// Stand-in for the takephoto library's PhotoZoomUtils (com.yedona.takephoto.utils), which no
// registry serves: copying a picked picture into the app's cache, and the system crop of a picture
// into the config's output file.
package com.yedona.takephoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yedona.takephoto.callback.BaseCallBack;
import com.yedona.takephoto.config.ZoomConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoZoomUtils {
    static final int ZOOM = 0x503;

    /** Copies the picture into the cache; its path, or null when it cannot be read. */
    public static String save2Cache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    public static void startForPhotoZoom(Activity activity, ZoomConfig config, BaseCallBack callBack, Uri uri) {
        Uri output = Uri.fromFile(new File(config.getOutputPath()));
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", config.getAspectX()).putExtra("aspectY", config.getAspectY())
                .putExtra("outputX", config.getOutputX()).putExtra("outputY", config.getOutputY())
                .putExtra("output", output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ResultFragment.start(activity, crop, ZOOM, output, callBack);
    }
}
