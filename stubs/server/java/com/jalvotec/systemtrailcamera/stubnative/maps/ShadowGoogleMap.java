// Stand-in for the map that Google Maps' renderer hands the app (GoogleMap of play-services-maps,
// served, which forwards each call to the renderer of Play services, absent on this host). A
// Robolectric shadow (named in robolectric.properties), written from the members the app calls: it
// keeps the markers with their positions, titles and tags, the camera's position, the map type, the
// map, marker and info-window click listeners and the info-window adapter, and draws only the open
// info window (the adapter's view, or the marker's title) on the map's surface, where a tap on it goes
// to the info-window listener. The user's map and marker taps come through tapMap and tapMarker, which
// do what the map does on a phone: a marker tap goes to the marker listener and, unless it consumed the
// tap, opens the marker's info window and centres the map on it.
package com.jalvotec.systemtrailcamera.stubnative.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {

    @RealObject
    private GoogleMap realMap;

    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private UiSettings uiSettings;
    private GoogleMap.OnMapClickListener onMapClick;
    private GoogleMap.OnMarkerClickListener onMarkerClick;
    private GoogleMap.OnInfoWindowClickListener onInfoWindowClick;
    private GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClick;
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;
    Marker infoWindowMarker;
    /** The map's surface (the map fragment's view), where the open info window is shown. */
    ViewGroup surface;

    /**
     * An object of a maps class made by its constructor that takes the renderer's delegate (an interface):
     * the delegate does nothing, as the shadows take the calls the app makes.
     */
    static <T> T make(Class<T> type) {
        try {
            Constructor<?> c = null;
            for (Constructor<?> k : type.getDeclaredConstructors()) {
                if (k.getParameterCount() == 1 && k.getParameterTypes()[0].isInterface()) c = k;
            }
            Class<?> delegate = c.getParameterTypes()[0];
            Object none = Proxy.newProxyInstance(delegate.getClassLoader(), new Class<?>[]{delegate}, (p, m, a) -> {
                Class<?> r = m.getReturnType();
                return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
            });
            c.setAccessible(true);
            return type.cast(c.newInstance(none));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = make(Marker.class);
        ShadowMapMarker shadow = Shadow.extract(marker);
        shadow.map = this;
        // No check on the position here: the real addMarker throws IllegalArgumentException when
        // the options hold none.
        shadow.position = options.getPosition();
        shadow.title = options.getTitle();
        shadow.snippet = options.getSnippet();
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Circle addCircle(CircleOptions options) {
        // The options are ignored here, while the real map draws the circle they describe.
        return make(Circle.class);
    }

    @Implementation
    protected void clear() {
        // Only the markers and the info window go here; the real clear also removes circles and
        // every other shape.
        markers.clear();
        showInfoWindow(null);
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        camera = ShadowCameraUpdateFactory.applied(update, camera);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        // Moves at once with no animation, while the real map moves the camera over time.
        moveCamera(update);
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected int getMapType() {
        return mapType;
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) uiSettings = make(UiSettings.class);
        return uiSettings;
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        // Only stored here: the real map needs a location permission and throws SecurityException
        // without one.
        myLocationEnabled = enabled;
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Implementation
    protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        onMapClick = listener;
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    @Implementation
    protected void setOnMyLocationButtonClickListener(GoogleMap.OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClick = listener;
    }

    @Implementation
    protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The user taps the map at a position (not on a marker): the open info window closes. */
    public void tapMap(LatLng at) {
        showInfoWindow(null);
        if (onMapClick != null) onMapClick.onMapClick(at);
    }

    /** The user taps the first marker with this title; false when the map holds none. */
    public boolean tapMarker(String title) {
        for (Marker marker : getMarkers()) {
            if (title.equals(marker.getTitle())) {
                if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    camera = CameraPosition.fromLatLngZoom(marker.getPosition(), camera.zoom);
                }
                return true;
            }
        }
        return false;
    }

    /** Opens the marker's info window on the surface (null: closes the open one). */
    void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        if (surface == null) return;
        surface.removeAllViews();
        if (marker == null) return;
        View content = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (content == null && infoWindowAdapter != null) content = infoWindowAdapter.getInfoContents(marker);
        if (content == null) {
            // This default window shows the title only, where the real map's default shows the
            // title and the snippet.
            content = new TextView(surface.getContext());
            ((TextView) content).setText(marker.getTitle());
        }
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        FrameLayout window = new FrameLayout(surface.getContext());
        // The content stays a live view here, so taps reach its own listeners; the real map draws
        // the info window as an image.
        window.addView(content);
        window.setOnClickListener(v -> {
            if (onInfoWindowClick != null) onInfoWindowClick.onInfoWindowClick(marker);
        });
        surface.addView(window);
    }
}
