// Stand-in for the takephoto library's YUtils (com.yedona.takephoto.utils), which no registry serves:
// picking a photo from the gallery, taking one with the camera (into the cache), and taking one and
// cropping it, each through the system's own screens.
package com.yedona.takephoto.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yedona.takephoto.callback.BaseCallBack;
import com.yedona.takephoto.config.ZoomConfig;

import java.io.File;

public class YUtils {
    static final int PICK = 0x501, TAKE = 0x502;

    public static void startForPickGalleryPhoto(Activity activity, BaseCallBack callBack) {
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        ResultFragment.start(activity, pick, PICK, null, callBack);
    }

    public static void startForTakePhoto(Activity activity, BaseCallBack callBack) {
        Uri output = Uri.fromFile(new File(activity.getExternalCacheDir(), "take_" + System.currentTimeMillis() + ".jpg"));
        Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        ResultFragment.start(activity, take, TAKE, output, callBack);
    }

    public static void startForTakePhotoAndZoom(Activity activity, ZoomConfig config, BaseCallBack callBack) {
        startForTakePhoto(activity, new BaseCallBack() {
            @Override
            public void onSuccess(Uri uri) {
                PhotoZoomUtils.startForPhotoZoom(activity, config, callBack, uri);
            }

            @Override
            public void onFailure(int requestCode) {
                callBack.onFailure(requestCode);
            }
        });
    }
}
