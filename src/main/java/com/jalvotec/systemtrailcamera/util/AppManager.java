package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities (MyApplication adds each one when it is created and removes it when
 * it is destroyed), with the ways the screens leave: back to the main screen, sign out, exit.
 */
public class AppManager {

    /** The screens named here are reached by class name, so this layer does not depend on them. */
    private static final String MAIN_ACTIVITY = "com.jalvotec.systemtrailcamera.activity.MainActivity";
    private static final String LOGIN_ACTIVITY = "com.jalvotec.systemtrailcamera.activity.LoginActivity";

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** The activity created last that is still open, or null when none is. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public boolean contains(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity of this class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /** Finishes every open activity except those of this class. */
    public void finishActivityExclude(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finish(activity);
        }
    }

    /** Closes every screen above the main screen, which stays. */
    public void backHome() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!MAIN_ACTIVITY.equals(activity.getClass().getName())) {
                finish(activity);
            }
        }
    }

    /** Closes every screen and opens sign-in in a fresh task. */
    public void signOut() {
        Activity current = currentActivity();
        finishAllActivity();
        if (current != null) {
            Intent intent = new Intent().setClassName(current, LOGIN_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            current.getApplicationContext().startActivity(intent);
        }
    }

    /** Leaves the app: every screen is closed. */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    private void finish(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
        activityStack.remove(activity);
    }

}
