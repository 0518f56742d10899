/*
 * Connects NameCameraActivity's annotated fields and its click handler to the views in its layout,
 * and releases them again. The constructor looks up each required view by id, casts it to the
 * field's type, and wires the confirm button to onViewClicked through a debouncing listener.
 * unbind sets the fields to null and removes that listener; it may be called only once.
 */
package com.jalvotec.systemtrailcamera.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class NameCameraActivity_ViewBinding implements Unbinder {
    private NameCameraActivity target;
    private View addCameraConfirmView;

    @UiThread
    public NameCameraActivity_ViewBinding(NameCameraActivity target) {
        // With no explicit source view, the window's decor view is searched, so the content view
        // must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameCameraActivity_ViewBinding(final NameCameraActivity target, View source) {
        this.target = target;

        View view;
        target.addCameraNickname = Utils.findRequiredViewAsType(source, R.id.add_camera_nickname, "field 'addCameraNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_camera_confirm, "field 'addCameraConfirm' and method 'onViewClicked'");
        target.addCameraConfirm = Utils.castView(view, R.id.add_camera_confirm, "field 'addCameraConfirm'", Button.class);
        // Kept so that unbind can detach the click listener from this exact view.
        addCameraConfirmView = view;
        // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.addCameraPhoneNumber = Utils.findRequiredViewAsType(source, R.id.add_camera_phone_number, "field 'addCameraPhoneNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameCameraActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCameraNickname = null;
        target.addCameraConfirm = null;
        target.ivIcon = null;
        target.addCameraPhoneNumber = null;

        addCameraConfirmView.setOnClickListener(null);
        addCameraConfirmView = null;
    }
}
