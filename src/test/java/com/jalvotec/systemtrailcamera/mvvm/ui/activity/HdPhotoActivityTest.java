/*
 * Marks one photo for HD through RequestAiCloudViewModel, then checks that the account's HD
 * balance on StubServer fell by exactly one. It then walks from HdPhotoActivity's title-bar button
 * into HdPhotoAppointActivity and expects that screen's list to hold only that photo, flagged HD.
 * Both balance readings go to the server, so the check assumes nothing else spends HD photos
 * between them.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.UserDeviceImage;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.HdPhotoAdapter;
import com.jalvotec.systemtrailcamera.mvvm.viewmodel.request.RequestAiCloudViewModel;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.hgj.jetpackmvvm.state.ResultState;

/** A photo asked in HD spends one of the account's HD photos and is listed among the HD requests (HD photos → their requests). */
@RunWith(RobolectricTestRunner.class)
public class HdPhotoActivityTest extends ShareScreens {

    @Test
    public void aPhotoAskedInHdIsListedAmongTheRequests() throws Exception {
        // The shared network service is reset before the view model is created and makes any
        // request.
        NetworkApi.Companion.getINSTANCE().resetService();
        UserDeviceImage photo = new UserDeviceImage();
        photo.setId(3004);
        photo.setDid(2001);
        // Id 3004 is what the request list is later expected to contain, and did 2001 is the
        // camera it belongs to.
        photo.setFileType(0);
        int hdPhotosBefore = hdPhotosLeft();
        RequestAiCloudViewModel cloud = new RequestAiCloudViewModel();
        cloud.sethdImg(List.of(photo));
        // sethdImg answers asynchronously, so the balance is read only after the result LiveData
        // holds Success; read sooner, it could still show the old count.
        until(() -> cloud.getMMarkHdResult().getValue() instanceof ResultState.Success);
        // With a balance of 5 before the request, the server must now report 4.
        assertEquals(hdPhotosBefore - 1, hdPhotosLeft());

        // the HD photo list as the cloud tab's "HD" dialog opens it, then its requests button
        Intent intent = intent(HdPhotoActivity.class);
        // The same extras the cloud tab's HD dialog passes: a photo list, not a video list, titled
        // with the HD photo string.
        intent.putExtra("isVideo", false);
        intent.putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.file_list_hd_photo));
        HdPhotoActivity hd = start(HdPhotoActivity.class, intent);
        // Under Robolectric a click only records the activity it would start, so the requests
        // screen is read from the shadow and started by hand below.
        hd.findViewById(com.ab.R.id.ivTitleRight).performClick();
        Intent next = shadowOf(hd).getNextStartedActivity();
        assertEquals(HdPhotoAppointActivity.class.getName(), next.getComponent().getClassName());
        HdPhotoAppointActivity requests = start(HdPhotoAppointActivity.class, next);
        HdPhotoAdapter adapter = (HdPhotoAdapter) ((RecyclerView) requests.findViewById(R.id.rv)).getAdapter();
        // The adapter fills only once the network answer arrives, so the test polls until it has
        // rows.
        until(() -> !adapter.getData().isEmpty());

        assertEquals(1, adapter.getData().size());
        assertEquals(3004, adapter.getData().get(0).getId());
        // A nonzero HD flag shows the row came back marked as an HD request.
        assertTrue(adapter.getData().get(0).getHdImgFlag() != 0);
    }

    /** The account's HD photo balance as the app reads it (userInfo/queryBalance). */
    private static int hdPhotosLeft() {
        // Asks StubServer for user 1001's balance object and reads its hdPic count.
        return StubServer.control("TransactionConsumer/userInfo/queryBalance", "uid", "1001").getAsJsonObject().get("hdPic").getAsInt();
    }
}
