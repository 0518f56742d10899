// Stand-in for the phone's video decoder drawing onto its output surface: Robolectric's own
// ShadowMediaCodec (kept: its fake codec passes the data through) never draws a released output
// buffer onto the Surface the codec was configured with. A Robolectric shadow (named in
// robolectric.properties): an output buffer released with render=true posts a frame to that Surface,
// so its SurfaceTexture reports a frame available (and a TextureView showing it, its update).
package com.jalvotec.systemtrailcamera.stubnative;

import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.view.Surface;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class ShadowRenderingMediaCodec extends ShadowMediaCodec {

    private Surface surface;

    @Implementation(minSdk = 27)
    @Override
    protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
            @ClassName("android.os.IHwBinder") Object descramblerBinder, int flags) {
        this.surface = surface;
        super.native_configure(keys, values, surface, crypto, descramblerBinder, flags);
    }

    @Implementation
    @Override
    protected void releaseOutputBuffer(int index, boolean render) {
        super.releaseOutputBuffer(index, render);
        if (render && surface != null && surface.isValid()) {
            // The posted frame holds no decoded picture, only what the locked canvas holds, where
            // a real decoder renders the buffer's image onto the surface.
            Canvas frame = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(frame);
        }
    }
}
