/*
 * Checks that RequestCameraTimeZoneModel turns StubServer's replies into ResultState values on its
 * LiveData. A success carries the returned data, an error answer carries the server's code and
 * message, and a refused connection also ends as Error. Each test points MyPreference at
 * StubServer, rebuilds the NetworkApi service and calls setDeviceTimeZone. It then reads the state
 * through settled, which waits past null and Loading.
 */
package com.jalvotec.systemtrailcamera.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestCameraTimeZoneModel;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import me.hgj.jetpackmvvm.state.ResultState;

/** A Retrofit call of the MVVM layer (request, ResultState) against the cloud-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestResultStateTest {

    @Before
    public void signedInServer() {
        // resetService must follow setNewIP; the last test shows that the rebuilt service is what
        // picks up the new address.
        MyPreference.getInstance().setNewIP(StubServer.base());
        NetworkApi.Companion.getINSTANCE().resetService();
    }

    @Test
    public void aServerSuccessReachesResultStateSuccessWithItsData() throws Exception {
        RequestCameraTimeZoneModel model = new RequestCameraTimeZoneModel();

        // Device 2001 is one StubServer has; the Success data is expected to equal the zone sent.
        model.setDeviceTimeZone("2001", "Europe/Berlin", "0");

        ResultState<String> state = settled(model.getMDeviceTimeZoneResult());
        assertTrue(state.toString(), state instanceof ResultState.Success);
        assertEquals("Europe/Berlin", ((ResultState.Success<String>) state).getData());
    }

    @Test
    public void anErrorAnswerReachesResultStateErrorWithItsCodeAndMessage() throws Exception {
        RequestCameraTimeZoneModel model = new RequestCameraTimeZoneModel();

        // 9999 is a device StubServer lacks; it answers with code 20002 and the message checked
        // below.
        model.setDeviceTimeZone("9999", "Europe/Berlin", "0");

        ResultState<String> state = settled(model.getMDeviceTimeZoneResult());
        assertTrue(state.toString(), state instanceof ResultState.Error);
        ResultState.Error error = (ResultState.Error) state;
        assertEquals(20002, error.getError().getErrCode());
        assertEquals("device does not exist", error.getError().getErrorMsg());
    }

    @Test
    public void afterTheServerAddressChangesTheResetServicesCallTheNewServer() throws Exception {
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so the first call cannot connect.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        MyPreference.getInstance().setNewIP("https://localhost:" + closedPort + "/");
        NetworkApi.Companion.getINSTANCE().resetService();
        RequestCameraTimeZoneModel model = new RequestCameraTimeZoneModel();
        model.setDeviceTimeZone("2001", "Europe/Berlin", "0");
        assertTrue(settled(model.getMDeviceTimeZoneResult()) instanceof ResultState.Error);

        // The same model is reused, so the later Success shows its call goes through the rebuilt
        // service rather than one it held before.
        MyPreference.getInstance().setNewIP(StubServer.base());
        NetworkApi.Companion.getINSTANCE().resetService();
        model.setDeviceTimeZone("2001", "Europe/Berlin", "0");

        assertTrue(settled(model.getMDeviceTimeZoneResult()) instanceof ResultState.Success);
    }

    /** The state once the call is answered (Retrofit answers on its threads, the result lands on the main looper). */
    private static <T> ResultState<T> settled(LiveData<ResultState<T>> data) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds, running main-looper tasks each time; on timeout
        // it throws with the last value seen.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ResultState<T> value = data.getValue();
            if (value != null && !(value instanceof ResultState.Loading)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer: " + data.getValue());
    }
}
