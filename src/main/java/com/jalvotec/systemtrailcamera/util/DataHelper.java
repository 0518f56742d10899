package com.jalvotec.systemtrailcamera.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data from one screen to the next in memory, for what is too large for an Intent (e.g. the
 * list of files to download).
 */
public class DataHelper {
    private static final Map<String, Object> data = new HashMap<>();

    public static synchronized void save(String key, Object value) {
        data.put(key, value);
    }

    public static synchronized Object get(String key) {
        return data.get(key);
    }

    public static synchronized void remove(String key) {
        data.remove(key);
    }
}
