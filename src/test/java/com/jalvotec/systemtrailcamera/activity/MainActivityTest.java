/*
 * Brings up MainActivity the way the app does: a saved sign-in runs LauncherActivity against
 * StubServer, and the intent the launcher starts is used to build the main screen, so every test
 * begins signed in. The tests click the bottom tabs and read main.fragment and the activity's
 * per-tab fragment fields. They inspect the map through the project's shadows of GoogleMap and
 * SupportMapFragment, post EventBus events, simulate a location fix and click the account tab's
 * rows. ShadowGoogleApiAvailability decides whether Play services appear installed; each map test
 * sets it before opening the map tab, and the @After method resets it.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.fragment.MoreManagerFragment;
import com.jalvotec.systemtrailcamera.http.MainPresenter;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyBillAccountActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.SubscriptionActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.AiCloudAndGalleryManagerFragment;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.CameraFragment;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MapFragment;
import com.jalvotec.systemtrailcamera.stubnative.ShadowGoogleApiAvailability;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowGoogleMap;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowSupportMapFragment;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen as the launcher opens it after a saved sign-in: its four tabs and the account tab's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class MainActivityTest {

    private Application app;
    private MainActivity main;

    /** Signs in through the launcher (saved e-mail and password) and opens the main screen it starts. */
    @Before
    public void setUp() throws InterruptedException {
        // Same saved-sign-in state as the launcher test; the empty token makes the launcher sign
        // in again before it opens the main screen.
        StubServer.reset();
        app = ApplicationProvider.getApplicationContext();
        MyPreference pref = MyPreference.getInstance(app);
        pref.setIsFirst(false);
        pref.setIsLogin(true);
        pref.setUserName("hunter@example.com");
        pref.setPassword("Trail1234");
        pref.setUserToken("");
        Robolectric.buildActivity(LauncherActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = null;
        // Idles up to 300 rounds until the launcher has started its next screen; the loop
        // condition stops at the first intent.
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent gives the main screen whatever extras the
        // launcher put on it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One more idle runs work posted during setup before any test looks at the fragments.
        idle();
    }

    /** Robolectric resets no state of a shadow of the project's own: the next classes get no Play services again. */
    @After
    public void noPlayServices() {
        ShadowGoogleApiAvailability.reset();
    }

    /**
     * Runs main-looper tasks due within the next 100 ms, then sleeps 10 ms of real time so results
     * from other threads can be posted.
     */
    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(10);
    }

    /** Clicks a tab and checks that the fragment it names is the one shown. */
    private void tab(int id, Class<? extends Fragment> shown) throws InterruptedException {
        // The idle after the click lets the fragment transaction commit before main.fragment is
        // checked.
        main.findViewById(id).performClick();
        idle();
        // isInstance shows the field was switched to the tab's fragment; isVisible shows that
        // fragment is really displayed and not merely held.
        assertTrue(shown.isInstance(main.fragment));
        assertTrue(shown.getSimpleName() + " shown", main.fragment.isVisible());
    }

    @Test
    public void theFourTabsSwitchTheirFragments() throws Exception {
        // Right after start the first tab's fragment, AiCloudAndGalleryManagerFragment, is the
        // current one.
        assertTrue(main.fragment instanceof AiCloudAndGalleryManagerFragment);
        // The map tab needs Play services; without this flag its click shows Google's dialog and
        // leaves the tab unchanged, as the last map test checks.
        ShadowGoogleApiAvailability.setInstalled(true);
        tab(R.id.main_map_layout, MapFragment.class);
        tab(R.id.main_gallery_layout, CameraFragment.class);
        tab(R.id.main_more_layout, MoreManagerFragment.class);
        tab(R.id.main_camera_layout, AiCloudAndGalleryManagerFragment.class);
        // After going back to the first tab, the account fragment must be hidden, not left visible
        // beneath it.
        assertEquals(false, main.moreManagerFragment.isVisible());
    }

    @Test
    public void aRecreatedMainScreenShowsItsTabFragmentOnce() throws Exception {
        // Builds a second main screen from the same intent; recreate() destroys and rebuilds it as
        // a configuration change does, and the fragment manager restores its fragments.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        idle();
        controller.recreate();
        idle();
        int shown = 0;
        // A restored fragment plus a newly added one would count 2; exactly 1 means the rebuilt
        // screen does not add a second copy of the tab fragment.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AiCloudAndGalleryManagerFragment) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void theMapTabMarksEachCameraAtItsPositionAndATappedMarkerOpensItsInfoWindow() throws Exception {
        ShadowGoogleApiAvailability.setInstalled(true);
        tab(R.id.main_map_layout, MapFragment.class);
        // The map lives in a child fragment of MapFragment with the id map_content, whose shadow
        // hands out the GoogleMap once it is ready.
        Fragment mapFragment = main.mapFragment.getChildFragmentManager().findFragmentById(R.id.map_content);
        ShadowGoogleMap[] map = {null};
        // Polls until the map exists and holds three markers, one for each camera the server
        // lists.
        for (int i = 0; i < 300 && (map[0] == null || map[0].getMarkers().size() < 3); i++) {
            idle();
            GoogleMap m = ((ShadowSupportMapFragment) Shadow.extract(mapFragment)).getMap();
            if (m != null) map[0] = Shadow.extract(m);
        }
        List<String> markers = new ArrayList<>();
        // Each marker becomes its title plus latitude and longitude as Java prints doubles, so
        // -93.2720 reads as -93.272.
        for (Marker m : map[0].getMarkers()) markers.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude);
        assertEquals(Arrays.asList("North ridge 44.9701,-93.2612", "Creek feeder 44.9655,-93.272", "Food plot 44.9588,-93.2544"), markers);

        // Taps the second marker by its title; its info window must then show, and the fragment's
        // title view must name the same camera.
        assertTrue(map[0].tapMarker("Creek feeder"));
        assertTrue(map[0].getMarkers().get(1).isInfoWindowShown());
        TextView title = mapFragment.requireView().findViewById(R.id.title);
        assertEquals("Creek feeder", title.getText().toString());
    }

    @Test
    public void anAlertOfTheSecondCameraOpensThatCamerasInfoWindowOnTheMap() throws Exception {
        ShadowGoogleApiAvailability.setInstalled(true);
        tab(R.id.main_map_layout, MapFragment.class);
        Fragment mapFragment = main.mapFragment.getChildFragmentManager().findFragmentById(R.id.map_content);
        ShadowGoogleMap map = null;
        for (int i = 0; i < 300 && (map == null || map.getMarkers().size() < 3); i++) {
            idle();
            GoogleMap m = ((ShadowSupportMapFragment) Shadow.extract(mapFragment)).getMap();
            if (m != null) map = Shadow.extract(m);
        }
        // Posting the alert event on the default EventBus is the only trigger here; one idle later
        // the marker at index 1 must show its info window without any tap.
        EventBus.getDefault().post(new EventBusTag("TAG_ALERT_NOTIFICATION", 2002)); // as "view on map" of Creek feeder's alert
        idle();
        assertTrue(map.getMarkers().get(1).isInfoWindowShown());
    }

    @Test
    public void thePhonesFirstFixMarksItsPositionOnTheMap() throws Exception {
        // Permissions and an enabled GPS provider are set before the map tab opens, so the
        // fragment can ask for location updates when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowGoogleApiAvailability.setInstalled(true);
        tab(R.id.main_map_layout, MapFragment.class);
        Fragment mapFragment = main.mapFragment.getChildFragmentManager().findFragmentById(R.id.map_content);
        ShadowGoogleMap map = null;
        for (int i = 0; i < 300 && (map == null || map.getMarkers().size() < 3); i++) {
            idle();
            GoogleMap m = ((ShadowSupportMapFragment) Shadow.extract(mapFragment)).getMap();
            if (m != null) map = Shadow.extract(m);
        }
        // After the three camera markers, this fix must add a fourth marker at index 3; the delta
        // of 0 demands the exact latitude 44.9612.
        Location fix = new Location(LocationManager.GPS_PROVIDER); // the phone had no fix before
        fix.setLatitude(44.9612);
        fix.setLongitude(-93.2655);
        shadowOf(lm).simulateLocation(fix);
        idle();
        assertEquals(4, map.getMarkers().size());
        assertEquals(44.9612, map.getMarkers().get(3).getPosition().latitude, 0);
    }

    @Test
    public void withoutPlayServicesTheMapTabShowsGooglesDialogAndTheTabStays() throws Exception {
        // Switches to the gallery tab first so that a map click that fails leaves a known,
        // different tab current.
        ShadowGoogleApiAvailability.setInstalled(false);
        tab(R.id.main_gallery_layout, CameraFragment.class);
        main.findViewById(R.id.main_map_layout).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(main.fragment instanceof CameraFragment);
    }

    @Test
    public void aTopUpOnAnotherScreenOpensNothingWhileTheAccountTabWasNeverShown() throws Exception {
        // Drops the intents started during setup, so any intent found afterwards can only come
        // from topUp.
        shadowOf(app).clearNextStartedActivities();
        MainPresenter.getInstance().topUp(); // as the card, SIM and combo screens report a top-up
        idle();
        // The account tab was never opened in this test, so the top-up report must start no
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachRowOfTheAccountTabOpensItsScreen() throws Exception {
        tab(R.id.main_more_layout, MoreManagerFragment.class);
        // rows and screens are parallel arrays: the row at index i must start the screen at index
        // i, so both must keep the same length and order.
        int[] rows = {R.id.ll_user_info, R.id.tv_settings, R.id.tv_top_up, R.id.tv_subscription,
                R.id.tv_bill, R.id.tv_help, R.id.tv_terms};
        Class<?>[] screens = {UserSettingActivity.class, MoresSettingActivity.class, MemberRechargeActivity.class,
                SubscriptionActivity.class, MyBillAccountActivity.class, HelpActivity.class, UserAgreeActivity.class};
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // The intent is read right after each click with no idle, so every click must start
            // its screen synchronously.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
