/*
 * A settings screen with two switches and a cache row. One switch stores the
 * download-on-mobile-data flag and the other the save-image flag, both written straight to
 * MyPreference. The cache row shows the image cache size from ImageCatchUtil and, after
 * confirmation in a CommonDialog, clears Glide's disk cache on a worker thread. That thread posts
 * CLEAN_SUC or CLEAN_FAIL to ClearHandler, which recalculates the size on the main thread only
 * after success. A further row opens AccountAndSecurityActivity.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.util.ImageCatchUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.lang.ref.WeakReference;

public class MoresSettingActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "MoresSettingActivity";

    private ToastUtil toastUtil;

    /**
     * These message codes travel from the worker thread to ClearHandler. On failure the label
     * keeps its old value.
     */
    private static final int CLEAN_FAIL = 1;
    private static final int CLEAN_SUC = 2;

    private ClearHandler handler;

    // Refreshes the displayed cache size once the cache has been cleared.
    private static class ClearHandler extends Handler {
        /**
         * A weak reference lets the worker's message arrive after the activity has gone without
         * keeping it alive. The message is then dropped.
         */
        private WeakReference<Activity> mWeakReference;

        public ClearHandler(MoresSettingActivity a) {
            mWeakReference = new WeakReference<Activity>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            MoresSettingActivity a = (MoresSettingActivity) mWeakReference.get();
            if (null != a) {
                switch (msg.what) {
                    case CLEAN_FAIL:
                        break;
                    case CLEAN_SUC:
                        a.caculateCacheSize();
                        break;
                    default:
                        break;

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_mores_setting);
        // The handler is created on the main thread before any clear can start, so its messages
        // are handled where the TextView may be updated.
        handler = new ClearHandler(this);

        initTop();
        initView();

        // This runs after initView because caculateCacheSize writes into mImageCache, which is
        // assigned there.
        caculateCacheSize();
    }

    private RelativeLayout mCleanCache;

    ToggleButton mGpsButton;
    ToggleButton mSaveButton;
    TextView mImageCache;


    private void initView() {

        mGpsButton = findViewById(R.id.download_gprs_switch);
        mSaveButton = findViewById(R.id.img_save_switch);
        mImageCache = findViewById(R.id.img_cache_value);
        mCleanCache = findViewById(R.id.commonset_clean_layout);

        // Both switches are set from stored preferences before their listeners are attached, so
        // these initial setChecked calls do not write back.
        if (MyPreference.getInstance(mContext).getIsDownloadOnGprs()) {
            mGpsButton.setChecked(true);
        } else {
            mGpsButton.setChecked(false);
        }

        if (MyPreference.getInstance(mContext).getIsSaveImg()) {
            mSaveButton.setChecked(true);
        } else {
            mSaveButton.setChecked(false);
        }


        // Each change is saved immediately; the screen has no separate save step.
        mGpsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    MyPreference.getInstance(mContext).setIsDownloadOnGprs(true);
                } else {
                    MyPreference.getInstance(mContext).setIsDownloadOnGprs(false);
                }
            }
        });

        mSaveButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    MyPreference.getInstance(mContext).setIsSaveImg(true);
                } else {
                    MyPreference.getInstance(mContext).setIsSaveImg(false);
                }
            }
        });

        mCleanCache.setOnClickListener(this);

        View view = findViewById(R.id.rlAccountSecurity);
        view.setOnClickListener(this);
    }

    private void initTop() {
        getTitleBar2().setTitleText(R.string.account_set_setting);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonset_clean_layout:
                CommonDialog commonDialog = new CommonDialog(mContext);

                commonDialog.creteDialog(R.string.public_prompt, R.string.account_set_clearcache);

                // The cache is cleared only from the positive button.
                commonDialog.setPositiveOnClickListener(R.string.account_set_clearbtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearAppCache();
                    }
                });

                commonDialog.setNegativeOnClickListener(R.string.public_cancel, null);
                commonDialog.showTipDialog();
                break;

            case R.id.rlAccountSecurity:
                Intent intent = new Intent(MoresSettingActivity.this, AccountAndSecurityActivity.class);
                startActivity(intent);
                break;

        }
    }

    private void caculateCacheSize() {
        // The helper gets the application context rather than this activity. A null size leaves
        // the label as it was.
        String actualSize = ImageCatchUtil.getInstance(MyApplication.getInstance()).getCacheSize();
        if (null != actualSize) {
            mImageCache.setText(actualSize);
        }
    }

    /**
     * Compares the running SDK level to versionCode. For example, SDK 30 against 26 gives true and
     * SDK 25 against 26 gives false.
     */
    public boolean isMethodsCompat(int versionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        return currentVersion >= versionCode;
    }

    // Glide's disk cache must be cleared off the main thread.
    public void clearAppCache() {
        final Thread thread = new Thread() {
            @Override
            public void run() {
                // The result is reported as a Message so the size refresh runs on the handler's
                // main thread, not on this worker.
                Message msg = new Message();
                try {
                    // Only Glide's disk cache is cleared here; its memory cache is not touched.
                    Glide.get(mContext).clearDiskCache();
                    msg.what = CLEAN_SUC;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = CLEAN_FAIL;
                }
                handler.sendMessage(msg);
            }
        };

        thread.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
