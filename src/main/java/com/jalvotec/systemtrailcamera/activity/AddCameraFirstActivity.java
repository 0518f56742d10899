/*
 * Shows the first step of adding a camera, where the user picks manual entry or QR scanning, and
 * closes itself once a success event arrives over EventBus. onCreate binds the views, sets up the
 * title bar with a help icon and registers on the event bus, and onDestroy unregisters. The help
 * icon opens a FAQ page through UserAgreeActivity.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCameraFirstActivity extends BaseActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera_first);
        ButterKnife.bind(this);
        initTop();
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to this finished activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
        ImageView ivTitleRight = getTitleBar2().getIvTitleRight();
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.drawable.btn_nav_help);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreeActivity.start(mContext, "http://www.trailcam-help.example/faq/faq-d.html");
            }
        });
    }

    /**
     * Runs on the main thread so finish() is called on the UI thread; events carrying any other
     * tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCameraSuccess(EventBusTag eventBusTag){
        if("TAG_ADD_CAMERA_SUCCESS".equals(eventBusTag.getTag())){
            // -1 is Activity.RESULT_OK, so a caller waiting for a result from this screen sees
            // success.
            setResult(-1);
            finish();
        }
    }


    /**
     * Ids other than the two buttons fall through the switch and do nothing.
     */
    @OnClick({R.id.btn_hand, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_hand:
                AddCameraSecondHandActivity.start(this);
                break;
            case R.id.btn_scan:
                AddCameraSecondScanActivity.start(this);
                break;
        }
    }
}
