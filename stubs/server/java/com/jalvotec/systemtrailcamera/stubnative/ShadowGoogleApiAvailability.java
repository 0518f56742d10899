// Stand-in for Google Play services on the device (the com.google.android.gms app, signed by Google,
// which this host does not have): a Robolectric shadow of GoogleApiAvailability that answers
// "missing", as the host is, unless a test's own call says the services are installed.
package com.jalvotec.systemtrailcamera.stubnative;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    private static boolean installed;

    /** A test's call: Play services are (or are no longer) installed on the device. */
    public static void setInstalled(boolean value) {
        installed = value;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return installed ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // minApkVersion is ignored here, where the library answers SERVICE_VERSION_UPDATE_REQUIRED
        // when the installed Play services are older than it.
        return isGooglePlayServicesAvailable(context);
    }

    @Resetter
    public static void reset() {
        installed = false;
    }
}
