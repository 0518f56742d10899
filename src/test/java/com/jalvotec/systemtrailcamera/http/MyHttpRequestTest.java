/*
 * Sends posts through the MyHttpRequest singleton to StubServer and to a closed local port. The
 * HttpCallBack's code, result and tag are collected into the answer field, and awaitAnswer drains
 * the main looper until the callback has run. The tests check that a relative path gets the
 * regional server address prefixed and that success returns code 0 with the raw JSON body and the
 * tag. A connection failure must return -1, an empty body and the same tag.
 */
package com.jalvotec.systemtrailcamera.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.RSAUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.RequestParams;

import java.net.ServerSocket;

/** The old http layer against the cloud-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyHttpRequestTest {

    /**
     * Null until the callback runs, then holds the code, body and tag in that order.
     */
    private Object[] answer;

    @Test
    public void aRelativePathGoesToTheRegionalServerAndTheAnswerComesBackWithItsTag() throws Exception {
        MyPreference.getInstance().setNewIP(StubServer.base());
        RequestParams params = new RequestParams("UserConsumer/user/newLogin");
        params.addBodyParameter("userEmail", "hunter@example.com");
        params.addBodyParameter("userPwd", RSAUtil.encode("Trail1234"));

        MyHttpRequest.getInstance().sendToServerPost("UserConsumer/user/newLogin", params, this::answered);

        // The params URI is already rewritten right after sendToServerPost returns, so it is
        // checked before the answer arrives.
        assertEquals(Constant.getIp() + "UserConsumer/user/newLogin", params.getUri());
        awaitAnswer();
        assertEquals(0, answer[0]);
        assertEquals("UserConsumer/user/newLogin", answer[2]);
        JSONObject json = new JSONObject((String) answer[1]);
        assertEquals("0", json.getString("statu"));
        // A successful login body has statu "0" as a string and the account's uid 1001 under
        // content.
        assertEquals(1001, json.getJSONObject("content").getInt("uid"));
    }

    @Test
    public void anUnreachableServerReachesTheFailureBranch() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port. Closing the socket at once leaves a port that refuses
        // connections, which drives the failure branch.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        MyPreference.getInstance().setNewIP("https://localhost:" + closedPort + "/");

        MyHttpRequest.getInstance().sendToServerPost("UserConsumer/user/newLogin",
                new RequestParams("UserConsumer/user/newLogin"), this::answered);

        awaitAnswer();
        assertEquals(-1, answer[0]);
        assertEquals("", answer[1]);
        assertEquals("UserConsumer/user/newLogin", answer[2]);
    }

    private void answered(int code, String result, String tag) {
        answer = new Object[] {code, result, tag};
    }

    /** xUtils answers on the main looper once the call is done on its own threads. */
    private void awaitAnswer() throws InterruptedException {
        // Polls every 20 ms for at most 15 seconds. If the callback never ran, the assertNotNull
        // below fails with its message.
        long end = System.currentTimeMillis() + 15000;
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer reached the HttpCallBack", answer);
    }
}
