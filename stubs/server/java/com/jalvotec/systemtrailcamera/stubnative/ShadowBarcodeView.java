// Stand-in for the phone's camera as zxing-android-embedded's BarcodeView (served) sees it: the host's
// camera gives no preview frames, so nothing is ever decoded. A Robolectric shadow (named in
// robolectric.properties): after scanNext(text), the next decodeSingle / decodeContinuous sees a QR
// code holding that text, a moment later, and hands its callback that result (the phone's speaker
// plays the beep that follows, which Robolectric's MediaPlayer refuses unless told what the sound
// is); without it the served view decodes as it would (it waits for frames that never come).
package com.jalvotec.systemtrailcamera.stubnative;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.charset.StandardCharsets;

@Implements(BarcodeView.class)
public class ShadowBarcodeView extends ShadowViewGroup {

    private static String next;

    @RealObject
    private BarcodeView realBarcodeView;

    /** The next scan sees a QR code holding this text. */
    public static void scanNext(String text) {
        next = text;
    }

    @Implementation
    protected void decodeSingle(BarcodeCallback callback) {
        if (!seen(callback)) reflector(BarcodeViewReflector.class, realBarcodeView).decodeSingle(callback);
    }

    @Implementation
    protected void decodeContinuous(BarcodeCallback callback) {
        if (!seen(callback)) reflector(BarcodeViewReflector.class, realBarcodeView).decodeContinuous(callback);
    }

    private static boolean seen(BarcodeCallback callback) {
        if (next == null) return false;
        String text = next;
        next = null;
        // No result points, unlike a camera decode, which reports where the code's finder patterns
        // were found.
        Result qr = new Result(text, text.getBytes(StandardCharsets.UTF_8), new ResultPoint[0], BarcodeFormat.QR_CODE);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        // One delayed callback with no source frame, even for decodeContinuous, which on
        // BarcodeView reports each code it reads until stopped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.barcodeResult(new BarcodeResult(qr, null)), 500);
        return true;
    }

    @ForType(BarcodeView.class)
    interface BarcodeViewReflector {
        @Direct
        void decodeSingle(BarcodeCallback callback);

        @Direct
        void decodeContinuous(BarcodeCallback callback);
    }
}
