/*
 * Shows one of two fragments in the same container and swaps them by hiding one and showing the
 * other, so both keep their state. The first fragment stores the scanned code here through
 * setScanResult and moves on with switchFragment; the second reads it back with getScanResult.
 * Activity results are passed to whichever fragment is current. The EventBus subscription lasts
 * from onCreate to onDestroy and listens only for the add-success tag.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.fragment.AddCameraFirstFragment;
import com.jalvotec.systemtrailcamera.fragment.AddCameraSecondFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the add-camera fragments: AddCameraFirstFragment scans the camera's code and hands it over
 * with setScanResult, AddCameraSecondFragment checks it and binds the camera under a name. The
 * bind's success arrives as TAG_ADD_CAMERA_SUCCESS and closes this screen with RESULT_OK.
 */
public class AddCameraActivity extends BaseActivity {
    /**
     * Replaced by a new transaction on each switch; it is not reused across commits.
     */
    private FragmentTransaction transaction;
    public AddCameraFirstFragment firstFragment; //第一个Fragment
    public AddCameraSecondFragment secondFragment; //第二个Fragment
    private FragmentManager fragmentManager;
    /**
     * Null until initFragement's first switch, and after that always the fragment last committed
     * as visible.
     */
    Fragment fragment; // 当前显示的Fragment
    private String scanResult;//扫描结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera);
        // The title is set here and a fragment may change it later through setTitleText.
        initTop();
        EventBus.getDefault().register(this);
        initFragement();
    }

    public void setTitleText(@StringRes int resourceId) {
        getTitleBar2().setTitleText(resourceId);
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.addcameras_cameras);
        getTitleBar2().getRlLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen only while the first fragment is shown; on the
                // second it does nothing here.
                if (fragment != null && fragment == firstFragment) {
                    finish();
                }
            }
        });
    }

    private void initFragement() {
        fragmentManager = getSupportFragmentManager();
        firstFragment = new AddCameraFirstFragment();
        secondFragment = new AddCameraSecondFragment();
        // fragment is still null here, so switchFragment takes its add-only branch.
        switchFragment(fragment, firstFragment);
    }

    /**
     * Example: first to second, second not yet added, so first is hidden and second added; going
     * back, first is already added, so second is hidden and first shown. Switching to the fragment
     * already shown changes nothing.
     */
    public void switchFragment(Fragment from, Fragment to) {
        try {
            transaction = fragmentManager.beginTransaction();
            if (from == null) {
                // commitAllowingStateLoss lets a switch happen even after the state has been
                // saved, at the cost of that change possibly being lost if the activity is
                // recreated.
                transaction.add(R.id.addcamera_content, to).commitAllowingStateLoss();
                fragment = to;
            } else if (from != to) {
                if (!to.isAdded()) {
                    transaction.hide(from).add(R.id.addcamera_content, to).commitAllowingStateLoss();
                } else {
                    transaction.hide(from).show(to).commitAllowingStateLoss();
                }
                // fragment is only updated after the commit call returns, so if the transaction
                // throws, the current fragment stays as it was.
                fragment = to;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getScanResult() {
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        // The code is held here so the second fragment can read it after the switch.
        this.scanResult = scanResult;
    }

    //扫描结束的回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Goes to the fragment shown now, before the base class's own dispatch, so the scan result
        // reaches the fragment that is current.
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCameraSuccess(EventBusTag eventBusTag) {
        // Any other tag is ignored; on success the caller gets RESULT_OK.
        if ("TAG_ADD_CAMERA_SUCCESS".equals(eventBusTag.getTag())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
