/*
 * Drives RequestCameraViewModel's list, picture and removal calls against StubServer under
 * Robolectric and checks what lands in its LiveData. Each test starts from a reset StubServer and
 * a signed-in account whose token is the same on the server and in the preferences. Every model
 * call answers asynchronously, so results are read by polling: the helpers idle the main looper
 * and sleep until the LiveData holds Success or Error, and fail after 15 seconds. The list helper
 * clears mCameraBeanResult first, so a value left by an earlier fetch can't pass as the new
 * answer.
 */
package com.jalvotec.systemtrailcamera.mvvm.viewmodel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.hgj.jetpackmvvm.state.ResultState;

/**
 * The camera tab's requests against the cloud-server stand-in: the list, a picture
 * now, removing a camera.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCameraViewModelTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own model and no
     * LiveData value carries over from another test.
     */
    private final RequestCameraViewModel model = new RequestCameraViewModel();

    @Before
    public void signedIn() {
        // The reset comes before anything else, so a camera removed by one test is back for the
        // next.
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setUserName("hunter@example.com");
        // The account's token on StubServer and the one saved locally are set to the same value
        // before any request is made.
        StubServer.setAccountField("hunter@example.com", "userToken", "token-of-hunter");
        MyPreference.getInstance().setUserToken("token-of-hunter");
        // resetService runs after the address and token are stored, so NetworkApi's service is
        // rebuilt against StubServer's base instead of one made before.
        NetworkApi.Companion.getINSTANCE().resetService();
    }

    @Test
    public void theListHoldsTheAccountsOwnCamerasAndTheOneSharedWithItWithTheirStateReports() throws Exception {
        List<CameraBean> cameras = cameras();

        assertEquals(Arrays.asList("North ridge", "Creek feeder", "Food plot", "Pine hollow"), names(cameras));
        for (CameraBean camera : cameras) {
            // Camera 2004 must report share type 1 and every other camera 2, and each state
            // report's did must equal its camera's devid, which catches a report attached to the
            // wrong camera.
            assertEquals(camera.getDevid() == 2004 ? 1 : 2, camera.getShareType());
            assertEquals(camera.getDevid(), camera.getInfo().getDid());
        }
    }

    @Test
    public void aPictureNowAnswersWithTheViewThatAskedForIt() throws Exception {
        // Any View will do: the Success must carry this very instance, checked by reference with
        // assertSame.
        View button = new View(ApplicationProvider.getApplicationContext());

        model.getPicture(2001, button);

        ResultState<View> state = settled(model.getMGetPictureResult());
        assertTrue(state.toString(), state instanceof ResultState.Success);
        assertSame(button, ((ResultState.Success<View>) state).getData());
    }

    @Test
    public void aPictureOfACameraTheServerDoesNotKnowIsAnError() throws Exception {
        // 9999 is an id StubServer doesn't hold, so the call must settle as Error with code 20002
        // rather than hang or succeed.
        model.getPicture(9999, new View(ApplicationProvider.getApplicationContext()));

        ResultState<View> state = settled(model.getMGetPictureResult());
        assertTrue(state.toString(), state instanceof ResultState.Error);
        assertEquals(20002, ((ResultState.Error) state).getError().getErrCode());
    }

    @Test
    public void aRemovedCameraIsGoneFromTheListFetchedAfterIt() throws Exception {
        // Index 1 is Creek feeder, in the list order the first test pins down.
        CameraBean creekFeeder = cameras().get(1);
        // A one-element array, because the lambda can't assign a local variable but can change an
        // array's contents.
        boolean[] removed = {false};

        model.removeDevice(creekFeeder, "Trail1234", () -> {
            removed[0] = true;
            return kotlin.Unit.INSTANCE;
        });

        // Two waits are needed. mCameraBeanResult already holds the four-camera Success from
        // cameras(), so waiting for Success alone would pass at once; only a size of 3 shows the
        // new list has arrived.
        settle(() -> removed[0]);
        settle(() -> model.getMCameraBeanResult().getValue() instanceof ResultState.Success
                && ((ResultState.Success<List<CameraBean>>) model.getMCameraBeanResult().getValue()).getData().size() == 3);
        assertEquals(Arrays.asList("North ridge", "Food plot", "Pine hollow"),
                names(((ResultState.Success<List<CameraBean>>) model.getMCameraBeanResult().getValue()).getData()));
    }

    @Test
    public void aWrongPasswordRemovesNothing() throws Exception {
        CameraBean creekFeeder = cameras().get(1);
        boolean[] removed = {false};

        model.removeDevice(creekFeeder, "not-it", () -> {
            removed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // There is no signal to wait for when nothing is removed, so a fixed 1.5 s pause and one
        // looper idle give a wrong callback time to arrive before the checks.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!removed[0]);
        // A fresh fetch confirms that all four cameras are still on the server, not just that the
        // callback stayed silent.
        assertEquals(4, cameras().size());
    }

    private List<CameraBean> cameras() throws Exception {
        // Without clearing first, settled() would return the Success left by an earlier fetch at
        // once, before the new answer arrives.
        model.getMCameraBeanResult().setValue(null);
        model.queryDeviceListForPC(1);
        ResultState<List<CameraBean>> state = settled(model.getMCameraBeanResult());
        assertTrue(state.toString(), state instanceof ResultState.Success);
        return ((ResultState.Success<List<CameraBean>>) state).getData();
    }

    private static List<String> names(List<CameraBean> cameras) {
        List<String> names = new ArrayList<>();
        for (CameraBean camera : cameras) names.add(camera.getPointname());
        return names;
    }

    /** The state once the call is answered (Retrofit answers on its threads, the result lands on the main looper). */
    private static <T> ResultState<T> settled(LiveData<ResultState<T>> data) throws InterruptedException {
        settle(() -> data.getValue() instanceof ResultState.Success || data.getValue() instanceof ResultState.Error);
        return data.getValue();
    }

    /**
     * Polls done, idling the main looper between checks so LiveData updates posted to it run; it
     * gives up after 15 s.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again after the loop, because the loop can end by timeout as well as by
        // completion.
        assertTrue("the stand-in's answer never arrived", done.getAsBoolean());
    }
}
