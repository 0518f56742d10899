package com.jalvotec.systemtrailcamera.entity;

/**
 * The kinds of device a user's account holds (deviceType of the device list) and the sysOrLocal
 * value a camera from the server is stored with.
 */
public class UserDevice {
    /** deviceType of a system (cloud) camera */
    public static final int SystemType = 1;
    /** deviceType of an MMS camera, which has no settings screen */
    public static final int CaixinType = 2;
    /** sysOrLocal of a camera that comes from the server (0 is a private, local one) */
    public static final int ServerCamera = 1;
}
