/*
 * A process-wide singleton: the main screen registers itself through setMainUiUpdate and then
 * calls the request methods, each of which posts through MyHttpRequest with this presenter as the
 * callback. getbackresult dispatches each answer by its tag, which is the request path. It turns
 * the answer into MainUiUpdate calls, or into local writes such as the login record's name and the
 * cleared play time. topUp, bindsimSuccess and cancleNewNotice let other screens reach the main
 * screen without holding a reference to it. Answers that fail, or that arrive while no
 * MainUiUpdate is set, are dropped.
 */
package com.jalvotec.systemtrailcamera.http;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.database.HxLoginRecordService;
import com.jalvotec.systemtrailcamera.entity.BaseResponse;
import com.jalvotec.systemtrailcamera.entity.HxLoginRecord;
import com.jalvotec.systemtrailcamera.entity.Notice731;
import com.jalvotec.systemtrailcamera.entity.UserInfo;
import com.jalvotec.systemtrailcamera.uiinterface.MainUiUpdate;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.DateUtil;
import com.jalvotec.systemtrailcamera.util.LocationUtils;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The main screen's requests to the server (pop-up notices, unread notices, the user's details,
 * the phone's position, unbilled live-view time) and the news other screens pass to it (a top-up,
 * a SIM binding, notices read). The answers go to the MainUiUpdate the main screen registers.
 */
public class MainPresenter implements HttpCallBack {
    /**
     * These paths double as the tags getbackresult switches on, so each must stay distinct and
     * match what is passed to sendToServerPost.
     */
    static final String CHARGE_REMIND = "DeviceConsumer/notice/chargeRemind";
    static final String NOTICE_52 = "DeviceConsumer/notice/logoutSimPopups";
    static final String FLOWS_NOT_WORTH = "DeviceConsumer/notice/flowsNotWorthList";
    static final String READ_POPUPS = "DeviceConsumer/notice/readPopups";
    static final String USER_DETAIL = "UserConsumer/user/getUserDetailInfo";
    static final String UPDATE_GPS = "UserConsumer/user/updateGpsService";
    static final String SEND_PLAY_TIME = "TransactionConsumer/devicePlan/modifyDevLive";
    static final String SHARE_NOTIFY = "Social/deviceGroup/getShareNotify";

    private static MainPresenter instance;
    /**
     * The presenter's only state. The singleton keeps it until it is replaced, and every use
     * checks it for null first.
     */
    private MainUiUpdate mainUiUpdate;

    private MainPresenter() {
    }

    public static synchronized MainPresenter getInstance() {
        if (instance == null) {
            instance = new MainPresenter();
        }
        return instance;
    }

    public void setMainUiUpdate(MainUiUpdate mainUiUpdate) {
        this.mainUiUpdate = mainUiUpdate;
    }

    /** Recharge reminders: coins running out, or a SIM card's data. */
    public void chargeRemind(int uid, String userToken) {
        post(CHARGE_REMIND, uid, userToken);
    }

    /** Notices to acknowledge. */
    public void notice52(int uid, String userToken) {
        post(NOTICE_52, uid, userToken);
    }

    /** SIM cards whose plan is not worth its price. */
    public void flowsNotWorthList(int uid, String userToken) {
        post(FLOWS_NOT_WORTH, uid, userToken);
    }

    /** Marks a pop-up notice read, so it is not shown again. */
    public void readPopups(int uid, int id, String userToken) {
        // Carries the same uid and token body as the other requests, plus the notice id. Its
        // answer has no case in getbackresult and is ignored.
        RequestParams params = params(READ_POPUPS, uid, userToken);
        params.addBodyParameter("id", String.valueOf(id));
        MyHttpRequest.getInstance().sendToServerPost(READ_POPUPS, params, this);
    }

    /** Refreshes the signed-in user's name in the device's login record. */
    public void getUserInfo() {
        MyPreference preference = MyPreference.getInstance();
        // Goes through post, so the answer returns under USER_DETAIL and saveUserName does the
        // work.
        post(USER_DETAIL, preference.getUserID(), preference.getUserToken());
    }

