// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// a device's control panel in the cloud. Subscribing to its events succeeds; no events come.
package com.aliyun.alink.linksdk.tmp.device.panel;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback;

public class PanelDevice {
    private final String iotId;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    /**
     * Here eventCallback never fires, while the SDK passes it device events.
     */
    public void subAllEvents(IPanelEventCallback eventCallback, IPanelCallback callback, Object extra) {
        if (callback != null) {
            callback.onComplete(iotId != null && !iotId.isEmpty(), null);
        }
    }
}
