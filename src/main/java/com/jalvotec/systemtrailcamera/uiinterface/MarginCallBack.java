package com.jalvotec.systemtrailcamera.uiinterface;

/**
 * A screen whose list adapter asks it, as the list scrolls, to set the top margin of its floating
 * date header again.
 */
public interface MarginCallBack {
    void setMargin();
}
