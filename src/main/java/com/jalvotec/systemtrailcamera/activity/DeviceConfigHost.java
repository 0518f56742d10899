/*
 * One callback, onDeviceConfigLoaded, hands the host the loaded DeviceConfig to redraw from.
 */
package com.jalvotec.systemtrailcamera.activity;

import com.jalvotec.systemtrailcamera.entity.DeviceConfig;

/**
 * A screen hosting a camera-settings fragment that wants the camera's config once the fragment
 * has loaded it (CameraSettingActivity, for its AI rows).
 */
public interface DeviceConfigHost {
    void onDeviceConfigLoaded(DeviceConfig deviceConfig);
}
