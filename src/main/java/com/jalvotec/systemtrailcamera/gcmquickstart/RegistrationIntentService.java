/*
 * getInstance hands out one shared object. startRegisterFcm asks Firebase for the token
 * asynchronously, and only when a non-empty token arrives does it save the token to MyPreference
 * and call updateToken. updateToken reads the token back from MyPreference, so the server always
 * receives the token just stored, along with the user id and userToken already held there.
 */
package com.jalvotec.systemtrailcamera.gcmquickstart;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvotec.systemtrailcamera.http.MyHttpRequest;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.xutils.http.RequestParams;

import timber.log.Timber;

/**
 * Registers this phone for push messages: asks FCM for the push token, keeps it
 * (MyPreference token) and sends it with the signed-in user to UserConsumer/user/updateToken.
 */
public class RegistrationIntentService {

    private static final String UPDATE_TOKEN = "UserConsumer/user/updateToken";
    private static RegistrationIntentService instance;

    public static synchronized RegistrationIntentService getInstance() {
        if (instance == null) {
            instance = new RegistrationIntentService();
        }
        return instance;
    }

    public void startRegisterFcm() {
        try {
            // The listener runs later, when the token task completes; startRegisterFcm itself
            // returns at once with no result.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // A failed task or an empty token stops here, so the stored token and the server's
                // copy keep their previous value.
                if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                    MyPreference.getInstance().setToken(task.getResult());
                    updateToken();
                } else {
                    Timber.e(task.getException(), "FCM token not available");
                }
            });
        } catch (IllegalStateException e) {
            // no Firebase app set up in this process: push messages are not registered
            Timber.e(e, "FCM not available");
        }
    }

    private void updateToken() {
        MyPreference pref = MyPreference.getInstance();
        RequestParams params = new RequestParams(UPDATE_TOKEN);
        params.addBodyParameter("userToken", pref.getUserToken());
        // The numeric user id is sent as decimal text, like the other body values.
        params.addBodyParameter("uid", String.valueOf(pref.getUserID()));
        params.addBodyParameter("token", pref.getToken());
        params.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
        MyHttpRequest.getInstance().sendToServerPost(UPDATE_TOKEN, params, (result, obj, tag) -> {
            // A failure is only logged; the token stays saved locally either way.
            if (result != 0) {
                Timber.e("updateToken failed: %s", obj);
            }
        });
    }
}
