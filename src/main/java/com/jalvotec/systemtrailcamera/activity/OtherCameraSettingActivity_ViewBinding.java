/*
 * Binds an OtherCameraSettingActivity's views to its fields and click handlers with ButterKnife's
 * Utils lookups, and undoes that binding in unbind. The constructor finds seven display views by
 * resource id and stores them in the activity's fields. It then finds six clickable views, keeps
 * each one in a field of its own, and sends their clicks through debounced listeners to the
 * activity's one onViewClicked(View), which has to tell them apart by the view it receives. unbind
 * may run only once after construction: it clears the activity's fields, removes every listener
 * and drops the stored views.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.customview.ArcProgressBar;
import com.jalvotec.systemtrailcamera.R;

public class OtherCameraSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private OtherCameraSettingActivity target;

    /**
     * Clickable views that are kept only so unbind can later remove their listeners.
     */
    private View view7f0900a7;
    private View view7f090116;
    private View view7f0900d0;
    private View view7f090069;
    private View view7f090123;
    private View view7f090082;

    public OtherCameraSettingActivity_ViewBinding(OtherCameraSettingActivity target) {
        // Uses the window's decor view as the root, so every id below must exist somewhere in the
        // activity's whole view tree. The content view therefore has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OtherCameraSettingActivity_ViewBinding(final OtherCameraSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different class.
        // The quoted text names the field in that error.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.ll_get_pic_time = Utils.findRequiredViewAsType(source, R.id.ll_get_pic_time, "field 'll_get_pic_time'", LinearLayout.class);
        target.apb = Utils.findRequiredViewAsType(source, R.id.apb, "field 'apb'", ArcProgressBar.class);
        target.tvAvailabledData = Utils.findRequiredViewAsType(source, R.id.tvAvailabledData, "field 'tvAvailabledData'", TextView.class);
        target.tvTotalData = Utils.findRequiredViewAsType(source, R.id.tvTotalData, "field 'tvTotalData'", TextView.class);
        target.tvUserData = Utils.findRequiredViewAsType(source, R.id.tvUserData, "field 'tvUserData'", TextView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
        // Every listener passes the clicked view on, so the shared handler can branch on it.
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_general_setting, "method 'onViewClicked'");
        view7f090116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_camera_name, "method 'onViewClicked'");
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email_info, "method 'onViewClicked'");
        view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_pic_time, "method 'onViewClicked'");
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_camera, "method 'onViewClicked'");
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherCameraSettingActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntegral = null;
        target.ll_get_pic_time = null;
        target.apb = null;
        target.tvAvailabledData = null;
        target.tvTotalData = null;
        target.tvUserData = null;
        target.llData = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
    }
}
