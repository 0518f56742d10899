/*
 * Runs Runnables sent as UI_MESSAGE messages on the thread of the Looper passed in, and logs any
 * other message code without acting on it.
 */
package com.jalvotec.systemtrailcamera.oss;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 线程分发器
 */
public class UIDispatcher extends Handler {
    public static final int UI_MESSAGE = 1;

    public UIDispatcher(Looper looper) {
        super(looper);
    }

    @Override public void handleMessage(Message msg) {
        switch (msg.what) {
            case UI_MESSAGE:
                Log.d("Recive", "UIMessage");
                // The message object must be a Runnable; any other object makes this cast throw.
                Runnable runnable = (Runnable) msg.obj;
                runnable.run();
                break;
            default:
                Log.w("ReciveMessage", String.valueOf(msg.what));
                break;
        }
    }
}
