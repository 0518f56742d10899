// Stands in for libcore's numeric-address check (libcore.net.InetAddressUtils, behind
// android.net.InetAddresses.isNumericAddress), which the host cannot run natively: Robolectric's own
// shadow of it resolves the name, so that every host name that resolves counts as an IP literal
// (and the served OSS SDK then refuses its https endpoint). Only IPv4/IPv6 literals count here, as on
// a device; a literal is parsed without a look-up.
package com.jalvotec.systemtrailcamera.stubnative;

import java.net.InetAddress;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowNumericAddress {

    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern IPV6 = Pattern.compile("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*");

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // A bracketed IPv6 literal such as [::1] gives null here, where libcore strips the
        // brackets and parses it.
        if (address == null || !(IPV4.matcher(address).matches() || IPV6.matcher(address).matches())) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (Exception e) {
            return null;
        }
    }
}
