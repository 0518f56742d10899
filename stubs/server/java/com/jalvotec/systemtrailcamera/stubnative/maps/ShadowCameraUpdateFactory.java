// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps, served), which asks the
// renderer of Play services (absent on this host) for each camera move and refuses while it is
// missing. A Robolectric shadow (named in robolectric.properties): a CameraUpdate holds where the
// camera goes, and ShadowGoogleMap.moveCamera applies it.
package com.jalvotec.systemtrailcamera.stubnative.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return update(CameraPosition.fromLatLngZoom(target, zoom));
    }

    @Implementation
    protected static CameraUpdate newLatLng(LatLng target) {
        return update(target);
    }

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition position) {
        return update(position);
    }

    private static CameraUpdate update(Object where) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(where)));
    }

    /** The camera's position after the update. */
    static CameraPosition applied(CameraUpdate update, CameraPosition from) {
        Object where = ObjectWrapper.unwrap(update.zza());
        // A bare position keeps the old zoom but, through fromLatLngZoom, resets tilt and bearing
        // to 0, where the real newLatLng keeps them.
        if (where instanceof LatLng) return CameraPosition.fromLatLngZoom((LatLng) where, from.zoom);
        return where instanceof CameraPosition ? (CameraPosition) where : from;
    }
}
