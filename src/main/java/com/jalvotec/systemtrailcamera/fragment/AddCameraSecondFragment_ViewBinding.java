/*
 * Binds AddCameraSecondFragment's views to its layout. The constructor fills the nickname and
 * confirm fields and sends confirm clicks to onViewClicked. unbind nulls both fields, which is why
 * the fragment's text watcher checks for a null field.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraSecondFragment_ViewBinding implements Unbinder {
    private AddCameraSecondFragment target;

    private View addCameraConfirmView;

    public AddCameraSecondFragment_ViewBinding(final AddCameraSecondFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText, so the layout must provide
        // one.
        target.addCameraNickname = Utils.findRequiredViewAsType(source, R.id.add_camera_nickname, "field 'addCameraNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_camera_confirm, "field 'addCameraConfirm' and method 'onViewClicked'");
        target.addCameraConfirm = Utils.castView(view, R.id.add_camera_confirm, "field 'addCameraConfirm'", Button.class);
        addCameraConfirmView = view;
        // Debouncing drops a repeated tap on confirm that arrives before the first click is
        // handled, which avoids a second bind request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddCameraSecondFragment target = this.target;
        // target is nulled first, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCameraNickname = null;
        target.addCameraConfirm = null;

        // Removing the listener drops its reference to the fragment after the view is destroyed.
        addCameraConfirmView.setOnClickListener(null);
        addCameraConfirmView = null;
    }
}
