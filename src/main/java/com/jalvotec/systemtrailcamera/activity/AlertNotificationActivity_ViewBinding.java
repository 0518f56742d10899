/*
 * Connects AlertNotificationActivity's rv field to the RecyclerView with id rv inside a view tree,
 * and clears it again on unbind; the one-argument constructor searches the activity's whole window
 * decor view.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AlertNotificationActivity_ViewBinding implements Unbinder {
    private AlertNotificationActivity target;

    @UiThread
    public AlertNotificationActivity_ViewBinding(AlertNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlertNotificationActivity_ViewBinding(AlertNotificationActivity target,
            View source) {
        this.target = target;

        // Throws, naming field 'rv' in the message, if the id is missing or the view is not a
        // RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertNotificationActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
