// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the events a device reports to its panel.
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelEventCallback {
    void onNotify(String iotId, String topic, Object data);
}
