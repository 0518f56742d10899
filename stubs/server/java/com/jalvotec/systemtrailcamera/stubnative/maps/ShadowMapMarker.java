// Stand-in for a marker drawn by Google Maps' renderer (Marker of play-services-maps, served, which
// forwards each call to the renderer of Play services, absent on this host). A Robolectric shadow
// (named in robolectric.properties) that keeps the marker's position, title, snippet and tag;
// removing it takes it off its ShadowGoogleMap; showInfoWindow opens its info window there.
package com.jalvotec.systemtrailcamera.stubnative.maps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Marker.class)
public class ShadowMapMarker {

    @RealObject
    private Marker realMarker;

    ShadowGoogleMap map;
    LatLng position;
    String title;
    String snippet;
    private Object tag;

    @Implementation
    protected LatLng getPosition() {
        return position;
    }

    @Implementation
    protected void setPosition(LatLng value) {
        position = value;
    }

    @Implementation
    protected String getTitle() {
        return title;
    }

    @Implementation
    protected void setTitle(String value) {
        title = value;
    }

    @Implementation
    protected String getSnippet() {
        return snippet;
    }

    @Implementation
    protected void setSnippet(String value) {
        snippet = value;
    }

    @Implementation
    protected Object getTag() {
        return tag;
    }

    @Implementation
    protected void setTag(Object value) {
        tag = value;
    }

    /**
     * The icon is ignored here; the real marker is redrawn with it.
     */
    @Implementation
    protected void setIcon(BitmapDescriptor icon) {
    }

    @Implementation
    protected void remove() {
        map.markers.remove(realMarker);
        if (map.infoWindowMarker == realMarker) map.showInfoWindow(null);
    }

    @Implementation
    protected void showInfoWindow() {
        if (map.markers.contains(realMarker)) map.showInfoWindow(realMarker);
    }

    @Implementation
    protected boolean isInfoWindowShown() {
        return map.infoWindowMarker == realMarker;
    }

    /** A marker is itself only (the served one asks the renderer). */
    @Implementation
    public boolean equals(Object other) {
        return other == realMarker;
    }

    @Implementation
    public int hashCode() {
        return System.identityHashCode(realMarker);
    }
}
