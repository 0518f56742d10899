package com.jalvotec.systemtrailcamera.entity;

/**
 * SIM status codes as stored in simStatus. Values 8 to 11 are transitions caused by another card's
 * pause or arrears. Keep the numbers unchanged because they are compared as raw ints.
 */
public class SimCardState {
    public static final int UNBIND = 0;//解绑
    public static final int PENDING = 1; //待使用
    public static final int TEST = 2; //测试状态
    public static final int ACTIVATION= 3; //激活状态
    public static final int PAUSE = 4; //暂停
    public static final int ARREARAGE = 5; //欠费
    public static final int REPAIR = 6; //维修
    public static final int CLOSE_ACCOUNT = 7; //销户
    public static final int PAUSE_TO_ACTIVATION = 8; //其他卡暂停 转激活状态
    public static final int ARREARAGE_TO_ACTIVATION = 9; //其他卡欠费 转激活状态
    public static final int ACTIVATION_PAUSE = 10; //其他卡暂停 转激活状态 => 暂停
    public static final int ARREARAGE_PAUSE = 11; //其他卡欠费 转激活状态 => 暂停
}
