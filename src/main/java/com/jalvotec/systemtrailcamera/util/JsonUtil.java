/*
 * Parses json into an instance of cls with a new Gson on each call.
 */
package com.jalvotec.systemtrailcamera.util;

import com.google.gson.Gson;

/**
 * JSON text to beans.
 */
public class JsonUtil {

    public static <T> T parseObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
