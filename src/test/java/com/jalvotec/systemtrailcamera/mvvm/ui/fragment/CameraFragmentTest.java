package com.jalvotec.systemtrailcamera.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The camera tab (jobs 7, 8, 14), added to its activity the way MainActivity adds it. */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    private RecyclerView list;

    @Before
    public void signedInOnTheCameraTab() throws Exception {
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setUserName("hunter@example.com");
        StubServer.setAccountField("hunter@example.com", "userToken", "token-of-hunter");
        MyPreference.getInstance().setUserToken("token-of-hunter");
        NetworkApi.Companion.getINSTANCE().resetService();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = host.findViewById(R.id.rv);
        settle(() -> adapter().getItemCount() == 3);
    }

    @Test
    public void theTabListsTheCamerasOfTheAccount() {
        assertEquals(Arrays.asList("North ridge", "Creek feeder", "Food plot"), names());
    }

    @Test
    public void aPictureNowIsAskedOfARealTimeCameraAndNotAgainWithinThirtySeconds() throws Exception {
        View takePicture = card(0).findViewById(R.id.camera_getPicure);   // North ridge, model 28

        takePicture.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        settle(() -> takePicture.getTag() != null);

        Dialog asked = ShadowDialog.getLatestDialog();
        takePicture.performClick();
        assertTrue("a second request within 30 s opens no dialog", ShadowDialog.getLatestDialog() == asked);
    }

    @Test
    public void aCameraNotInRealTimeModeIsOnlyToldToSwitch() throws Exception {
        View takePicture = card(1).findViewById(R.id.camera_getPicure);   // Creek feeder, remote control "0100"

        takePicture.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(tip.getContext().getString(R.string.cameras_setting_realtimemode),
                ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        click(tip, R.id.tv_confirm);
        idle();

        assertNull(takePicture.getTag());
    }

    @Test
    public void aRemovedCameraLeavesTheList() throws Exception {
        remove(1, "Trail1234");

        settle(() -> adapter().getItemCount() == 2);
        assertEquals(Arrays.asList("North ridge", "Food plot"), names());
    }

    @Test
    public void aWrongPasswordLeavesTheCameraInTheList() throws Exception {
        remove(1, "not-it");
        idle();
        Thread.sleep(1500);
        idle();

        assertEquals(3, adapter().getItemCount());
    }

    private void remove(int position, String password) throws Exception {
        card(position).findViewById(R.id.tv_delete).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_delete);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        Dialog askPassword = ShadowDialog.getLatestDialog();
        ((EditText) askPassword.findViewById(R.id.et_psw)).setText(password);
        click(askPassword, R.id.tv_confirm);
    }

    private CameraAdapter2 adapter() {
        return (CameraAdapter2) list.getAdapter();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (CameraBean bean : adapter().getData()) names.add(bean.getPointname());
        return names;
    }

    private View card(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " is not laid out", holder);
        return holder.itemView;
    }

    private static void click(Dialog dialog, int id) {
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Retrofit answers on its threads; the result lands on the main looper. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("the stand-in's answer never arrived", done.getAsBoolean());
    }
}
