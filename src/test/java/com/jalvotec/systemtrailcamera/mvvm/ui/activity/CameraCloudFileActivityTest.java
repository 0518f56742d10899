/*
 * Opens CameraCloudFileActivity for one StubServer camera and checks that its CameraFileLayout
 * lists only that camera's pictures. The camera reaches the screen through the
 * CameraManageCurrentCameraMsg singleton, not through intent extras. open therefore writes the
 * device id and share type there before building the activity from a plain intent.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.camerafileview.CameraFileLayout;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** One camera's cloud files, opened from its card. */
@RunWith(RobolectricTestRunner.class)
public class CameraCloudFileActivityTest {

    @Before
    public void signedIn() {
        // setNewIP, then resetService, so the rebuilt service calls StubServer for the user set
        // here.
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        NetworkApi.Companion.getINSTANCE().resetService();
    }

    /** The screen as the camera card opens it: the camera copied into the current camera, then a plain intent. */
    private CameraFileLayout open(int devId) throws InterruptedException {
        // The singleton must be filled before buildActivity, since the intent carries no camera.
        CameraManageCurrentCameraMsg.getInstance().setDevId(devId);
        CameraManageCurrentCameraMsg.getInstance().setShareType(2);
        CameraCloudFileActivity activity = Robolectric.buildActivity(CameraCloudFileActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CameraCloudFileActivity.class)).setup().get();
        CameraFileLayout files = activity.findViewById(R.id.cameraFileLayout);
        // Pumps the main looper for up to 15 seconds until the list fills; on timeout it returns
        // the empty layout and the test's assertion reports it.
        long end = System.currentTimeMillis() + 15000;
        while (files.getData().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return files;
    }

    /**
     * Keeps list order, so the assertion also checks that the newest picture comes first.
     */
    private static List<Integer> ids(List<UserDeviceImage> images) {
        List<Integer> out = new ArrayList<>();
        for (UserDeviceImage image : images) out.add(image.getId());
        return out;
    }

    @Test
    public void theCamerasFilesAreItsOwnPictures() throws Exception {
        CameraFileLayout files = open(2001);

        // the seed's pictures of camera 2001, newest first; 3003 and 3005 are camera 2002's
        assertEquals(List.of(3001, 3002, 3004), ids(files.getData()));
    }
}
