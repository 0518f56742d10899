/*
 * Binds six views from the layout onto CameraSettingActivity fields by id, and clears them again
 * in unbind. The one-argument constructor binds against the activity's decor view. Each lookup
 * throws if the view is missing or has another type, and the message names the field.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvotec.systemtrailcamera.R;

public class CameraSettingActivity_ViewBinding implements Unbinder {
    private CameraSettingActivity target;

    public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
        // Uses the whole window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CameraSettingActivity_ViewBinding(CameraSettingActivity target, View source) {
        this.target = target;

        target.rlPlanTime = Utils.findRequiredViewAsType(source, R.id.rlPlanTime, "field 'rlPlanTime'", RelativeLayout.class);
        target.rlPlanTimeW600 = Utils.findRequiredViewAsType(source, R.id.rlPlanTimeW600, "field 'rlPlanTimeW600'", RelativeLayout.class);
        target.rlNoPlan = Utils.findRequiredViewAsType(source, R.id.rl_no_plan, "field 'rlNoPlan'", RelativeLayout.class);
        target.tvPlanValidate = Utils.findRequiredViewAsType(source, R.id.tv_plan_validate, "field 'tvPlanValidate'", TextView.class);
        target.tvDataPlanName = Utils.findRequiredViewAsType(source, R.id.tv_data_plan_name, "field 'tvDataPlanName'", TextView.class);
        // The field is tvPlanName, but its view id is tv_name.
        target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvPlanName'", TextView.class);
    }

    @Override
    public void unbind() {
        CameraSettingActivity target = this.target;
        // unbind may be called only once; a second call throws, because target has already been
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the views.
        target.rlPlanTime = null;
        target.rlPlanTimeW600 = null;
        target.rlNoPlan = null;
        target.tvPlanValidate = null;
        target.tvDataPlanName = null;
        target.tvPlanName = null;
    }
}
