/*
 * Hosts the app's main screen: a bottom bar of four tabs, each switching to one of four fragments
 * kept in a single container, plus the dialogs driven by the main presenter. onCreate restores the
 * selected tab, builds the views and fragments, then starts the presenter's requests and
 * background tasks. Results come back through the MainUiUpdate callbacks, which update the tab
 * badge or show popups. The shared state is currentTag, which picks the tab, and fragment, the tab
 * now shown; both are kept in step by switchCurrentFragemt and switchFragment. currentTag is saved
 * and restored across recreation.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.ai.AiTaskManager;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.databinding.FragmentAiCloudAndGallerManagerBinding;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.Notice731;
import com.jalvotec.systemtrailcamera.fragment.MoreManagerFragment;
import com.jalvotec.systemtrailcamera.gcmquickstart.PushClickHelper;
import com.jalvotec.systemtrailcamera.gcmquickstart.RegistrationIntentService;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.AiCloudAndGalleryManagerFragment;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment;
import com.jalvotec.systemtrailcamera.uiinterface.MainUiUpdate;
import com.jalvotec.systemtrailcamera.util.AliAuthUtil;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.BarUtils;
import com.jalvotec.systemtrailcamera.util.CrashLogUploadUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.SamsungPayHelper;
import com.jalvotec.systemtrailcamera.util.ToastUtil;
import com.jalvotec.systemtrailcamera.util.UnTopUpPayPalRetryTask;

import java.util.List;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MainUiUpdate {

    /**
     * Used only as the log tag when the map tab finds Play services unusable.
     */
    private final String TAG = "MainActivity";

    /**
     * Selected tab: 0 shows cloudAndGallery under the camera icon, 1 the map, 2 cameraFragment
     * under the gallery icon, 3 the more tab; any other value highlights no tab and shows no
     * fragment.
     */
    private int currentTag = 0;
    private LinearLayout mBottom;
    public LinearLayout mMapLayout;
    public LinearLayout mCameraLayout;
    public LinearLayout mMoneLayout;
    public LinearLayout mGalleryLayout;
    ImageView mMap;
    ImageView mCameras;
    ImageView mMore;
    ImageView mGallery;
    private TextView mTvMap;
    private TextView mTvGallery;
    private TextView mTvCamera;
    private TextView mTvMore;
    /**
     * Picks the account icon: 1 or 2 when false, 4 or 3 when true, for the more tab selected or
     * not.
     */
    private boolean isNewNotice = false;


    /**
     * Fragment now shown in fl_content; null until the first switchFragment, which then adds its
     * target instead of hiding anything.
     */
    public Fragment fragment;
    public CameraFragment cameraFragment;
    public MapFragment mapFragment;
    public AiCloudAndGalleryManagerFragment cloudAndGallery;
    public MoreManagerFragment moreManagerFragment;
    private FragmentManager fragmentManager;
/**
 * Overlay toggled only through showOrHideMask.
 */
