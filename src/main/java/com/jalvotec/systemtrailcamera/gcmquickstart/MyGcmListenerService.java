/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a single system
 * notification. onMessageReceived refreshes the title from the app name and hands the message to
 * sendNotification, which reads the numeric "pullType" entry and routes it to one of several push
 * helpers. Each helper parses the fields it needs from the data map, builds an Intent (with extras
 * for NotificationBroadcastReceiver, or without extras for LauncherActivity), wraps it in a
 * PendingIntent and passes the text and a channel name to initNotification. onNewToken subscribes
 * to the topic list and starts registration when a non-empty token arrives. A parse failure in any
 * helper happens before initNotification, so that message then shows no notification.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.LauncherActivity;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import java.util.Map;

import timber.log.Timber;

public class MyGcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "MyGcmListenerService";
    /**
     * Channel id for every channel created and every notification posted on Android O and later,
     * so all push types share one channel.
     */
    private String id = "WingHomeCam_Channel";

    /**
     * Topics subscribed on each new token; each entry gets the "/topics/" prefix, so "global"
     * becomes "/topics/global".
     */
    private static final String[] TOPICS = {"global"};

    /**
     * Values of the "pullType" data entry that sendNotification switches on; numbers with no
     * constant here, such as 11 or 14 to 26, go to the default branch.
     */
    public static final int NEW_IMG = 0;   //新图片通知
    public static final int CAMARA_NEW_SET = 1;
    public static final int CAMEAR_UPDATE_SUCCESS = 2; //固件升级成功
    public static final int CAMERA_UPDATE_FAIL = 3;  //固件升级失败
    public static final int CAMERA_LOW_BATTERY = 4; // 电量过低
    public static final int CAMERA_MEMBER_EXPIRES = 5;  //会员过期
    public static final int IMG_DELETE = 6;    //图片删除
    public static final int DATA_2M = 7;       //流量不足2M
    public static final int CAMERA_REPAIR = 8; //相机维修
    public static final int FLOW_OVER = 9;//流量耗尽
    public static final int OPEN_INTENT = 10;
    public static final int SERVER_UPDATE = 12; //服务器升级
    public static final int GPS_ALTER = 13;  //gps不可用

    public static final int CAMERA_SHARE_RECEIVE_APPLY = 27; //相机被分享接受邀请
    public static final int CAMERA_SHARE_MY_APPLY = 28; //相机被发送邀请，那边申请分享
    public static final int CAMERA_SHARE_RECEIVE_INVITE = 29; //相机被分享邀请过
    public static final int CAMERA_SHARE_OTHER = 30; //相机被删除或取消分享
    public static final int CAMERA_SHARE_COUPON = 31; //优惠券分享


    /**
     * Title used only by the pre-O NotificationCompat path; onMessageReceived overwrites it from
     * the app_name resource before any notification is built.
     */
    private String contentTitle = "WingHomeCam";

    /**
     * Entry point for each incoming message. Any exception from sendNotification, such as a
     * NumberFormatException from a missing or non-numeric field, is printed and swallowed, so one
     * malformed message cannot stop the service; that message simply produces no notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // The "message" entry is only logged here; every helper reads it again from the data map.
        String returnStr = message.getData().get("message");
        Timber.tag(TAG).e("Message: " + returnStr);
        // Set before sendNotification so the pre-O builder in initNotification sees the current
        // resource value.
        contentTitle = MyApplication.getInstance().getString(R.string.app_name);

        try {
            sendNotification(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called with a fresh registration token; TextUtils.isEmpty treats both null and "" as empty,
     * and either case skips topic subscription and registration entirely.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Timber.tag("TIM").d("token:" + s);
        if (!TextUtils.isEmpty(s)) {
            for (String topic : TOPICS) {
                // subscribeToTopic returns an asynchronous Task whose result is not observed here,
                // so a failed subscription goes unreported.
                FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + topic);
            }
            // Registration is started once per non-empty token, after the topic subscriptions have
            // been requested.
            RegistrationIntentService.getInstance().startRegisterFcm();
        }
    }


    /**
     * Routes by pullType. A missing key logs and returns with no notification. The value is parsed
     * with Integer.parseInt, so "4" selects CAMERA_LOW_BATTERY and pushCameraSetting with "Camera
     * status notice", while "abc" throws out to onMessageReceived.
     */
    private void sendNotification(RemoteMessage message) {
        if (!message.getData().containsKey("pullType")) {
            Timber.tag(TAG).e("sendNotification: \u6ca1\u6709\u6307\u5b9a\u63a8\u9001\u7c7b\u578b");
            return;
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));
        Timber.tag(TAG).e("sendNotification: \u63a8\u9001\u7c7b\u578b\u4e3a\uff1a" + pullType);
        // Logs the whole data map as JSON at debug level, including every field the helpers later
        // parse.
        Timber.tag(TAG).d("sendNotification: \u6570\u636e\u5185\u5bb9\u6709\uff1a " + new Gson().toJson(message.getData()));
        // The string passed to each helper becomes the channel display name in initNotification,
        // not the notification text.
        switch (pullType) {
            case NEW_IMG:
                pushNewImage(message);
                break;
            case CAMARA_NEW_SET:
                pushCameraNewSetting(message, "Camera status notice");
                break;
            case CAMEAR_UPDATE_SUCCESS:
                pushCameraSetting(message, "Camera status notice");
                break;
            case CAMERA_UPDATE_FAIL: //固件升级失败
                pushCameraSetting(message, "Camera status notice");
                break;
            case CAMERA_LOW_BATTERY: // 电量过低
                pushCameraSetting(message, "Camera status notice");
                break;
            case CAMERA_MEMBER_EXPIRES:  //会员过期
                pushCamera731Setting(message, "Account status notice");
                break;
            case IMG_DELETE:    //图片删除
                pushCameraSetting(message, "Account status notice");
                break;
            case DATA_2M://流量不足2M
                pushRemainingData10(message, "Account status notice");
                break;
            case CAMERA_REPAIR:
                pushCameraSetting(message, "Account status notice");
                break;
            case FLOW_OVER:
                pushDataOverFlow(message, "Account status notice");
                break;
            case OPEN_INTENT:
                pushCameraSetting(message, "Account status notice");
                // falls through to SERVER_UPDATE
            case SERVER_UPDATE:
                pushCameraSetting(message, "Account status notice");
                break;
            case GPS_ALTER:
                pushGpsAlter(message, "Account status notice");
                break;
            // The five sharing codes share one handler; the receiver can tell them apart only
            // through the pullType extra.
            case CAMERA_SHARE_RECEIVE_APPLY:
            case CAMERA_SHARE_MY_APPLY:
            case CAMERA_SHARE_RECEIVE_INVITE:
            case CAMERA_SHARE_OTHER:
            case CAMERA_SHARE_COUPON:
                pushCameraShare(message, "Account status notice");
                break;
            default:
                // Unlisted codes get the generic launcher notification; exceptions here are
                // printed locally instead of reaching onMessageReceived, with the same outcome of
                // no notification.
                try {
                    pushCameraSetting(message, "Account status notice");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 被分享推送
     */
    private void pushCameraShare(RemoteMessage message, String channelName) {
        // Only pullType is forwarded; a missing "message" becomes empty text, so a sharing push
        // with no message still posts a notification with an empty body.
        RemoteMessage.Notification notification = message.getNotification();
        String postString = message.getData().get("message");
        postString = (postString == null) ? "" : postString;
        int pullType = Integer.parseInt(message.getData().get("pullType"));

        Intent intent = new Intent(MyGcmListenerService.this, NotificationBroadcastReceiver.class);
        intent.putExtra("pullType", pullType);
        PendingIntent pendingIntent = null;
        // From API 31 a PendingIntent must declare its mutability, or creating it throws. Every
        // broadcast helper uses request code 0 and FLAG_UPDATE_CURRENT, and Intent equality
        // ignores extras, so they all resolve to one PendingIntent whose extras each new push
        // replaces.
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(MyGcmListenerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(MyGcmListenerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * Reached for FLOW_OVER. cid, uid, imageid, simId and simStatus must all be integer strings,
     * or parsing throws before a notification is built; serial is optional, and deviceModelId
     * defaults to 0 when absent.
     */
    private void pushDataOverFlow(RemoteMessage message, String channelName) {
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();
        String postString = data.get("message");
        postString = (postString == null) ? "" : postString;
        int camera_id = Integer.parseInt(data.get("cid"));
        int fid = Integer.parseInt(data.get("uid"));
        int img_id = Integer.parseInt(data.get("imageid"));
        String serial = data.get("serial");
        String simId = data.get("simId");
        String simStatus = data.get("simStatus");
        String deviceModelId = data.get("deviceModelId");
        int deviceModelIdInt = 0;
        if (deviceModelId != null) {
            deviceModelIdInt = Integer.parseInt(deviceModelId);
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("cid", camera_id);
        // The fid extra is the constant 1, not the parsed uid.
        intent.putExtra("fid", 1);
        if (serial != null) {
            intent.putExtra("serial", serial);
        }
        // simId and simStatus are forwarded as int extras, so the receiver reads ints rather than
        // strings.
        intent.putExtra("simId", Integer.parseInt(simId));
        intent.putExtra("simStatus", Integer.parseInt(simStatus));
        intent.putExtra("pullType", pullType);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * 剩余10M推送
     */
    private void pushRemainingData10(RemoteMessage message, String channelName) {
        // Same parsing and extras as pushDataOverFlow, reached for DATA_2M; for data {cid:"5",
        // uid:"9", imageid:"0", simId:"2", simStatus:"1", pullType:"7"} the intent carries cid=5,
        // fid=1, simId=2, simStatus=1, pullType=7 and no serial.
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();
        String postString = data.get("message");
        postString = (postString == null) ? "" : postString;

        int camera_id = Integer.parseInt(data.get("cid"));
        int fid = Integer.parseInt(data.get("uid"));
        int img_id = Integer.parseInt(data.get("imageid"));
        String serial = data.get("serial");
        String simId = data.get("simId");
        String simStatus = data.get("simStatus");
        String deviceModelId = data.get("deviceModelId");
        int deviceModelIdInt = 0;
        if (deviceModelId != null) {
            deviceModelIdInt = Integer.parseInt(deviceModelId);
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("cid", camera_id);
        intent.putExtra("fid", 1);
        if (serial != null) {
            intent.putExtra("serial", serial);
        }
        intent.putExtra("simId", Integer.parseInt(simId));
        intent.putExtra("simStatus", Integer.parseInt(simStatus));
        intent.putExtra("pullType", pullType);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * Reached for CAMERA_MEMBER_EXPIRES. It needs cid, uid and imageid as integers and reads no
     * SIM fields; deviceModelId is forwarded instead.
     */
    private void pushCamera731Setting(RemoteMessage message, String channelName) {
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();
        String postString = data.get("message");
        postString = (postString == null) ? "" : postString;

        int camera_id = Integer.parseInt(data.get("cid"));
        int fid = Integer.parseInt(data.get("uid"));
        int img_id = Integer.parseInt(data.get("imageid"));
        String serial = data.get("serial");
        String deviceModelId = data.get("deviceModelId");
        int deviceModelIdInt = 0;
        if (deviceModelId != null) {
            deviceModelIdInt = Integer.parseInt(deviceModelId);
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("cid", camera_id);
        intent.putExtra("fid", 1);
        if (serial != null) {
            intent.putExtra("serial", serial);
        }
        // This is the parsed deviceModelId, or 0 when the entry is absent.
        intent.putExtra("deviceModelId", deviceModelIdInt);
        intent.putExtra("pullType", pullType);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * Reached for CAMARA_NEW_SET; it reads the same fields and builds the same extras as
     * pushCamera731Setting, and only the channel name passed in differs.
     */
    private void pushCameraNewSetting(RemoteMessage message, String channelName) {
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> data = message.getData();
        String postString = data.get("message");
        postString = (postString == null) ? "" : postString;

        int camera_id = Integer.parseInt(data.get("cid"));
        int fid = Integer.parseInt(data.get("uid"));
        int img_id = Integer.parseInt(data.get("imageid"));
        String serial = data.get("serial");
        String deviceModelId = data.get("deviceModelId");
        int deviceModelIdInt = 0;
        if (deviceModelId != null) {
            deviceModelIdInt = Integer.parseInt(deviceModelId);
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));

        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.putExtra("cid", camera_id);
        intent.putExtra("fid", 1);
        if (serial != null) {
            intent.putExtra("serial", serial);
        }
        intent.putExtra("deviceModelId", deviceModelIdInt);
        intent.putExtra("pullType", pullType);

        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * gps模块不可用
     */
    private void pushGpsAlter(RemoteMessage message, String channelName) {
        // Reached for GPS_ALTER; only pullType is forwarded to the receiver, and a null message
        // becomes empty text.
        String postString = message.getData().get("message");
        RemoteMessage.Notification notification = message.getNotification();
        postString = (postString == null) ? "" : postString;
        Intent intent = new Intent(MyGcmListenerService.this, NotificationBroadcastReceiver.class);
        intent.putExtra("pullType", Integer.parseInt(message.getData().get("pullType")));
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(MyGcmListenerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(MyGcmListenerService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        initNotification(postString, pendingIntent, channelName);
    }

    /**
     * Generic handler for status codes and unlisted values. It opens LauncherActivity directly
     * with no extras, so the receiver is not involved, and it sets the GCM tip preference to true
     * before posting.
     */
    private void pushCameraSetting(RemoteMessage message, String channelName) {
        String postString = message.getData().get("message");
        RemoteMessage.Notification notification = message.getNotification();
        postString = (postString == null) ? "" : postString;
        MyPreference.getInstance(this).setIsGcmTip(true);
        int pullType = Integer.parseInt(message.getData().get("pullType"));

        Intent intent = new Intent(this, LauncherActivity.class);
        // NEW_TASK is needed because the activity is started from a PendingIntent created by a
        // service, which is not an activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = null;
        // On API 31 and later only the immutable flag is used; below that FLAG_ONE_SHOT lets the
        // PendingIntent be sent just once.
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getActivity(this, 0, intent, /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }
        initNotification(postString, pendingIntent, channelName);
    }


    /**
     * 推送新的图片
     */
    private void pushNewImage(RemoteMessage message) {

        // Reached for NEW_IMG. cid, uid and imageid are all parsed before the shared singleton is
        // touched, so a bad field throws before any state changes.
        Map<String, String> data = message.getData();
        String postString = data.get("message");
        int camera_id = Integer.parseInt(data.get("cid"));
        int fid = Integer.parseInt(data.get("uid"));
        int img_id = Integer.parseInt(data.get("imageid"));
        String serial = data.get("serial");

        // Records the camera as current in the shared singleton before notifying: the device id
        // comes from cid, fid is always 1, and setSerial is skipped when no serial is sent.
        CameraManageCurrentCameraMsg.getInstance().setDevId(camera_id);
        CameraManageCurrentCameraMsg.getInstance().setFid(1);
        if (serial != null) {
            CameraManageCurrentCameraMsg.getInstance().setSerial(serial);
        }
        int pullType = Integer.parseInt(message.getData().get("pullType"));
        if (postString == null) {
            postString = "";
        }
        // Set only here and in pushCameraSetting, before the notification is posted.
        MyPreference.getInstance(this).setIsGcmTip(true);

        // Same extras as the camera helpers minus deviceModelId and the SIM fields, so the
        // receiver sees cid, fid=1, pullType and an optional serial.
        Intent i = new Intent(this, NotificationBroadcastReceiver.class);
        i.putExtra("cid", camera_id);
        i.putExtra("fid", 1);
        i.putExtra("pullType", pullType);
        if (serial != null) {
            i.putExtra("serial", serial);
        }
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= 31) {
            //PendingIntent.FLAG_IMMUTABLE 实际值为 1 << 26 ，所以此处直接使用 1 << 26
            pendingIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | /*PendingIntent.FLAG_IMMUTABLE*/ 1 << 26);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Image pushes use their own channel name, while the channel id stays the shared one.
        initNotification(postString, pendingIntent, "Activities message");
    }

    /**
     * Posts every push under one channel id and one fixed notification id, so each new push
     * replaces the one already shown. On O and later the channel is created on every call with
     * default importance. Recreating a channel with an existing id updates its name, so the name
     * shown in settings follows the latest channelName. The O and later builder sets no title and
     * takes its sound from the channel.
     */
    private void initNotification(String postString, PendingIntent pendingIntent, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            Timber.tag("MyGcmListenerService").i(channel.toString());
            // The channel must exist before notify, or on O and later a notification naming an
            // unknown channel is not shown.
            notificationManager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(MyGcmListenerService.this)
                    .setChannelId(id)
                    .setContentText(postString)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            // This constant id is shared with the pre-O branch, so both paths replace the same
            // notification.
            notificationManager.notify(19970813, notification);
        } else {
            // Before O there are no channels, so the default notification sound is set on the
            // notification itself.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = null;
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(contentTitle)
                    .setContentText(postString)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                    .setSound(defaultSoundUri);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(19970813, notificationBuilder.build());
        }
    }

}
