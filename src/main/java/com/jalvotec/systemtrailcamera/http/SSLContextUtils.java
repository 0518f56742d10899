/*
 * The first call creates and initialises the context under the class lock, and every later call
 * returns that same object. Calling init with nulls makes it use the default key managers, trust
 * managers and random source.
 */
package com.jalvotec.systemtrailcamera.http;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * The TLS context the old http layer sends its requests with: the platform's trusted certificates,
 * made once.
 */
public class SSLContextUtils {
    private static SSLContext sslContext;

    public static synchronized SSLContext getSSLContext() throws NoSuchAlgorithmException, KeyManagementException {
        if (sslContext == null) {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            sslContext = context;
        }
        return sslContext;
    }
}
