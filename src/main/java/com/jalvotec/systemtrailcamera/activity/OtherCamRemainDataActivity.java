/*
 * Shows a camera's data allowance. It takes the maximum and up-limit figures from an UpLimitBean
 * passed in by start, prints them as text, and draws them in a LeftDayView progress view.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.customview.LeftDayView;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UpLimitBean;

public class OtherCamRemainDataActivity extends BaseActivity {
    @BindView(R.id.tv_max_data)
    TextView tvMaxData;
    @BindView(R.id.tv_uplimit_data)
    TextView tvUplimitData;
    @BindView(R.id.data_plan_progress)
    LeftDayView dataPlanProgress;

    public static void start(Context context, UpLimitBean upLimitBean) {
        Intent intent = new Intent(context, OtherCamRemainDataActivity.class);
        intent.putExtra("bean", upLimitBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_other_cam_remain_data);
        ButterKnife.bind(this);
        // The bean must be present in the "bean" extra; if it is missing, the following lines
        // throw.
        UpLimitBean upLimitBean = (UpLimitBean) getIntent().getSerializableExtra("bean");
        tvMaxData.setText(String.format("%s", upLimitBean.getMaxLimit()));
        tvUplimitData.setText(String.format("%s", upLimitBean.getUpLimit()));
        // The maximum is narrowed to int for setDay, while the up-limit is passed exactly as
        // returned.
        dataPlanProgress.setDay((int) upLimitBean.getMaxLimit(), upLimitBean.getUpLimit());
    }

}
