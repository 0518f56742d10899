/*
 * A single lazily created instance exposes a public mutable list of DateItem objects; every
 * getInstance caller shares that list, which starts empty and is never cleared here.
 */
package com.jalvotec.systemtrailcamera.entity;

import com.jalvotec.systemtrailcamera.customview.date.DateItem;

import java.util.ArrayList;
import java.util.List;

public class CurrentCameraMsg {

    private static CurrentCameraMsg currentCameraMsg;

    public static CurrentCameraMsg getInstance() {
        if (currentCameraMsg == null) {
            currentCameraMsg = new CurrentCameraMsg();
        }
        return currentCameraMsg;
    }

    
    public List<DateItem> dateItems = new ArrayList<>();
    
    private CurrentCameraMsg() {

    }
}
