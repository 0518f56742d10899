package com.jalvotec.systemtrailcamera.util;

import android.content.Context;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The device cloud's long-lived mobile channel, as the live screen uses it: topic subscriptions
 * and the messages the cloud pushes down (topic and payload) handed to the registered listeners.
 */
public class ChannelManager {

    /** A message pushed down the channel. */
    public interface IMobileMsgListener {
        void onCommand(String topic, String msg);
    }

    private static ChannelManager instance;

    private final Map<IMobileMsgListener, IMobileDownstreamListener> listeners = new HashMap<>();

    public static synchronized ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    public void init(Context context, String appKey) {
        // the channel is opened by the SDK itself; nothing to keep here
    }

    public synchronized void registerListener(final IMobileMsgListener listener) {
        if (listener == null || listeners.containsKey(listener)) {
            return;
        }
        IMobileDownstreamListener downstream = new IMobileDownstreamListener() {
            @Override
            public void onCommand(String method, String data) {
                listener.onCommand(method, data);
            }

            @Override
            public boolean shouldHandle(String method) {
                return true;
            }
        };
        listeners.put(listener, downstream);
        MobileChannel.getInstance().registerDownstreamListener(true, downstream);
    }

    public synchronized void unRegisterListener(IMobileMsgListener listener) {
        IMobileDownstreamListener downstream = listeners.remove(listener);
        if (downstream != null) {
            MobileChannel.getInstance().unRegisterDownstreamListener(downstream);
        }
    }

    public void subscrbie(String topic, IMobileSubscrbieListener listener) {
        MobileChannel.getInstance().subscrbie(topic, listener);
    }
}
