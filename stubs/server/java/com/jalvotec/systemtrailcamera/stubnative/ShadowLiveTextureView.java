// Stand-in for the phone's renderer as a TextureView meets it: Robolectric draws no hardware layer,
// so a TextureView never gets its SurfaceTexture and its SurfaceTextureListener is never called. A
// Robolectric shadow (named in robolectric.properties; it keeps Robolectric's own ShadowTextureView):
// once attached to a window, the view gets a SurfaceTexture and the listener's
// onSurfaceTextureAvailable, and each frame posted to that texture (a Surface made from it) reaches
// onSurfaceTextureUpdated, as the renderer's next draw does.
package com.jalvotec.systemtrailcamera.stubnative;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class ShadowLiveTextureView extends ShadowTextureView {

    @RealObject
    private TextureView realTextureView;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, realTextureView).onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(this::available);
    }

    private void available() {
        TextureView view = realTextureView;
        if (!view.isAttachedToWindow() || view.getSurfaceTexture() != null) return;
        // No default buffer size is set, unlike TextureView's first draw, which sizes the texture
        // to the view; the width and height passed below can still be 0 if layout has not run.
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        Handler main = new Handler(Looper.getMainLooper());
        texture.setOnFrameAvailableListener(t -> {
            if (view.getSurfaceTextureListener() != null) view.getSurfaceTextureListener().onSurfaceTextureUpdated(t);
        }, main);
        if (view.getSurfaceTextureListener() != null) {
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
