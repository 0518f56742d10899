// Stands in for the SwipeMenuListView widget (baoyz) the app copied into its customview package:
// fills the swipe menu of each row.
package com.jalvotec.systemtrailcamera.customview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