    /** Tells the server where the phone is (for the camera position alerts), when it is known. */
    public void updateGpsService() {
        // Asynchronous: the request is sent only from onSuccess, so without a position fix nothing
        // reaches the server. The UPDATE_GPS answer has no case in getbackresult.
        new LocationUtils().getLocation(new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(Location location) {
                MyPreference preference = MyPreference.getInstance();
                RequestParams params = params(UPDATE_GPS, preference.getUserID(), preference.getUserToken());
                params.addBodyParameter("latitude", String.valueOf(location.getLatitude()));
                params.addBodyParameter("longitude", String.valueOf(location.getLongitude()));
                // Written as MainPresenter.this because a plain this here would be the anonymous
                // location listener.
                MyHttpRequest.getInstance().sendToServerPost(UPDATE_GPS, params, MainPresenter.this);
            }

            @Override
            public void onFailure(int errorType, String msg) {
                Timber.d("no phone position: %s", msg);
            }
        });
    }

    /**
     * Bills live-view time that a live screen stored but could not send (it was closed or the
     * request failed); the stored time is cleared once the server accepts it.
     */
    public void sendPlayTime() {
        MyPreference preference = MyPreference.getInstance();
        // A stored time of 0 or less means there is nothing to bill, so no request is made.
        if (preference.getLivePlayTime() <= 0) {
            return;
        }
        RequestParams params = params(SEND_PLAY_TIME, preference.getUserID(), preference.getUserToken());
        // The start and end times are stored as timestamps and sent as date text through
        // DateUtil.stampToDate. Only the play time is cleared later; these values stay as stored.
        params.addBodyParameter("closeTime", DateUtil.stampToDate(String.valueOf(preference.getLiveEndStream())));
        params.addBodyParameter("did", String.valueOf(preference.getLiveStreamCameraId()));
        params.addBodyParameter("startTime", DateUtil.stampToDate(String.valueOf(preference.getLiveStartStream())));
        params.addBodyParameter("uselive", String.valueOf(preference.getLivePlayTime()));
        MyHttpRequest.getInstance().sendToServerPost(SEND_PLAY_TIME, params, this);
    }

    /** Whether sharing has news (invites, applications, notices) to mark on the main screen. */
    public void getShareNotify() {
        MyPreference preference = MyPreference.getInstance();
        // Unlike the other requests, this one sends no uid or userToken. The user is named by the
        // e-mail from getUserName, together with the app type and area.
        RequestParams params = new RequestParams(SHARE_NOTIFY);
        params.addBodyParameter("appType", String.valueOf(Constant.APP_TYPE));
        params.addBodyParameter("area", preference.getAreaId());
        params.addBodyParameter("userEmail", preference.getUserName());
        MyHttpRequest.getInstance().sendToServerPost(SHARE_NOTIFY, params, this);
    }

    /** A top-up succeeded on another screen. */
    public void topUp() {
        // With no screen registered, the news is dropped, not queued; the same holds for the two
        // relays below.
        if (mainUiUpdate != null) {
            mainUiUpdate.topUp();
        }
    }

    /** A SIM card was bound (or its plan changed) on another screen. */
    public void bindsimSuccess() {
        if (mainUiUpdate != null) {
            mainUiUpdate.binSimSuccess();
        }
    }

    /** The notices were read on the notice screen. */
    public void cancleNewNotice() {
        if (mainUiUpdate != null) {
            // 0 is passed as the count, the same value an empty SHARE_NOTIFY answer gives.
            mainUiUpdate.noNewNotice(0);
        }
    }

    @Override
    public void getbackresult(int result, String obj, String tag) {
        // Failed requests and answers with no screen to receive them are dropped before any
        // parsing.
        if (result != 0 || mainUiUpdate == null) {
            return;
        }
        // One try covers every case, so a malformed answer (a JSON or Gson parse error) is logged
        // with its tag instead of escaping the callback.
        try {
            switch (tag) {
                case CHARGE_REMIND:
                    for (Notice731 notice : notices(obj)) {
                        // A notice with a positive simId concerns a SIM card and goes to
                        // notice2MData with the SIM details. Any other notice is passed to
                        // notice731 with only its type, message and id.
                        if (notice.getSimId() > 0) {
                            mainUiUpdate.notice2MData(notice.getType(), notice.getMsg(), notice.getId(),
                                    notice.getSimId(), notice.getSimStatus());
                        } else {
                            mainUiUpdate.notice731(notice.getType(), notice.getMsg(), notice.getId());
                        }
                    }
                    break;
                case NOTICE_52:
                    for (Notice731 notice : notices(obj)) {
                        mainUiUpdate.notice52(notice.getType(), notice.getMsg(), notice.getId());
                    }
                    break;
                case FLOWS_NOT_WORTH:
                    // Handed over as one list, which is empty when the answer failed.
                    mainUiUpdate.noticeFlowsNotWorth(notices(obj));
                    break;
                case USER_DETAIL:
                    saveUserName(obj);
                    break;
                case SHARE_NOTIFY:
                    JSONObject json = new JSONObject(obj);
                    JSONObject content = json.optJSONObject("content");
                    // Only statu "0" with a content object counts. Otherwise neither newNotice nor
                    // noNewNotice is called, and the mark stays as it was.
                    if ("0".equals(json.optString("statu")) && content != null) {
                        // Missing counts read as 0 through optInt. For example, inviteCount 2 with
                        // the rest absent gives a total of 2, so newNotice is called.
                        int total = content.optInt("inviteCount") + content.optInt("myApplyCount")
                                + content.optInt("otherCount") + content.optInt("receiveCount")
                                + content.optInt("notificateCount");
                        if (total > 0) {
                            mainUiUpdate.newNotice();
                        } else {
                            mainUiUpdate.noNewNotice(0);
                        }
                    }
                    break;
                case SEND_PLAY_TIME:
                    // The stored time is cleared only on statu "0", so a rejected send leaves it
                    // for the next sendPlayTime call.
                    if ("0".equals(new JSONObject(obj).optString("statu"))) {
                        MyPreference.getInstance().setLivePlayTime(0);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e(e, "MainPresenter %s", tag);
        }
    }

    /** The notices of a successful answer; none otherwise. */
    private static List<Notice731> notices(String obj) {
        // A failed, null or content-less answer yields an empty immutable list, so callers can
        // loop over the result without checks.
        BaseResponse<List<Notice731>> response = new Gson().fromJson(obj,
                new TypeToken<BaseResponse<List<Notice731>>>() {
                }.getType());
        if (response == null || !response.isSuccess() || response.getContent() == null) {
            return Collections.emptyList();
        }
        return response.getContent();
    }

    private static void saveUserName(String obj) {
        UserInfo userInfo = new Gson().fromJson(obj, UserInfo.class);
        // The answer must have statu "0" and content before the database is touched.
        if (userInfo == null || !"0".equals(userInfo.getStatu()) || userInfo.getContent() == null) {
            return;
        }
        String email = MyPreference.getInstance().getUserName();
        HxLoginRecordService service = HxLoginRecordService.getInstance(MyApplication.getInstance());
        // Only the first record whose e-mail equals the signed-in e-mail is updated. If none
        // matches, or no e-mail is stored, nothing is written.
        for (HxLoginRecord record : service.findAllLoginRecord()) {
            if (record.getEmail() != null && record.getEmail().equals(email)) {
                record.setName(userInfo.getContent().getNickName());
                record.setUid(userInfo.getContent().getId());
                service.insertOrUpdateLoginRecord(record);
                return;
            }
        }
    }

    private void post(String url, int uid, String userToken) {
        MyHttpRequest.getInstance().sendToServerPost(url, params(url, uid, userToken), this);
    }

    /**
     * The shared body of the uid-based requests: the uid as decimal text and the token as given.
     */
    private static RequestParams params(String url, int uid, String userToken) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("uid", String.valueOf(uid));
        params.addBodyParameter("userToken", userToken);
        return params;
    }
}
