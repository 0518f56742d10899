/*
 * A lazily created singleton. invokeClick reads the push stored by NotificationBroadcastReceiver,
 * clears it before acting and asks intentFor for the target screen. For some push types intentFor
 * also writes camera or SIM values into CameraManageCurrentCameraMsg before that screen starts.
 * The stored bean is the only state passed between the two classes, so it must be saved before
 * invokeClick runs.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import android.app.Activity;
import android.content.Intent;

import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity;
import com.jalvotec.systemtrailcamera.activity.DataPlanActivity;
import com.jalvotec.systemtrailcamera.activity.MemberRechargeActivity;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.PushMessageBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity;
import com.jalvotec.systemtrailcamera.util.MyPreference;

/**
 * Carries out the tap on a push notification: NotificationBroadcastReceiver keeps the push
 * (MyPreference PUSH_BEAN); the main screen calls invokeClick when it opens, which takes the kept
 * push once and opens the screen its pullType names.
 */
public class PushClickHelper {

    private static PushClickHelper instance;

    /**
     * synchronized makes the null check and the creation one step, so two threads cannot create
     * two instances.
     */
    public static synchronized PushClickHelper getInstance() {
        if (instance == null) {
            instance = new PushClickHelper();
        }
        return instance;
    }

    public void invokeClick(Activity activity) {
        PushMessageBean bean = MyPreference.getInstance().getPushMessageBean();
        if (bean == null) {
            return;
        }
        // Cleared before any screen starts, so a second invokeClick (for example when the main
        // screen opens again) finds null and returns. Each push is handled at most once, even when
        // no screen matches its type.
        MyPreference.getInstance().clearPushMessageBean();
        Intent intent = intentFor(activity, bean);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * The screen of each pullType; null for those whose tap only opens the app.
     */
    Intent intentFor(Activity activity, PushMessageBean bean) {
        switch (bean.getPullType()) {
            // Only the Intent's class is passed here. The camera's id, serial and model go into
            // the shared current-camera holder first.
            case MyGcmListenerService.CAMARA_NEW_SET:
                CameraManageCurrentCameraMsg.getInstance().setDevId(bean.getCid());
                CameraManageCurrentCameraMsg.getInstance().setSerial(bean.getSerial());
                CameraManageCurrentCameraMsg.getInstance().setDeviceModelId(bean.getDeviceModelId());
                return new Intent(activity, CameraSettingActivity.class);
            case MyGcmListenerService.CAMERA_MEMBER_EXPIRES:
                return new Intent(activity, MemberRechargeActivity.class);
            case MyGcmListenerService.DATA_2M:
            // Both data alerts lead to the data plan screen. The SIM status goes into the shared
            // holder and the SIM id travels as the "simId" extra.
            case MyGcmListenerService.FLOW_OVER:
                CameraManageCurrentCameraMsg.getInstance().setSimStatus(bean.getSimStatus());
                return new Intent(activity, DataPlanActivity.class).putExtra("simId", bean.getSimId());
            case MyGcmListenerService.CAMERA_SHARE_RECEIVE_APPLY:
            case MyGcmListenerService.CAMERA_SHARE_MY_APPLY:
            case MyGcmListenerService.CAMERA_SHARE_RECEIVE_INVITE:
            case MyGcmListenerService.CAMERA_SHARE_OTHER:
            case MyGcmListenerService.CAMERA_SHARE_COUPON:
                return new Intent(activity, CameraShareNotificationActivity.class);
            default:
                return null;
        }
    }
}
