/*
 * Decides whether a picture is really in colour by counting pixels whose channels differ clearly.
 * colorfulRatio scans every pixel except a strip at the bottom and returns the share that counts
 * as colourful. isColorImage compares that share with an area threshold, and classify returns both
 * the share and the verdict. The path overload decodes the file first and recycles the bitmap
 * after the check. No state is kept between calls.
 */
package com.jalvotec.systemtrailcamera.ai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ColorHelper {

    /**
     * A pixel is colourful only when its largest pairwise channel difference is above this value.
     */
    private static final int DEFAULT_SAT_TOL = 20;
    /**
     * Share of scanned pixels that must be colourful: 0.001 means more than 0.1%.
     */
    private static final double DEFAULT_AREA_TOL = 0.001;

    public static class Result {
        public final double colorfulRatio;
        public final boolean isColor;

        public Result(double colorfulRatio, boolean isColor) {
            this.colorfulRatio = colorfulRatio;
            this.isColor = isColor;
        }

        @Override
        public String toString() {
            return "Result{colorfulRatio=" + colorfulRatio + ", isColor=" + isColor + '}';
        }
    }

    public static boolean isColorImage(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return false;
        }

        try {
            return isColorImage(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    public static boolean isColorImage(Bitmap bitmap) {
        // The last argument, 34, is the number of bottom rows left out, the same value that
        // classify uses.
        return isColorImage(bitmap, DEFAULT_SAT_TOL, DEFAULT_AREA_TOL, 34);
    }

    public static boolean isColorImage(Bitmap bitmap, int satTol, double areaTol, int bottomCrop) {
        double ratio = colorfulRatio(bitmap, satTol, bottomCrop);
        return ratio > areaTol;
    }

    public static double colorfulRatio(Bitmap bitmap, int satTol, int bottomCrop) {
        if (bitmap == null) {
            return 0.0;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int y0 = 0;
        // Rows are cropped only when the image is taller than bottomCrop: h=1080 gives y1=1046,
        // while h=30 keeps all 30 rows.
        int y1 = h - (bottomCrop > 0 && h > bottomCrop ? bottomCrop : 0);

        int width = w;
        int height = y1 - y0;
        // One int per scanned pixel, so 1920×1046 takes 2,008,320 ints, about 8 MB, for each call.
        int[] pixels = new int[width * height];

        bitmap.getPixels(pixels, 0, width, 0, y0, width, height);

        int colorful = 0;
        int total = pixels.length;

        for (int pixColor : pixels) {
            // The alpha bits are ignored, so transparency never affects the result.
            int r = (pixColor >> 16) & 0xFF;
            int g = (pixColor >> 8) & 0xFF;
            int b = pixColor & 0xFF;

            int rg = Math.abs(r - g);
            int gb = Math.abs(g - b);
            int rb = Math.abs(r - b);
            // Example: (120,100,95) gives differences 20, 5 and 25, so sat is 25 > 20 and the
            // pixel counts; any grey pixel gives 0.
            int sat = Math.max(Math.max(rg, gb), rb);

            if (sat > satTol) {
                colorful++;
            }
        }

        // A zero-sized bitmap gives 0.0, which is never above the threshold, so it is reported as
        // not colour.
        return total == 0 ? 0.0 : (double) colorful / (double) total;
    }

    public static Result classify(Bitmap bitmap) {
        double ratio = colorfulRatio(bitmap, 20, 34);
        boolean isColor = ratio > DEFAULT_AREA_TOL;
        return new Result(ratio, isColor);
    }
}
