/*
 * Hosts the SIM-binding steps as fragments in the addcamera_content container. onCreate reads the
 * camera id from the launching intent's "did" extra and adds BindSimFirstFragment as the first
 * fragment shown. Steps move forward through switchFragment, and they share the scan result and
 * did through the getters and setters. Activity results are forwarded to whichever fragment is
 * currently shown.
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
import com.jalvotec.systemtrailcamera.fragment.BindSimFirstFragment;

public class BindSimActivity extends BaseActivity {
    private FragmentTransaction transaction;
    public BindSimFirstFragment firstFragment; //第一个Fragment
    private FragmentManager fragmentManager;
    /**
     * Tracks the fragment on screen; the back handler and onActivityResult rely on it.
     */
    Fragment fragment; // 当前显示的Fragment
    private String scanResult;//扫描结果
    private int did; // 摄像头id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_add_camera);
        initTop();
        // The launching intent must carry extras, or getExtras() returns null and this throws; a
        // missing "did" key yields 0.
        did = getIntent().getExtras().getInt("did");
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
                // The title bar's back area finishes the activity only while the first fragment is
                // shown; on later steps, tapping it does nothing here.
                if(fragment!=null&&fragment==firstFragment){
                    finish();
                }
            }
        });
    }

    private void initFragement() {
        fragmentManager = getSupportFragmentManager();
        firstFragment = new BindSimFirstFragment();
        switchFragment(fragment, firstFragment);
    }

    public void switchFragment(Fragment from, Fragment to) {
        try {
            transaction = fragmentManager.beginTransaction();
            // With no current fragment, the target is simply added; this is the path taken from
            // initFragement.
            if (from == null) {
                transaction.add(R.id.addcamera_content, to).commitAllowingStateLoss();
                fragment = to;
            } else {
                // Switching to the fragment already shown does nothing. Otherwise the old fragment
                // is hidden, not removed, and the new one is added the first time and only shown
                // afterwards, so each fragment keeps its state across switches.
                if (from != to) {
                    if (!to.isAdded()) {
                        // commitAllowingStateLoss lets the switch go through even after the
                        // activity state has been saved, at the cost of that change being lost on
                        // restore.
                        transaction.hide(from).add(R.id.addcamera_content, to).commitAllowingStateLoss();
                    } else {
                        transaction.hide(from).show(to).commitAllowingStateLoss();
                    }
                    fragment = to;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public String getScanResult() {
        // Shared between the step fragments; null until one of them sets it.
        return scanResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }
    //扫描结束的回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current fragment receives the result first, before the base activity's own handling.
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }
}
