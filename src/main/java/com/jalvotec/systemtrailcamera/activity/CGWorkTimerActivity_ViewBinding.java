/*
 * Connects CGWorkTimerActivity's view fields to views in its layout and sends clicks on the two
 * time fields to its onViewClicked, in the form ButterKnife uses for an activity binding. The
 * constructor looks up each required view by id and fails with the quoted field description if one
 * is missing. unbind clears the activity's fields and removes the click listeners this class set.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CGWorkTimerActivity_ViewBinding implements Unbinder {

    private CGWorkTimerActivity target;

    private View tvStartView;
    private View tvEndView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, as
     * setAbContentView does before ButterKnife.bind in onCreate.
     */
    public CGWorkTimerActivity_ViewBinding(CGWorkTimerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CGWorkTimerActivity_ViewBinding(final CGWorkTimerActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        tvStartView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view1, R.id.tv_end, "field 'tvEnd'", TextView.class);
        tvEndView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CGWorkTimerActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.cb = null;

        // The two views are kept as fields only so their listeners can be removed here.
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvEndView.setOnClickListener(null);
        tvEndView = null;
    }
}
