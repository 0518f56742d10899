/*
 * Writes request, success and failure lines through Timber under one tag. formatRequestParams both
 * logs the line and returns it, and a null params gives an empty string without logging. The two
 * print methods log only the URI, not the fields.
 */
package com.jalvotec.systemtrailcamera.util;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * Logs the requests of the old http layer: what was sent, and what came back or why it failed.
 * params may be null (a member of a batch).
 */
public class HttpLogUtils {
    private static final String TAG = "HttpLog";

    /** The request as one line: its URI and its query and body fields. */
    public static String formatRequestParams(RequestParams params) {
        if (params == null) {
            return "";
        }
        // Example: URI u with query field a=1 and body field b=2 gives "u?a=1&b=2"; body fields
        // follow the query fields with the same separator, so the line is a log record, not a URL
        // to call.
        StringBuilder sb = new StringBuilder(String.valueOf(params.getUri()));
        String separator = "?";
        for (KeyValue kv : params.getQueryStringParams()) {
            sb.append(separator).append(kv.key).append('=').append(kv.getValueStr());
            separator = "&";
        }
        for (KeyValue kv : params.getBodyParams()) {
            sb.append(separator).append(kv.key).append('=').append(kv.getValueStr());
            separator = "&";
        }
        String line = sb.toString();
        Timber.tag(TAG).d("request %s", line);
        return line;
    }

    public static void printSuccess(RequestParams params, String result) {
        Timber.tag(TAG).d("success %s -> %s", params == null ? "" : params.getUri(), result);
    }

    public static void printFailureLog(RequestParams params, Throwable ex) {
        // Logged at warning level with the throwable, so its stack trace appears.
        Timber.tag(TAG).w(ex, "failure %s", params == null ? "" : params.getUri());
    }
}
