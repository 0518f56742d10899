/*
 * onReceive rebuilds a PushMessageBean from the intent's extras and stores it in MyPreference,
 * then checks AppManager's activity stack. When MainActivity is on the stack and there is a
 * current activity, PushClickHelper reads the stored bean back at once. Otherwise LauncherActivity
 * is started, and the stored bean waits for the main screen.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvotec.systemtrailcamera.activity.LauncherActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.entity.PushMessageBean;
import com.jalvotec.systemtrailcamera.util.AppManager;
import com.jalvotec.systemtrailcamera.util.MyPreference;

/**
 * The tap on a push notification (the PendingIntent of MyGcmListenerService): keeps the push's
 * extras for PushClickHelper, then hands it to the open main screen, or starts the app, whose main
 * screen carries it out when it opens.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessageBean bean = new PushMessageBean();
        bean.setPullType(intent.getIntExtra("pullType", -1));
        bean.setCid(intent.getIntExtra("cid", 0));
        bean.setSerial(intent.getStringExtra("serial"));
        bean.setSimId(intent.getIntExtra("simId", 0));
        bean.setSimStatus(intent.getIntExtra("simStatus", 0));
        bean.setDeviceModelId(intent.getIntExtra("deviceModelId", 0));
        // Stored before branching because both paths read the push back from MyPreference, not
        // from this intent.
        MyPreference.getInstance().savePushMessageBean(bean);

        Activity current = AppManager.getAppManager().currentActivity();
        // Both conditions are needed: MainActivity must be alive to own the flow, and a current
        // activity must exist to start the target screen from.
        if (AppManager.getAppManager().contains(MainActivity.class) && current != null) {
            PushClickHelper.getInstance().invokeClick(current);
        } else {
            Intent start = new Intent(context, LauncherActivity.class);
            // A receiver's context has no activity task, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
