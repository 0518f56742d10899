/*
 * Shows add-camera help and can also show a warning section, chosen by a boolean extra set in
 * start(). The warning lives in a ViewStub and is inflated only on request.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvotec.systemtrailcamera.R;

public class AddCameraHelperActivity extends BaseActivity {


    @BindView(R.id.vs_warn)
    ViewStub vsWarn;//显示警告

    /**
     * The extra written here is the only input that onCreate reads to decide on the warning.
     */
    public static void start(Context context, boolean isShowWarn) {
        Intent starter = new Intent(context, AddCameraHelperActivity.class);
        starter.putExtra("isShowWarn", isShowWarn);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera_helper);
        ButterKnife.bind(this);
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
        // A missing extra counts as false, so the warning stays hidden unless the caller asked for
        // it.
        if (getIntent().getBooleanExtra("isShowWarn", false)) {
            vsWarn.inflate();
        }
    }


}
