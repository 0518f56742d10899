/*
 * Collects request parameters in a map and copies them into one xUtils RequestParams on demand.
 * getRequestParams clears the held params before re-adding every entry, so repeated calls give the
 * same set rather than piling up duplicates.
 */
package com.jalvotec.systemtrailcamera.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class HttpRequestMap implements Serializable{

    private HashMap<String, Object> mHashMap;
    private RequestParams mRequestParams;

    public HttpRequestMap(String uri) {
        mHashMap = new HashMap<>();
        mRequestParams = new RequestParams(uri);
    }


    /**
     * A second put with the same key replaces the earlier value. Returning this lets calls be
     * chained.
     */
    public HttpRequestMap addParam(String key, Object value) {
        mHashMap.put(key, value);
        return this;

    }

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public RequestParams getRequestParams() {
        mRequestParams.clearParams();
        for (Map.Entry<String, Object> entry : mHashMap.entrySet()) {
            mRequestParams.addParameter(entry.getKey(), entry.getValue());
        }

        return mRequestParams;
    }
}
