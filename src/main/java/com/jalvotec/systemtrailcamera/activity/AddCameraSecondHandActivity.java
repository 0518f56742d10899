/*
 * Manual add-camera screen. Its "next" button opens WuYuanEmailActivity, and the "bind other
 * email" link opens ManualFillEmailActivity. The screen registers on EventBus in onCreate and
 * closes itself when a failure tag is posted. It unregisters in onDestroy.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCameraSecondHandActivity extends BaseActivity  {


    @BindView(R.id.tv_bind_other_email)
    TextView tvBindOtherEmail;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddCameraSecondHandActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera_second);
        ButterKnife.bind(this);
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
        EventBus.getDefault().register(this);
        // The link is hidden right after binding, so the user cannot reach its click branch,
        // although the listener is still attached.
        tvBindOtherEmail.setVisibility(View.GONE);
    }


    /**
     * Both ids are routed here by the generated binding; any other id does nothing.
     */
    @OnClick({R.id.tv_bind_other_email, R.id.add_camera_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_other_email:
                ManualFillEmailActivity.start(mContext);
                break;
            case R.id.add_camera_next:
                WuYuanEmailActivity.start(mContext);
                break;

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register call in onCreate, or the bus keeps this destroyed activity
        // alive.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only the failure tag closes the screen, and other tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCameraFail(EventBusTag eventBusTag){
        if("TAG_ADD_CAMERA_FAIL".equals(eventBusTag.getTag())){
            finish();
        }
    }
}
