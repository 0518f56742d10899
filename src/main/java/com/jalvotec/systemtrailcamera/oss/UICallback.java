/*
 * Collects Runnables to run when an OSS request succeeds or fails, and hands the matching
 * CallbackGroup to a UIDispatcher so the callbacks run on that dispatcher's looper thread rather
 * than the SDK's callback thread. Callbacks must be added before the request completes, since the
 * group is emptied as it runs.
 */
package com.jalvotec.systemtrailcamera.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * 回调分发器-用于将OSS阻塞回调分发到所期望的线程执行
 * 使用线程分发器{@link UIDispatcher}进行分发
 */
public class UICallback<T1 extends OSSRequest, T2 extends OSSResult> implements OSSCompletedCallback<T1, T2> {
    private CallbackGroup onSuc = new CallbackGroup();
    private CallbackGroup onFail = new CallbackGroup();
    private UIDispatcher uiDispatcher;

    public UICallback(UIDispatcher uiDispatcher) {
        this.uiDispatcher = uiDispatcher;
    }

    public UICallback<T1, T2> addCallback(Runnable onSuc, Runnable onFail) {
        if (onSuc != null) {
            this.onSuc.add(onSuc);
        }
        if (onFail != null) {
            this.onFail.add(onFail);
        }
        return this;
    }

    /**
     * The same Runnable goes into both groups, so it runs whichever way the request ends.
     */
    public UICallback<T1, T2> addCallback(Runnable onFinally) {
        if (onFinally != null) {
            this.onSuc.add(onFinally);
            this.onFail.add(onFinally);
        }
        return this;
    }

    @Override
    public void onSuccess(T1 t1, T2 t2) {
        // The group travels as the message object; UIDispatcher casts it to Runnable and runs it.
        uiDispatcher.obtainMessage(UIDispatcher.UI_MESSAGE, onSuc).sendToTarget();
    }

    @Override
    public void onFailure(T1 t1, ClientException e, ServiceException e1) {
        uiDispatcher.obtainMessage(UIDispatcher.UI_MESSAGE, onFail).sendToTarget();
    }
}
