/*
 * onCreate must run before anything else here: it sets instance and the store, starts the
 * libraries and begins tracking activities for AppManager. showLoginDialog depends on that
 * tracking to find the screen in front. getAppViewModelProvider builds its provider over this
 * object's own store. The two model getters create and load their model on the first call, then
 * keep returning that same object.
 */
package com.jalvotec.systemtrailcamera;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.Utils;
import com.jalvotec.systemtrailcamera.ai.StyleTransferNcnn;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.xutils.x;

import timber.log.Timber;

/**
 * The application: one instance for the whole process, reached through getInstance() (Java) or
 * MyApplication.instance (Kotlin). It sets up the libraries the code uses without a context of its
 * own (xUtils http, Timber, utilcode), keeps the activity stack for AppManager, and owns the
 * app-scoped ViewModelStore whose view models outlive any one screen.
 */
public class MyApplication extends Application implements ViewModelStoreOwner {

    /**
     * Null until onCreate runs, so code that runs before it (a ContentProvider's onCreate, for
     * one) sees null here.
     */
    public static MyApplication instance;

    private ViewModelStore mAppViewModelStore;
    private ViewModelProvider mAppViewModelProvider;
    /** Set while the sign-in prompt is on screen, so several expired-token replies show it once. */
    private AlertDialog mLoginDialog;
    /** The super-resolution models, loaded on first use (the AI tasks run them off the main thread). */
    private StyleTransferNcnn mPictureSuper;
    private StyleTransferNcnn mVideoSuper;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the library set-up below can already reach getInstance().
        instance = this;
        // Made before any set-up, because getViewModelStore returns this field as it stands and
        // would otherwise hand out null.
        mAppViewModelStore = new ViewModelStore();
        // xUtils: x.http() and x.image() need the application
        x.Ext.init(this);
        Utils.init(this);
        // Facebook sign-in (LoginActivity's LoginButton): what the facebook-core AAR's init provider does
        com.facebook.FacebookSdk.sdkInitialize(this);
        // BLE (the W600's Wi-Fi set-up): BleManagerHelper wants initBle once before any other call
        com.jalvotec.systemtrailcamera.ble.BleManagerHelper.INSTANCE.initBle(this);
        // Planting only when no tree exists keeps every log line from being printed twice if a
        // tree was already planted.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // AppManager's stack gains each activity on creation and loses it on destruction,
                // so currentActivity() reflects the live screens.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    /**
     * View models shared by every screen (e.g. the picture state changed in one screen and read in
     * another).
     */
    public ViewModelProvider getAppViewModelProvider() {
        if (mAppViewModelProvider == null) {
            // Built once on first call; AndroidViewModelFactory lets AndroidViewModel subclasses
            // receive this application as their context.
            mAppViewModelProvider = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return mAppViewModelProvider;
    }

    /**
     * The session or token is no longer valid: tells the user on the screen in front and, on
     * confirmation, clears the session and goes back to sign-in. Callable from any thread.
     */
    public void showLoginDialog() {
        // The check and the dialog both run in the posted task on the main thread, so calls in
        // quick succession are handled one after another and only the first shows a dialog.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity top = AppManager.getAppManager().currentActivity();
            // With no live screen in front, or one already showing the prompt, the request is
            // dropped and not retried.
            if (top == null || top.isFinishing() || (mLoginDialog != null && mLoginDialog.isShowing())) {
                return;
            }
            // Not cancelable, so back or an outside tap can't dismiss it; only the button closes
            // it.
            mLoginDialog = new AlertDialog.Builder(top)
                    .setMessage(R.string.login_invalid_tip)
                    .setCancelable(false)
                    .setPositiveButton(R.string.public_ok, (dialog, which) -> {
                        // The sign-in flag and token are cleared before signOut, so the sign-in
                        // screen it leads to finds no session left.
                        MyPreference.getInstance().setIsLogin(false);
                        MyPreference.getInstance().setUserToken("");
                        AppManager.getAppManager().signOut();
                    })
                    .show();
        });
    }

    /** The photo super-resolution model (StyleTransfer), its weights loaded from the assets. */
    public synchronized StyleTransferNcnn getPictureSuper() {
        // synchronized keeps two threads from each making and loading a model on the first call.
        if (mPictureSuper == null) {
            mPictureSuper = new StyleTransferNcnn();
            // A failed Init is only logged; the object is still kept and returned, so later calls
            // do not retry loading.
            if (!mPictureSuper.Init(getAssets())) {
                Timber.e("MyApplication picture super Init failed");
            }
        }
        return mPictureSuper;
    }

    /** The video-frame super-resolution model (superVideo), its weights loaded from the assets. */
    public synchronized StyleTransferNcnn getVideoSuper() {
        if (mVideoSuper == null) {
            mVideoSuper = new StyleTransferNcnn();
            // As with the photo model, a failed load is only logged and the same object is kept.
            if (!mVideoSuper.loadVideoRes(getAssets())) {
                Timber.e("MyApplication video super loadVideoRes failed");
            }
        }
        return mVideoSuper;
    }
}
