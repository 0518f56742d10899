// Stand-in for the PPCS native library (libppcs-api.so) that com.p2p.P2PUtil loads in its static
// block, which no registry serves and which cannot load on this host: a Robolectric shadow (named in
// robolectric.properties) that runs P2PUtil's static set-up without System.loadLibrary. The API's
// calls themselves are answered by the PPCS_APIs stand-in in stubs/java.
package com.jalvotec.systemtrailcamera.stubnative;

import com.p2p.P2PUtil;
import com.p2p.pppp_api.PPCS_APIs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(P2PUtil.class)
public class ShadowP2PUtil {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load; the fields set as P2PUtil's own initializers set them
        double version = (PPCS_APIs.ms_verAPI >> 24 & 0xFF)
                + (PPCS_APIs.ms_verAPI >> 16 & 0xFF) * 0.1d
                + (PPCS_APIs.ms_verAPI >> 8 & 0xFF) * 0.01d;
        ReflectionHelpers.setStaticField(P2PUtil.class, "P2P_API_VERSION", version);
        ReflectionHelpers.setStaticField(P2PUtil.class, "AVAILABLE_0x7X_Timeout", version >= 4.53);
        ReflectionHelpers.setStaticField(P2PUtil.class, "AVAILABLE_SET_INIT", version >= 4.2);
    }
}
