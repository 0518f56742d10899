// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the long-lived mobile channel (MQTT) to the device cloud. Here it keeps the account binding and
// the subscribed topics in memory and answers at once; no cloud pushes anything down.
package com.aliyun.alink.linksdk.channel.mobile.api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();

    private final Set<String> topics = new LinkedHashSet<>();
    private final List<IMobileDownstreamListener> listeners = new ArrayList<>();
    private boolean accountBound;

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    /**
     * The token is ignored and onSuccess("{}") comes at once on the caller's thread with nothing
     * sent, while the SDK sends the binding to the cloud over the channel.
     */
    public synchronized void bindAccount(String token, IMobileRequestListener listener) {
        accountBound = true;
        if (listener != null) {
            listener.onSuccess("{}");
        }
    }

    public synchronized void unBindAccount(IMobileRequestListener listener) {
        accountBound = false;
        if (listener != null) {
            listener.onSuccess("{}");
        }
    }

    public synchronized void subscrbie(String topic, IMobileSubscrbieListener listener) {
        topics.add(topic);
        if (listener != null) {
            listener.onSuccess(topic);
        }
    }

    public synchronized void unSubscrbie(String topic, IMobileSubscrbieListener listener) {
        topics.remove(topic);
        if (listener != null) {
            listener.onSuccess(topic);
        }
    }

    /**
     * uiSafety is ignored and the stored listeners are never called, because nothing is pushed
     * down here; in the SDK they receive the cloud's downstream messages.
     */
    public synchronized void registerDownstreamListener(boolean uiSafety, IMobileDownstreamListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        listeners.remove(listener);
    }
}
