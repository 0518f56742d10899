// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the signed-in user of the device cloud.
package com.aliyun.iot.aep.sdk.login;

public class UserInfo {
    public String userId;
    public String userNick;
}
