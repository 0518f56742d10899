/*
 * Numeric model codes for camera types, held as interface constants that are implicitly public
 * static final; the codes are neither contiguous nor ordered by name, e.g. CS_5_3 is 7 and CS_4_8
 * is 8.
 */
package com.jalvotec.systemtrailcamera.entity;

public interface CameraType {
    
    int CS_3_5 = 2;
    int CS_4_0 = 5;
    int CS_4_0_FREE = 6;
    int CS_4_0_Hunting = 14;
    int CS_4_0_PCS = 19;
    int CS_4_8 = 8;
    int CS_4_8_AMZ = 9;
    int CS_4_9 = 13;
    int CS_5_3 = 7;
    int CS_5_8 = 17;
    int CS_T100 = 15;
    int CS_T100_Pro = 20;
    int CS_T200 = 26;
    int CS_T300 = 25;
    int CS_T40 = 55;
    int CS_T58 = 56;
    int CS_W600 = 28;

    int TA_100 = 65;
    int TA_100S = 69;
    int TA_200 = 66;
    int TA_200S = 70;
}
