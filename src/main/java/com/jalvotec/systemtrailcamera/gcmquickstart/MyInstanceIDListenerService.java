/*
 * When the push token is refreshed, it fetches the new token, saves it to preferences and then
 * posts it to the server. The post also carries the user token, uid and the device's longitude and
 * latitude. The server's reply is ignored.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.LocationUtil;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.xutils.http.RequestParams;

/**
 * 推送 token 刷新时保存并上报到服务器
 */
public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDLS";
    private int LOGIN_TYPE = 1;

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "onTokenRefresh: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        // Saving must come first, because initParam reads the token back from preferences rather
        // than taking it as an argument.
        MyPreference.getInstance(this).setToken(refreshedToken);
        updateToken(refreshedToken);
    }

    private void updateToken(String refreshedToken) {

        // The full URL is the Constant.ip prefix followed by this path.
        RequestParams params = initParam(Constant.ip + "UserConsumer/user/updateToken");

        // Location is initialised before the static longitude and latitude are read into the
        // request.
        LocationUtil.initLocation(MyInstanceIDListenerService.this.getApplicationContext());
        params.addBodyParameter("lng", String.valueOf(LocationUtil.longitude));
        params.addBodyParameter("lat", String.valueOf(LocationUtil.latitude));

        Log.e(TAG, "url:" + "UserConsumer/user/updateToken?Tocken="
                + MyPreference.getInstance(this).getToken());
        if (params != null) {
            // Only the relative action name is passed here; the absolute URL is already inside
            // params.
            sendToServerPost("UserConsumer/user/updateToken", params);
        }
    }
    private RequestParams initParam(String strUrl) {
        RequestParams params = new RequestParams(strUrl);
        params.addBodyParameter("userToken", MyPreference.getInstance(this).getUserToken());
        params.addBodyParameter("uid", String.valueOf(MyPreference.getInstance(this).getUserID()));
        params.addBodyParameter("token", MyPreference.getInstance(this).getToken());
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        return params;
    }
    private void sendToServerPost(String actionName, RequestParams params) {
        // 不使用缓存
        params.setCacheMaxAge(0);
        // The connection attempt gives up after 8000 ms, which is 8 seconds.
        params.setConnectTimeout(8000);
        // The callback body is empty, so a success or failure result is dropped without logging or
        // retry.
        MyHttpRequest.getInstance().sendToServerPost(actionName, params, new HttpCallBack() {
            @Override
            public void getbackresult(int type, String action, String result) {

            }
        });
    }

}
