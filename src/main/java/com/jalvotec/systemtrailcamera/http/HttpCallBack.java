/*
 * The single method lets one implementer, such as MainPresenter, handle many requests by switching
 * on tag.
 */
package com.jalvotec.systemtrailcamera.http;

/**
 * Receives the answer of a request sent through MyHttpRequest: result 0 on success (obj is the
 * answer's text), -1 on failure or cancellation (-2 for a failed member of a batch that is not the
 * last); tag is the path the request was sent with.
 */
public interface HttpCallBack {
    void getbackresult(int result, String obj, String tag);
}
