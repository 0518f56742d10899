// Stand-in for the native ncnn super-resolution library (libstyletransferncnn.so) behind
// ai/StyleTransferNcnn, which no registry serves and which cannot load on this host: a Robolectric
// shadow (named in robolectric.properties) that skips System.loadLibrary and answers the native
// methods. The "model" is a plain nearest-neighbour enlargement of the input into the output bitmap.
package com.jalvotec.systemtrailcamera.stubnative;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.jalvotec.systemtrailcamera.ai.StyleTransferNcnn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(StyleTransferNcnn.class)
public class ShadowStyleTransferNcnn {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected boolean loadVideoRes(AssetManager mgr) {
        return true;
    }

    @Implementation
    protected boolean Init(AssetManager mgr) {
        return true;
    }

    @Implementation
    protected boolean StyleTransfer(Bitmap bitmapIn, Bitmap bitmapOut, int num, int num2, boolean useGpu) {
        return enlarge(bitmapIn, bitmapOut);
    }

    @Implementation
    protected boolean superVideo(Bitmap bitmapIn, Bitmap bitmapOut, int num, int num2, boolean useGpu) {
        return enlarge(bitmapIn, bitmapOut);
    }

    static boolean enlarge(Bitmap in, Bitmap out) {
        if (in == null || out == null) {
            return false;
        }
        int iw = in.getWidth(), ih = in.getHeight(), ow = out.getWidth(), oh = out.getHeight();
        int[] src = new int[iw * ih];
        in.getPixels(src, 0, iw, 0, 0, iw, ih);
        int[] dst = new int[ow * oh];
        for (int y = 0; y < oh; y++) {
            int sy = y * ih / oh;
            for (int x = 0; x < ow; x++) {
                dst[y * ow + x] = src[sy * iw + x * iw / ow];
            }
        }
        out.setPixels(dst, 0, ow, 0, 0, ow, oh);
        return true;
    }
}
