// Stand-in for the native MNN night-colour library (libmnncore.so) behind
// com.module.ainightimage.MnnImageColorize, which no registry serves and which cannot load on this
// host: a Robolectric shadow (named in robolectric.properties) that skips System.loadLibrary and
// answers the native methods. "Colorizing" writes the decoded input unchanged as the output JPEG.
package com.jalvotec.systemtrailcamera.stubnative;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.module.ainightimage.MnnImageColorize;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MnnImageColorize.class)
public class ShadowMnnImageColorize {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected double colorizeImage(String inputPath, String outputPath) {
        long start = System.currentTimeMillis();
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
        if (bitmap == null) {
            return -1;
        }
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return -1;
        }
        return System.currentTimeMillis() - start;
    }

    @Implementation
    protected double colorizeImage(String inputPath, String outputPath, String modelPath) {
        return colorizeImage(inputPath, outputPath);
    }

    @Implementation
    protected boolean initModel(String modelPath) {
        return true;
    }

    @Implementation
    protected void releaseModel() {
    }
}
