// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps, served), which asks the
// renderer of Play services (absent on this host) for each marker icon and refuses while it is
// missing. A Robolectric shadow (named in robolectric.properties): the icon holds the resource it
// names; the stand-in map draws none.
package com.jalvotec.systemtrailcamera.stubnative.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BitmapDescriptorFactory.class)
public class ShadowBitmapDescriptorFactory {

    @Implementation
    protected static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }
}
