package com.jalvotec.systemtrailcamera.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestAiCloudViewModel;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.hgj.jetpackmvvm.demo.app.network.stateCallback.ListDataUiState;
import me.hgj.jetpackmvvm.state.ResultState;

/**
 * Job 20 and 22: the cloud media list the cloud tab and a camera's files show, with the filters
 * they set on the request model (camera, dates), and a deletion the next list no longer shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudMediaFiltersTest {
    private final RequestAiCloudViewModel model = new RequestAiCloudViewModel();

    @Before
    public void signedIn() {
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        NetworkApi.Companion.getINSTANCE().resetService();
    }

    @After
    public void freshServer() {
        StubServer.reset();
    }

    private List<UserDeviceImage> listed() throws InterruptedException {
        model.getMListDeviceImageResult().setValue(null);
        model.getListUserDeviceImage(true);
        ListDataUiState<UserDeviceImage> state = settled(model.getMListDeviceImageResult());
        assertTrue(state.isSuccess());
        return state.getListData();
    }

    private static List<Integer> ids(List<UserDeviceImage> images) {
        List<Integer> ids = new ArrayList<>();
        for (UserDeviceImage image : images) ids.add(image.getId());
        return ids;
    }

    @Test
    public void oneCameraShowsOnlyItsPictures() throws Exception {
        assertTrue(ids(listed()).containsAll(List.of(3004, 3005)));

        model.setDid("2001");
        List<UserDeviceImage> images = listed();

        assertTrue(ids(images).contains(3004));
        for (UserDeviceImage image : images) assertEquals(2001, image.getDid());
    }

    @Test
    public void aDayShowsOnlyThePicturesTakenThatDay() throws Exception {
        model.setStartTime("2026-12-10");
        model.setEndTime("2026-12-10");
        List<UserDeviceImage> images = listed();

        assertTrue(ids(images).contains(3005));
        for (UserDeviceImage image : images) assertTrue(image.getCtime(), image.getCtime().startsWith("2026-12-10"));
    }

    @Test
    public void aDeletedPictureIsGoneFromTheNextList() throws Exception {
        assertTrue(ids(listed()).contains(3004));

        model.deleteUserDeviceImage("3004");
        assertTrue(settled(model.getMDeleteResult()) instanceof ResultState.Success);

        List<Integer> next = ids(listed());
        assertTrue(next.contains(3005));
        assertTrue(!next.contains(3004));
    }

    /** The value once the call is answered (Retrofit answers on its threads, the result lands on the main looper). */
    private static <T> T settled(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while ((data.getValue() == null || data.getValue() instanceof ResultState.Loading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }
}
