// Stand-in for the map renderer behind Google Maps' SupportMapFragment (play-services-maps, served):
// getMapAsync never hands a GoogleMap on this host (no Play services behind it). A Robolectric
// shadow (named in robolectric.properties): the fragment's view is the map's surface (a plain
// FrameLayout, where the open info window is shown), and getMapAsync hands the callback, on the main
// looper, the fragment's own GoogleMap of ShadowGoogleMap, which keeps what the app puts on it.
package com.jalvotec.systemtrailcamera.stubnative.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    private GoogleMap map;
    private FrameLayout surface;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty surface with no map drawn on it, unlike the real fragment.
        surface = new FrameLayout(inflater.getContext());
        if (map != null) ((ShadowGoogleMap) Shadow.extract(map)).surface = surface;
        return surface;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the real getMapAsync throws IllegalStateException when called
        // off the main thread.
        if (map == null) map = ShadowGoogleMap.make(GoogleMap.class);
        ((ShadowGoogleMap) Shadow.extract(map)).surface = surface;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The map handed to the app, or null before it asked for one. */
    public GoogleMap getMap() {
        return map;
    }
}
