/*
 * Connects an OtherCameraWuyuanEmailInfoActivity to its layout with ButterKnife's lookup helpers.
 * Four text views are stored in the activity's fields. The tvUserOtherEmail view is also stored,
 * and it gets a debounced click listener that calls the activity's no-argument onViewClicked.
 * unbind may run only once; it nulls those fields and removes the listener.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class OtherCameraWuyuanEmailInfoActivity_ViewBinding implements Unbinder {
    private OtherCameraWuyuanEmailInfoActivity target;

    private View view7f090149;

    public OtherCameraWuyuanEmailInfoActivity_ViewBinding(OtherCameraWuyuanEmailInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherCameraWuyuanEmailInfoActivity_ViewBinding(final OtherCameraWuyuanEmailInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvSmtpIp = Utils.findRequiredViewAsType(source, R.id.tvSmtpIp, "field 'tvSmtpIp'", TextView.class);
        target.tvPort = Utils.findRequiredViewAsType(source, R.id.tvPort, "field 'tvPort'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
        // This one view is both a field and a click target. So it is found once, kept for the
        // listener, and then type-checked by castView.
        view = Utils.findRequiredView(source, R.id.tvUserOtherEmail, "field 'tvUserOtherEmail' and method 'onViewClicked'");
        target.tvUserOtherEmail = Utils.castView(view, R.id.tvUserOtherEmail, "field 'tvUserOtherEmail'", TextView.class);
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OtherCameraWuyuanEmailInfoActivity target = this.target;
        // Guards against a second unbind, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSmtpIp = null;
        target.tvPort = null;
        target.tvAccount = null;
        target.tvPassword = null;
        target.tvUserOtherEmail = null;

        view7f090149.setOnClickListener(null);
        view7f090149 = null;
    }
}
