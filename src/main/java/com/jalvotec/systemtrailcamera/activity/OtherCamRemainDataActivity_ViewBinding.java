/*
 * Assigns OtherCamRemainDataActivity's three annotated view fields from its layout and clears them
 * again on unbind. The single-argument constructor searches the window's decor view. Each lookup
 * is required, so a missing id or a wrong view type fails at bind time instead of later. unbind
 * may run only once; a second call throws because target is already null.
 */
package com.jalvotec.systemtrailcamera.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.customview.LeftDayView;
import com.jalvotec.systemtrailcamera.R;

public class OtherCamRemainDataActivity_ViewBinding implements Unbinder {
    private OtherCamRemainDataActivity target;

    @UiThread
    public OtherCamRemainDataActivity_ViewBinding(OtherCamRemainDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherCamRemainDataActivity_ViewBinding(OtherCamRemainDataActivity target, View source) {
        this.target = target;

        target.tvMaxData = Utils.findRequiredViewAsType(source, R.id.tv_max_data, "field 'tvMaxData'", TextView.class);
        target.tvUplimitData = Utils.findRequiredViewAsType(source, R.id.tv_uplimit_data, "field 'tvUplimitData'", TextView.class);
        target.dataPlanProgress = Utils.findRequiredViewAsType(source, R.id.data_plan_progress, "field 'dataPlanProgress'", LeftDayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherCamRemainDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMaxData = null;
        target.tvUplimitData = null;
        target.dataPlanProgress = null;
    }
}
