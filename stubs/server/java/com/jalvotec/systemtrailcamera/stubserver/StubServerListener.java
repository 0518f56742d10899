package com.jalvotec.systemtrailcamera.stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the cloud-server stand-in before the first test of the JVM (surefire's "listener"
 * property in pom.xml), so the setting util/Constant reads names it before any app class loads.
 */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
        // the device's default host-name check, which libraries ask for directly (the OSS SDK):
        // Android's is OkHttp's verifier; the JVM's default refuses every name
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
    }
}
