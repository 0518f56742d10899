/*
 * Wires a SetGetPictureTimeActivity to its layout. The tv_time view becomes the tvTime field, and
 * a debounced listener on it calls onViewClicked to open the time dialog. The cb view becomes the
 * checkbox field. unbind may run only once; it nulls both fields and removes the listener.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class SetGetPictureTimeActivity_ViewBinding implements Unbinder {
    private SetGetPictureTimeActivity target;

    private View view7f090120;

    public SetGetPictureTimeActivity_ViewBinding(SetGetPictureTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetGetPictureTimeActivity_ViewBinding(final SetGetPictureTimeActivity target, View source) {
        this.target = target;

        View view;
        // tv_time is both a field and a click target, so it is found once and cast separately.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SetGetPictureTimeActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.cb = null;

        view7f090120.setOnClickListener(null);
        view7f090120 = null;
    }
}
