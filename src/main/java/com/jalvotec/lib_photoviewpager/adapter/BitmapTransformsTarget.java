/*
 * Overlays a logo resource on each bitmap Glide passes through: the logo is decoded, scaled to a
 * tenth of the image width and drawn near the top-right corner. A resource id of -1 leaves the
 * image unchanged.
 */
package com.jalvotec.lib_photoviewpager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BitmapTransformsTarget extends BitmapTransformation {
    private static final String ID = "com.jalvotec.lib_photoviewpager.adapter.BitmapTransformsTarget";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private Context mContext;
    private int drawableRes;

    public BitmapTransformsTarget(Context context, int drawableRes) {
        this.mContext = context;
        this.drawableRes = drawableRes;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // getBitmapFormDrawable returns null for id -1, so the canvas step is skipped and the
        // source bitmap comes back as is.
        Bitmap paint = getBitmapFormDrawable(toTransform, drawableRes);
        if (paint != null) {
            Canvas canvas = new Canvas(toTransform);
            canvas.drawBitmap(toTransform, 0, 0, null);
            // The logo's right edge sits 50 px in from the image's right edge and its top 50 px
            // down. For example, a 1000 px image with a 100 px logo puts the logo at x = 850, y =
            // 50.
            canvas.drawBitmap(paint, toTransform.getWidth() - paint.getWidth() - 50, 50, null);
        }
        return toTransform;
    }

    /**
     * 调用此方法生成bitmap，用canvas修改bitmap的时候需要放在transform方法内调用才有效果
     */
    public Bitmap getBitmapFormDrawable(Bitmap bitmap, int logoId) {
        if (logoId == -1) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //允许清除
        options.inPurgeable = true;
        //以上options的两个属性必须联合使用才会有效果
        options.inInputShareable = true;
        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), logoId, options);
        //按比例缩放
        int bitmapWidth = bitmap.getWidth();
        // The logo's width becomes a tenth of the target's, and its height scales by the same
        // factor. A 1000 px image and a 50 px logo give 1000 / 10 / 50 = 2.0, so the logo is drawn
        // 100 px wide.
        float scale = bitmapWidth * 1f / 10 / logoBitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
        // The scaled copy from createBitmap is the one returned, so the full-size decode is
        // released here.
        logoBitmap.recycle();//这个 logoBitmap没有用了,释放内存
        return resizeBmp;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
