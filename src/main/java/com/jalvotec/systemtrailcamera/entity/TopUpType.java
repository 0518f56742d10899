/*
 * Int codes 0 to 4 naming kinds of top-up; nothing here checks values against them.
 */
package com.jalvotec.systemtrailcamera.entity;

public class TopUpType {

    public static final int NORMAL = 0;
    public static final int ACTIVITY_SIM = 1;
    public static final int BUY_DATA = 2;
    public static final int PAUSE_SIM = 3;
    public static final int OPEN_SIM = 4;		//开启Sim卡
}
