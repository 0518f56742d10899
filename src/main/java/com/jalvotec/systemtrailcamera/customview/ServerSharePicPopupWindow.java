package com.jalvotec.systemtrailcamera.customview;

import android.widget.PopupWindow;

/**
 * Menu popup of a cloud picture's screen (the picture screen only holds a field of this type).
 */
public class ServerSharePicPopupWindow extends PopupWindow {
}
