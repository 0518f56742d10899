package com.jalvotec.systemtrailcamera.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * The progress twin of {@link UICallback}: the runnables added before each progress report run
 * once on the dispatcher's thread when the report comes.
 */
public class UIProgressCallback<T> implements OSSProgressCallback<T> {

    private CallbackGroup callbacks = new CallbackGroup();
    private UIDispatcher uiDispatcher;

    public UIProgressCallback(UIDispatcher uiDispatcher) {
        this.uiDispatcher = uiDispatcher;
    }

    public UIProgressCallback<T> addCallback(Runnable callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
        return this;
    }

    @Override
    public void onProgress(T request, long currentSize, long totalSize) {
        uiDispatcher.obtainMessage(UIDispatcher.UI_MESSAGE, callbacks).sendToTarget();
    }
}
