/*
 * Binds AddCameraFirstFragment's views to its layout. The constructor looks up three clickable
 * views by id, fills the addCameraNext field and sends every click to onViewClicked. unbind
 * reverses this and may run only once per binding.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraFirstFragment_ViewBinding implements Unbinder {
    private AddCameraFirstFragment target;

    private View addCameraNextView;
    private View tvContactCustomerView;
    private View addCameraNext2View;

    public AddCameraFirstFragment_ViewBinding(final AddCameraFirstFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so the layout
        // must contain all three ids.
        view = Utils.findRequiredView(source, R.id.add_camera_next, "field 'addCameraNext' and method 'onViewClicked'");
        target.addCameraNext = Utils.castView(view, R.id.add_camera_next, "field 'addCameraNext'", Button.class);
        addCameraNextView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and add_camera_next2 get only a click listener, because the fragment has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.tvContactCustomer, "method 'onViewClicked'");
        tvContactCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_camera_next2, "method 'onViewClicked'");
        addCameraNext2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind hits the null check and throws instead of
        // running twice.
        AddCameraFirstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCameraNext = null;

        // Detaching the listeners drops their references to the fragment once its view is
        // destroyed.
        addCameraNextView.setOnClickListener(null);
        addCameraNextView = null;
        tvContactCustomerView.setOnClickListener(null);
        tvContactCustomerView = null;
        addCameraNext2View.setOnClickListener(null);
        addCameraNext2View = null;
    }
}