private View addCameraMask;
    MainPresenter mainPresenter;
    private ToastUtil toastUtil;
    String currentVersion;
    String oldVersion;

    /**
     * The network service reset runs right after startActivity returns, in the caller, not when
     * the new activity is created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        NetworkApi.Companion.getINSTANCE().resetService();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.bg_common_1));
        toastUtil = new ToastUtil(mContext);
        // After recreation the saved tab is kept; a fresh start opens tab 0.
        if (savedInstanceState != null) {
            currentTag = savedInstanceState.getInt("currentTag");
        } else {
            currentTag = 0;
        }
        CrashLogUploadUtils.Companion.checkAndLoad();


        // The presenter is a shared instance; registering this activity as its MainUiUpdate lets
        // the requests started below report back through the callbacks in this class.
        mainPresenter = MainPresenter.getInstance();
        mainPresenter.setMainUiUpdate(this);
        // initView must run before initFragement, because initFragement ends in
        // switchCurrentFragemt, which sets images and colors on the tab views that initView looks
        // up.
        initTop();
        initView();
        initFragement();
        // Each request sends the user ID and token read from stored preferences.
        mainPresenter.chargeRemind(MyPreference.getInstance(mContext).getUserID(), MyPreference.getInstance(mContext).getUserToken());
        mainPresenter.notice52(MyPreference.getInstance(mContext).getUserID(), MyPreference.getInstance(mContext).getUserToken());
        mainPresenter.flowsNotWorthList(MyPreference.getInstance(mContext).getUserID(), MyPreference.getInstance(mContext).getUserToken());
        mainPresenter.getUserInfo();
        mainPresenter.updateGpsService();
        UnTopUpPayPalRetryTask.getInstance().start();
        registerGoogleServer();
		PushClickHelper.getInstance().invokeClick(this);
        AiTaskManager.INSTANCE.beginAiTask();
        mainPresenter.sendPlayTime();


    }

    private void registerGoogleServer() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Only when Play services report SUCCESS is FCM auto-init turned on and registration
        // started; otherwise nothing is registered, and just a user-resolvable error gets a debug
        // log line.
        int errorCode = api.isGooglePlayServicesAvailable(MyApplication.getInstance().getApplicationContext());
        if (errorCode == ConnectionResult.SUCCESS) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            RegistrationIntentService.getInstance().startRegisterFcm();

        } else {
            if (api.isUserResolvableError(errorCode)) {
                Timber.d("没有google服务");
            }

        }
    }


    private void initTop() {


        getTitleBar2();

        // On API level 35 and above the root layout is padded at the bottom by the navigation bar
        // height, keeping the tab bar clear of it.
        if (Build.VERSION.SDK_INT >= 35) {//设备适配
            RelativeLayout rlMain = findViewById(R.id.rl_main);
            rlMain.setPadding(0, 0, 0, BarUtils.getNavBarHeight());
        }

    }


    /**
     * All four tab fragments are created up front, or taken back from the fragment manager after
     * recreation, and kept for the activity's lifetime;
     * switchFragment adds each one only the first time it is shown and afterwards just shows or
     * hides it.
     */
    private void initFragement() {
        this.fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already re-added the earlier tab fragments, so
        // they are picked up here instead of stacking fresh copies in fl_content.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f instanceof MapFragment) {
                mapFragment = (MapFragment) f;
            } else if (f instanceof AiCloudAndGalleryManagerFragment) {
                cloudAndGallery = (AiCloudAndGalleryManagerFragment) f;
            } else if (f instanceof CameraFragment) {
                cameraFragment = (CameraFragment) f;
            } else if (f instanceof MoreManagerFragment) {
                moreManagerFragment = (MoreManagerFragment) f;
            }
        }
        if (mapFragment == null) {
            mapFragment = new MapFragment();
        }
        if (cloudAndGallery == null) {
            cloudAndGallery = new AiCloudAndGalleryManagerFragment();
        }
        if (cameraFragment == null) {
            cameraFragment = new CameraFragment();
        }
        if (moreManagerFragment == null) {
            moreManagerFragment = new MoreManagerFragment();
        }
        // fragment is still null at this point, so this first switch adds the tab chosen by
        // currentTag.
        switchCurrentFragemt();
    }

    /**
     * 根据currentTag刷新底部tab并切换fragment
     */

    private void switchCurrentFragemt() {

        // Every tab is first reset to its unselected icon and text color, then only the branch for
        // currentTag highlights one tab.
        mMap.setImageResource(R.drawable.btn_tab_map2);
        mGallery.setImageResource(R.drawable.btn_tab_gallery2);
        if (!isNewNotice) {//没消息通知
            mMore.setImageResource(R.drawable.btn_tab_account2);
        } else {//有消息通知
            mMore.setImageResource(R.drawable.btn_tab_account3);
        }

        mCameras.setImageResource(R.drawable.btn_tab_camera2);
        mTvCamera.setTextColor(ContextCompat.getColor(this, R.color.text_color_2));
        mTvGallery.setTextColor(ContextCompat.getColor(this, R.color.text_color_2));
        mTvMap.setTextColor(ContextCompat.getColor(this, R.color.text_color_2));
        mTvMore.setTextColor(ContextCompat.getColor(this, R.color.text_color_2));
        // Example: currentTag 2 sets gallery icon 1 and the highlight color on its label, then
        // switches to cameraFragment.
        if (currentTag == 0) {//AI云存图库
            mCameras.setImageResource(R.drawable.btn_tab_camera1);
            mTvCamera.setTextColor(ContextCompat.getColor(this, R.color.text_state_color_1));
            switchFragment(fragment, cloudAndGallery);
        } else if (currentTag == 1) {//地图
            mMap.setImageResource(R.drawable.btn_tab_map1);
            mTvMap.setTextColor(ContextCompat.getColor(this, R.color.text_state_color_1));
            switchFragment(fragment, mapFragment);
        } else if (currentTag == 2) {//相片
            mGallery.setImageResource(R.drawable.btn_tab_gallery1);
            mTvGallery.setTextColor(ContextCompat.getColor(this, R.color.text_state_color_1));
            switchFragment(fragment, cameraFragment);
        } else if (currentTag == 3) {//更多
            if (!isNewNotice) {//没消息通知
                mMore.setImageResource(R.drawable.btn_tab_account1);
            } else {//有消息通知
                mMore.setImageResource(R.drawable.btn_tab_account4);
            }
            mTvMore.setTextColor(ContextCompat.getColor(this, R.color.text_state_color_1));
            switchFragment(fragment, moreManagerFragment);

        }

    }

    private void initView() {
        mMap = findViewById(R.id.main_map);
        mCameras = findViewById(R.id.main_camera);
        mMore = findViewById(R.id.main_more);
        mGallery = findViewById(R.id.main_gallery);
        mTvMap = findViewById(R.id.tv_main_map);
        mTvGallery = findViewById(R.id.tv_main_gallery);
        mTvCamera = findViewById(R.id.tv_main_camera);
        mTvMore = findViewById(R.id.tv_main_more);

        mBottom = findViewById(R.id.ly_tab);
        mMapLayout = findViewById(R.id.main_map_layout);
        mCameraLayout = findViewById(R.id.main_camera_layout);
        mMoneLayout = findViewById(R.id.main_more_layout);
        mGalleryLayout = findViewById(R.id.main_gallery_layout);

        // All four tab layouts send clicks to onClick, which switches by view id.
        mMapLayout.setOnClickListener(this);
        mCameraLayout.setOnClickListener(this);


        mMoneLayout.setOnClickListener(this);
        mGalleryLayout.setOnClickListener(this);
        addCameraMask = findViewById(R.id.view_mask);
    }

    /**
     * 显示或隐藏遮罩
     *
     * @param isShow
     */
    public void showOrHideMask(boolean isShow) {
        if (isShow) {
            addCameraMask.setVisibility(View.VISIBLE);
        } else {
            addCameraMask.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // Each tab sets currentTag and then calls switchCurrentFragemt; its own switchFragment
        // call then finds fragment already equal to the target and returns at once.
        switch (v.getId()) {
            case R.id.main_map_layout: {
                GoogleApiAvailability api = GoogleApiAvailability.getInstance();
                int errorCode = api.isGooglePlayServicesAvailable(this);
                // If Play services are not usable the map tab does not open: a resolvable error
                // shows Google's error dialog with request code 9000, any other only logs, and
                // currentTag stays on the previous tab.
                if (errorCode != ConnectionResult.SUCCESS) {
                    if (api.isUserResolvableError(errorCode)) {
                        api.getErrorDialog(this, errorCode, 9000).show();
                    } else {
                        Log.i(TAG, "This device is not supported.");
                    }
                    return;
                }

                currentTag = 1;
                switchFragment(fragment, mapFragment);
                switchCurrentFragemt();
            }
            break;
            case R.id.main_camera_layout://AI
                currentTag = 0;
                switchFragment(fragment, cloudAndGallery);
                switchCurrentFragemt();
                break;
            case R.id.main_gallery_layout://相片
                currentTag = 2;
                switchFragment(fragment, cameraFragment);
                switchCurrentFragemt();
                break;
            case R.id.main_more_layout:
                currentTag = 3;
                switchFragment(fragment, moreManagerFragment);
                switchCurrentFragemt();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one transaction per switch: with no current fragment the target is added, or shown if
     * already added; otherwise the current one is hidden in the same transaction. Fragments are
     * never removed, so each keeps its state between visits.
     */
    public void switchFragment(Fragment fromFragment, Fragment toFragment) {

        // Covers repeated taps on the same tab and the second call made through
        // switchCurrentFragemt: no transaction is made.
        if (fromFragment == toFragment) {
            return;
        }

        try {
            if (null == fromFragment) {
                if (!toFragment.isAdded())
                    //第一次使用switchFragment()时currentFragment为null，所以要判断一下
                    fragmentManager.beginTransaction().add(R.id.fl_content, toFragment).commit();

                else
                    fragmentManager.beginTransaction()
                            .show(toFragment).commit();

                fragment = toFragment;
            } else {
                if (!toFragment.isAdded())
                    //隐藏当前的fragment，add下一个到Activity中
                    fragmentManager.beginTransaction()
                            .add(R.id.fl_content, toFragment).hide(fromFragment)
                            .commit();

                else
                    fragmentManager.beginTransaction().hide(fromFragment)
                            .show(toFragment).commit();

                fragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sets the badge flag read by switchCurrentFragemt and passes it to all four tab fragments so
     * each can show its own mark.
     */
    @Override
    public void newNotice() {
        isNewNotice = true;
        // Account icon 4 is the selected-with-notice form, 3 the unselected-with-notice form.
        if (currentTag == 3) {
            mMore.setImageResource(R.drawable.btn_tab_account4);
        } else {
            mMore.setImageResource(R.drawable.btn_tab_account3);
        }
        this.moreManagerFragment.setNotice(true);
        // the camera tab draws its own mark from its own request once its view is made
        if (cameraFragment.getView() != null) {
            cameraFragment.setNotice(true);
        }
        mapFragment.setNotice(true);
        cloudAndGallery.setNotice(true);


    }

    @Override
    public void noNewNotice(int type) {
        // Clears the flag, sets account icon 1 or 2 for selected or not, and clears the mark on
        // each tab fragment.
        isNewNotice = false;
        if (currentTag == 3) {
            mMore.setImageResource(R.drawable.btn_tab_account1);
        } else {
            mMore.setImageResource(R.drawable.btn_tab_account2);
        }
        if (moreManagerFragment != null) {
            this.moreManagerFragment.setNotice(false);
        }
        this.moreManagerFragment.setNotice(false);
        // the camera tab draws its own mark from its own request once its view is made
        if (cameraFragment.getView() != null) {
            cameraFragment.setNotice(false);
        }
        mapFragment.setNotice(false);
        cloudAndGallery.setNotice(false);


    }

    /**
     * The popup is marked read on the server before the dialog shows, whichever button the user
     * then taps.
     */
    @Override
    public void notice731(int type, String msg, int id) {

        //已读通知
        mainPresenter.readPopups(MyPreference.getInstance(mContext).getUserID(), id, MyPreference.getInstance(mContext).getUserToken());


        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(msg);
        // The refill button opens MemberRechargeActivity with isShowTariff false, for a result
        // under TOP_UP that onActivityResult passes on to the tab shown at that moment.
        dialog.setPositiveOnClickListener(R.string.public_refillbtn, (dialog1, which) -> {
            Intent intent = new Intent(MainActivity.this, MemberRechargeActivity.class);
            intent.putExtra("isShowTariff", false);
            startActivityForResult(intent, TOP_UP);

        });
        dialog.setNegativeOnClickListener(R.string.public_cancel, null);

        dialog.showTipDialog();
    }

    /**
     * Marks the popup read, then shows the message with OK and cancel buttons that are given no
     * action of their own.
     */
    @Override
    public void notice52(int type, String msg, int id) {
        //已读通知
        mainPresenter.readPopups(MyPreference.getInstance(mContext).getUserID(), id, MyPreference.getInstance(mContext).getUserToken());
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(msg);
        dialog.setPositiveOnClickListener(R.string.public_ok, null);
        dialog.setNegativeOnClickListener(R.string.public_cancel, null);
        dialog.showTipDialog();
    }

    @Override
    public void notice2MData(int type, String msg, int messageId, int simId, int simStatus) {

        //已读通知
        mainPresenter.readPopups(MyPreference.getInstance(mContext).getUserID(), messageId, MyPreference.getInstance(mContext).getUserToken());


        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.creteDialog(msg);
        // The SIM status is stored in the shared CameraManageCurrentCameraMsg instance before
        // DataPlanActivity starts, while the SIM id goes as the simId extra.
        dialog.setPositiveOnClickListener(R.string.upgrade, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainActivity.this, DataPlanActivity.class);
                CameraManageCurrentCameraMsg.getInstance().setSimStatus(simStatus);
                intent.putExtra("simId", simId);
                MainActivity.this.startActivity(intent);

            }
        });
        dialog.setNegativeOnClickListener(R.string.public_cancel, null);

        dialog.showTipDialog();
    }

    @Override
    public void binSimSuccess() {

    }

    /**
     * One dialog is made per entry, each marked read first; three entries give three dialogs shown
     * in list order, and an empty list shows none.
     */
    @Override
    public void noticeFlowsNotWorth(List<Notice731> list) {

        for (int i = 0; i < list.size(); i++) {
            Notice731 notice731 = list.get(i);
            //已读通知
            mainPresenter.readPopups(MyPreference.getInstance(mContext).getUserID(), notice731.getId(), MyPreference.getInstance(mContext).getUserToken());


            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.creteDialog(notice731.getMsg());
            // Each listener captures its own notice731, so every dialog's upgrade button opens the
            // data plan for its own SIM id and status.
            dialog.setPositiveOnClickListener(R.string.upgrade, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MainActivity.this, DataPlanActivity.class);
                    CameraManageCurrentCameraMsg.getInstance().setSimStatus(notice731.getSimStatus());
                    intent.putExtra("simId", notice731.getSimId());
                    MainActivity.this.startActivity(intent);

                }
            });
            dialog.setNegativeOnClickListener(R.string.public_cancel, null);

            dialog.showTipDialog();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Passes the top-up request straight to the more tab fragment.
     */
    @Override
    public void topUp() {
        moreManagerFragment.topUp();
    }

    /**
     * 更新app
     */
    private void updateApp() {
        String appPackageName = mContext.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        mContext.startActivity(intent);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the toast helper made in onCreate.
        if (toastUtil != null) {
            toastUtil.toastStop();
        }

    }


    /**
     * Request code under which notice731 starts MemberRechargeActivity.
     */
    public static final int TOP_UP = 5;


    /**
     * Only tab 0 gets the chance to consume back; it returns true when it handled the press.
     */
    @Override
    public void onBackPressed() {
        if (currentTag == 0 && cloudAndGallery != null) {
            if (cloudAndGallery.handleBackPressed()) {
                return;
            }
        }

        // Otherwise back exits the app through AppManager instead of just finishing this activity.
        AppManager.getAppManager().AppExit(mContext);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the tab shown now as well as through super; fragment is set by the switch
        // made in onCreate, before any result can arrive.
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Read back in onCreate and onRestoreInstanceState to reopen the same tab.
        outState.putInt("currentTag", currentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate already switched to this tab from the same bundle, so switchFragment returns
        // early and only the tab look is refreshed here.
        currentTag = savedInstanceState.getInt("currentTag");
        switchCurrentFragemt();
    }

    public void setIsShowBottom(boolean isShowBottom) {

        // GONE hides the tab bar and frees its space for the content.
        if (isShowBottom) {
            mBottom.setVisibility(View.VISIBLE);
        } else {
            mBottom.setVisibility(View.GONE);
        }


    }

    /**
     * 展示ai云存储
     */
    public void showAiCloudFragment(CameraBean cameraBean) {
        try {
            mCameraLayout.performClick();
            cloudAndGallery.selectAiCloud();
            ((FragmentAiCloudAndGallerManagerBinding) cloudAndGallery.getMDatabind()).vp.post(new Runnable() {
                @Override
                public void run() {
                    cloudAndGallery.aiCloudFragment.selectFilterDid(cameraBean);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: the share notice request, the Ali logout and the Samsung owner
        // list fetch.
        mainPresenter.getShareNotify();
		AliAuthUtil.INSTANCE.aliLogout(()->{
			return null;
		});

        SamsungPayHelper.getInstance().getOwnerList();
    }
}
