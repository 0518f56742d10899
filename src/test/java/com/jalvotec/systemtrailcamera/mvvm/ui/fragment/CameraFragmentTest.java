/*
 * Tests the camera tab as a CameraFragment inside a plain FragmentActivity, with the app's
 * preferences and StubServer's account holding the same token. Setup fills host and list and waits
 * until three cameras are listed. Each test then taps cards laid out through row, builds the
 * screens whose intents Robolectric recorded, and pauses and resumes host to return to the tab
 * after a change. settle, idle and click drive the main looper while Retrofit's answers arrive.
 * tagRecord, decoded and ShadowBarcodeView feed the NFC and scanner paths without hardware.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.view.CustomTitleBar;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalvotec.systemtrailcamera.activity.ScanAPCodeActivity;
import com.jalvotec.systemtrailcamera.customview.NumberPicker;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ApSettingListActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ConnectingApDeviceActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NameApDeviceActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ReportIntervalActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.CameraSettingActivity;
import com.jalvotec.systemtrailcamera.activity.DeviceDailyReportDetailActivity;
import com.jalvotec.systemtrailcamera.activity.SettingCameraLocationActivity;
import com.jalvotec.systemtrailcamera.mvvm.app.network.NetworkApi;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CameraBean;
import com.jalvotec.systemtrailcamera.entity.CameraManageCurrentCameraMsg;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraOneActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.ApDetailsActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.AddCameraTwoActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.BtConnectingActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraStatusW600Activity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DeviceDetectionSpeciesActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.DeviceSelectAiZoneActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.NameCameraActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraAdapter2;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.activity.CustomScanActivity;
import com.jalvotec.systemtrailcamera.stubnative.ShadowBarcodeView;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowGoogleMap;
import com.jalvotec.systemtrailcamera.stubnative.maps.ShadowSupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The camera tab, added to its activity the way MainActivity adds it. */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    /**
     * The tab's camera list, found once the fragment is committed; card and adapter read through
     * it.
     */
    private RecyclerView list;
    /**
     * The controller is kept, not just its activity, so tests can pause and resume the host as
     * when coming back from another screen.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void signedInOnTheCameraTab() throws Exception {
        // Each test starts from StubServer's seeded accounts and cameras, so added or removed
        // cameras never carry over.
        StubServer.reset();
        MyPreference.getInstance().setNewIP(StubServer.base());
        MyPreference.getInstance().setUserID(1001);
        MyPreference.getInstance().setUserName("hunter@example.com");
        // The same token goes to the server account and to the preferences, so requests the app
        // signs with it are accepted.
        StubServer.setAccountField("hunter@example.com", "userToken", "token-of-hunter");
        MyPreference.getInstance().setUserToken("token-of-hunter");
        // Called after the address is set, as the failed-config test also does after changing it,
        // so the service uses StubServer.base() in this test.
        NetworkApi.Companion.getINSTANCE().resetService();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        CameraFragment fragment = new CameraFragment();
        // commitNow adds the fragment synchronously, so its views exist for the findViewById on
        // the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = host.get().findViewById(R.id.rv);
        // Every test starts after this first list answer, so card positions 0 to 2 are stable.
        settle(() -> adapter().getItemCount() == 3);
    }

    @Test
    public void theTabListsTheCamerasOfTheAccount() {
        assertEquals(Arrays.asList("North ridge", "Creek feeder", "Food plot"), names());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateTip() throws Exception {
        View tip = host.get().findViewById(R.id.ll_update_tip);
        // The tip is awaited on its own, because a filled list does not mean the tip is set yet.
        settle(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("A new version of the app is available.",
                ((TextView) host.get().findViewById(R.id.tvUpdateMsg)).getText().toString());
    }

    @Test
    public void aCameraAddedByItsCodeIsListedUnderTheTypedNameAndItsStatusOpens() throws Exception {
        // the "+" menu's QR screen: its scanner sees the label's code
        AddCameraTwoActivity scanScreen = Robolectric.buildActivity(AddCameraTwoActivity.class).setup().get();
        scanScreen.findViewById(R.id.add_camera_next).performClick();
        // Robolectric only records the scanner's start, so its intent is used to build
        // CustomScanActivity by hand.
        ShadowActivity.IntentForResult scan = shadowOf(scanScreen).getNextStartedActivityForResult();
        // Queued before the scanner is built, so its barcode view decodes this code as soon as it
        // starts.
        ShadowBarcodeView.scanNext("TC-2101-NEW");
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, scan.intent).setup().get();
        settle(scanner::isFinishing);
        // Hands the scanner's result back as onActivityResult would, after which the add screen
        // starts the naming screen.
        shadowOf(scanScreen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent naming = shadowOf(scanScreen).getNextStartedActivity();
        NameCameraActivity nameScreen = Robolectric.buildActivity(NameCameraActivity.class, naming).setup().get();
        EditText name = nameScreen.findViewById(R.id.add_camera_nickname);
        View confirm = nameScreen.findViewById(R.id.add_camera_confirm);
        settle(confirm::isFocusableInTouchMode);   // the code was verified

        // Two spaces count as blank: the screen refuses them with a toast and stays open.
        name.setText("  ");
        confirm.performClick();
        assertEquals(nameScreen.getString(R.string.addcameras_cameranamenull), ShadowToast.getTextOfLatestToast());
        name.setText("Gate cam");
        confirm.performClick();
        settle(nameScreen::isFinishing);

        host.pause().resume();   // back on the camera tab
        // The added camera comes fourth, at position 3, after the three seeded ones.
        settle(() -> adapter().getItemCount() == 4);
        assertEquals("Gate cam", names().get(3));

        // For this camera llInfo1 opens DeviceDailyReportDetailActivity, not the screen model 28
        // gets.
        tap(card(3).findViewById(R.id.llInfo1));
        Intent status = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(DeviceDailyReportDetailActivity.class.getName(), status.getComponent().getClassName());
        DeviceDailyReportDetailActivity report = Robolectric.buildActivity(DeviceDailyReportDetailActivity.class, status).setup().get();
        TextView imei = report.findViewById(R.id.imei_value);
        // The IMEI arrives from the server after the screen starts, so non-empty text marks that
        // answer.
        settle(() -> imei.getText().length() > 0);
        assertEquals("860000000002101", imei.getText().toString());
    }

    @Test
    public void theAiCameraAddedByItsCodeShowsItsAiRowsInItsSettingsAndEachOpensItsScreen() throws Exception {
        // The naming screen is started directly with the code extra, skipping the scan the
        // previous test walks through.
        Intent naming = new Intent(host.get(), NameCameraActivity.class).putExtra("code", "TC-2070-AI");
        NameCameraActivity nameScreen = Robolectric.buildActivity(NameCameraActivity.class, naming).setup().get();
        View confirm = nameScreen.findViewById(R.id.add_camera_confirm);
        settle(confirm::isFocusableInTouchMode);   // the code was verified
        ((EditText) nameScreen.findViewById(R.id.add_camera_nickname)).setText("Oak stand");
        confirm.performClick();
        settle(nameScreen::isFinishing);
        host.pause().resume();
        settle(() -> adapter().getItemCount() == 4);

        card(3).findViewById(R.id.camera_more).performClick();
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_ai_container).getVisibility());
        TextView imageSize = settings.findViewById(R.id.set_image_size_value);
        settle(() -> imageSize.getText().length() > 0);   // the camera's settings arrived
        // Tapped only after the settings answer arrived, so the rows act on loaded settings.
        settings.findViewById(R.id.ai_smart_detection_zones).performClick();
        assertEquals(DeviceSelectAiZoneActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.ai_smart_detection_species).performClick();
        assertEquals(DeviceDetectionSpeciesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCamerasNfcTagOpensTheNamingWithACodeTheServerAccepts() throws Exception {
        // the "+" menu's add screen on a phone with NFC switched on
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(host.get().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<AddCameraOneActivity> addScreen = Robolectric.buildActivity(AddCameraOneActivity.class).setup();
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(addScreen.get()));
        nfc.setEnabled(true);
        addScreen.get().findViewById(R.id.add_camera_next2).performClick();
        // The button turns on foreground dispatch for this very screen, and the shadow records
        // which activity did it.
        assertSame(addScreen.get(), nfc.getEnabledActivity());

        // the camera's tag, as the foreground dispatch hands it to the screen
        NdefMessage tag = new NdefMessage(new NdefRecord(NdefRecord.TNF_UNKNOWN, null, null, tagRecord("860000000002101")));
        // newIntent delivers the tag to the screen as onNewIntent would under foreground dispatch.
        addScreen.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{tag}));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the tip shows its success for a second

        Intent naming = shadowOf(addScreen.get()).getNextStartedActivity();
        NameCameraActivity nameScreen = Robolectric.buildActivity(NameCameraActivity.class, naming).setup().get();
        settle(nameScreen.findViewById(R.id.add_camera_confirm)::isFocusableInTouchMode);   // the tag's code was verified
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsRefusedWithTheCodesError() throws Exception {
        Intent naming = new Intent(host.get(), NameCameraActivity.class).putExtra("code", "NO-SUCH-CODE");
        NameCameraActivity nameScreen = Robolectric.buildActivity(NameCameraActivity.class, naming).setup().get();

        // The refusal is an AlertDialog that appears only after the server answers, so it is
        // awaited.
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text comes from ErrorMsg with the server's code and message, so it follows
        // the app's own mapping.
        assertEquals(ErrorMsg.getErrorMsg(20002, "device does not exist"),
                ((TextView) refused.findViewById(R.id.content)).getText().toString());
        // Confirming the refusal closes the naming screen.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(nameScreen.isFinishing());
        // Nothing was added, so the tab still lists only the three seeded cameras.
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void aModel28CameraOpensItsOwnStatusScreen() throws Exception {
        tap(card(0).findViewById(R.id.llInfo1));   // North ridge, model 28

        Intent status = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CameraStatusW600Activity.class.getName(), status.getComponent().getClassName());
        CameraStatusW600Activity screen = Robolectric.buildActivity(CameraStatusW600Activity.class, status).setup().get();
        TextView state = screen.findViewById(R.id.tv_status);
        // The status text fills from the server, and the fields asserted below are read after it.
        settle(() -> state.getText().length() > 0);
        assertEquals("North ridge", ((CustomTitleBar) screen.findViewById(com.ab.R.id.titleBar)).getTitleText().getText().toString());
        // it reports through the Barn access point (-60 dBm: Wi-Fi level 3 of 4)
        assertEquals("Barn access point", ((TextView) screen.findViewById(R.id.tv_access_point)).getText().toString());
        // Level 3 of 4 is shown as a share: 3 / 4 = 75%.
        assertEquals("Signal: 75%", ((TextView) screen.findViewById(R.id.dailyreport_signal_text)).getText().toString());
        // Any last-contact text other than the "-" placeholder shows the time was read.
        assertFalse("-".contentEquals(((TextView) screen.findViewById(R.id.tv_last_community)).getText()));
    }

    @Test
    public void aShareGroupMadeForACameraIsCountedOnItsCardOnReturn() throws Exception {
        // Created on the server directly for camera 2001, which is North ridge on card 0.
        StubServer.control("Social/deviceGroup/createGroup", "did", "2001", "groupName", "Family");
        host.pause().resume();   // back from the share screen
        // The share control is a group whose first child is the label that counts groups.
        TextView share = (TextView) ((android.view.ViewGroup) card(0).findViewById(R.id.camera_share)).getChildAt(0);
        settle(() -> "Share(1)".contentEquals(share.getText()));
        assertEquals("Share(1)", share.getText().toString());
    }

    @Test
    public void aPositionTappedOnTheMapIsSavedAndReadBackByTheListAndTheMap() throws Exception {
        // Position 1 is Creek feeder, whose current coordinates go into the screen's extras.
        SettingCameraLocationActivity location = openLocation(adapter().getData().get(1));   // Creek feeder
        // The tapped point is what the title's right button saves.
        map(location).tapMap(new LatLng(45.0123, -93.3456));
        location.getTitleBar2().getIvTitleRight().performClick();
        settle(location::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());

        host.pause().resume();
        // An exact double comparison: the value read back from the server must parse to the same
        // double as 45.0123.
        settle(() -> adapter().getData().get(1).getXvalue() == 45.0123);
        assertEquals(-93.3456, adapter().getData().get(1).getYvalue(), 0);
        // A fresh location screen built from the reloaded bean must show the tapped point as its
        // first marker.
        ShadowGoogleMap reopened = map(openLocation(adapter().getData().get(1)));
        assertEquals(new LatLng(45.0123, -93.3456), reopened.getMarkers().get(0).getPosition());
    }

    /** The location screen with the extras the card's map button gives it. */
    private SettingCameraLocationActivity openLocation(CameraBean camera) {
        Bundle extras = new Bundle();
        // Latitude comes from the bean's X value and longitude from its Y value, both as strings;
        // the map test relies on this pairing.
        extras.putString("latitude", String.valueOf(camera.getXvalue()));
        extras.putString("longitude", String.valueOf(camera.getYvalue()));
        extras.putInt("did", camera.getDevid());
        extras.putInt("fid", camera.getFid());
        return Robolectric.buildActivity(SettingCameraLocationActivity.class,
                new Intent(host.get(), SettingCameraLocationActivity.class).putExtras(extras)).setup().get();
    }

    /** The map the screen's map fragment handed it (the stand-in's). */
    private static ShadowGoogleMap map(SettingCameraLocationActivity screen) throws Exception {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.map);
        // The fragment hands over its map asynchronously, and the shadow's map stays null until
        // then.
        settle(() -> ((ShadowSupportMapFragment) Shadow.extract(fragment)).getMap() != null);
        // Runs what the screen posted on getting the map, such as placing markers, before the map
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Shadow.extract turns the map into its ShadowGoogleMap, which offers tapMap and
        // getMarkers.
        return Shadow.extract(((ShadowSupportMapFragment) Shadow.extract(fragment)).getMap());
    }

    @Test
    public void theSetUpButtonSendsTheWifiSetUpToTheCameraOverBluetooth() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Bluetooth is switched on and its scan and connect permissions granted, so the set-up
        // path does not stop to ask.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        tap(card(0).findViewById(R.id.btn_setup_camera));   // North ridge, model 28

        Intent setUp = shadowOf(host.get()).getNextStartedActivity();
        // The camera's serial travels as the macAddress extra.
        assertEquals("860000000000281", setUp.getStringExtra("macAddress"));
        BtConnectingActivity bt = Robolectric.buildActivity(BtConnectingActivity.class, setUp).setup().get();
        TextView tip = bt.findViewById(R.id.tv_connecting_ap_device_tip);
        // The tip reaching w600_complete shows the whole Bluetooth exchange finished; settle fails
        // after 15 s otherwise.
        settle(() -> tip.getText().toString().equals(bt.getString(R.string.w600_complete)));
    }

    @Test
    public void anApDeviceScannedAndNamedIsBoundAndItsConnectingScreenOpens() throws Exception {
        // The camera permission is granted up front so the scanner screen can start.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        host.get().findViewById(R.id.btn_add_ap_device).performClick();
        ScanAPCodeActivity scanner = Robolectric.buildActivity(ScanAPCodeActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();

        // Feeds the decode straight to the scanner's callback, because no camera frames exist
        // here.
        decoded(scanner, "860000000004003");
        // peek leaves the intent queued for the getNextStartedActivity call below.
        settle(() -> shadowOf(scanner).peekNextStartedActivity() != null);   // the code was verified
        NameApDeviceActivity nameScreen = Robolectric.buildActivity(NameApDeviceActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        ((EditText) nameScreen.findViewById(R.id.add_ap_device_name)).setText("Gate AP");
        nameScreen.findViewById(R.id.add_camera_confirm).performClick();
        settle(nameScreen::isFinishing);

        assertEquals(ConnectingApDeviceActivity.class.getName(),
                shadowOf(nameScreen).getNextStartedActivity().getComponent().getClassName());
        // Checked on the server's AP list as JSON text, so the name must be stored on the server,
        // not just shown.
        assertTrue(StubServer.control("DeviceConsumer/deviceAp/getApDeviceList", "uid", "1001").toString()
                .contains("\"deviceName\":\"Gate AP\""));
    }

    @Test
    public void aReportIntervalSetFromTheApListIsKept() throws Exception {
        RecyclerView aps = apTab();
        // Row 0 is the Barn access point, the only master AP listed.
        tap(row(aps, 0).findViewById(R.id.ap_setting));
        Intent settings = shadowOf(host.get()).getNextStartedActivity();
        ApSettingListActivity list = Robolectric.buildActivity(ApSettingListActivity.class, settings).setup().get();
        TextView interval = list.findViewById(R.id.tv_report_interval);
        settle(() -> interval.getText().length() > 0);

        list.findViewById(R.id.rl_report_intrval).performClick();
        ReportIntervalActivity report = Robolectric.buildActivity(ReportIntervalActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((NumberPicker) report.findViewById(R.id.npv_time_type)).setValue(1);   // hours
        ((NumberPicker) report.findViewById(R.id.npv_number)).setValue(2);      // 3
        ((CustomTitleBar) report.findViewById(com.ab.R.id.titleBar)).getTvTitleRight().performClick();
        // The title's right text saves, and the screen finishes once the server has the new
        // interval.
        settle(report::isFinishing);

        // The same settings intent builds a second list screen, which loads the interval from the
        // server again.
        ApSettingListActivity again = Robolectric.buildActivity(ApSettingListActivity.class, settings).setup().get();
        TextView shown = again.findViewById(R.id.tv_report_interval);
        settle(() -> shown.getText().length() > 0);
        // Type 1 with number index 2 gives 3 hours, shown as "3 " followed by the hour unit.
        assertEquals("3 " + again.getString(R.string.ap_setting_list_report_hour), shown.getText().toString());
    }

    @Test
    public void aReportIntervalTappedAfterTheConfigFailedToLoadIsIgnored() throws Exception {
        RecyclerView aps = apTab();
        // The settings intent is recorded while the server is still reachable.
        tap(row(aps, 0).findViewById(R.id.ap_setting));
        // Port 1 on localhost takes no connections, so the list screen's config request fails.
        MyPreference.getInstance().setNewIP("https://localhost:1/");   // the server cannot be reached
        // Rebuilt so the new address takes effect; the next test's setup points the app at
        // StubServer again.
        NetworkApi.Companion.getINSTANCE().resetService();
        // The toast count is taken before the start, so the wait below sees the failure's new
        // toast whatever earlier toasts said.
        int toasts = ShadowToast.shownToastCount();
        ApSettingListActivity list = Robolectric.buildActivity(ApSettingListActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        settle(() -> ShadowToast.shownToastCount() > toasts);

        list.findViewById(R.id.rl_report_intrval).performClick();
        // With no config loaded, the tap starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theApTabShowsTheLostDeviceBannerAndADevicesDetails() throws Exception {
        RecyclerView aps = apTab();
        View banner = host.get().findViewById(R.id.ll_lost_connect);
        settle(banner::isShown);   // Field repeater, a sub-device of the Barn access point, is lost
        // One lost sub-device gives "1 " in front of the tip text.
        assertEquals("1 " + host.get().getString(R.string.camera_ap_lost_connect_tips),
                ((TextView) host.get().findViewById(R.id.tv_lost_connect)).getText().toString());

        tap(row(aps, 0).findViewById(R.id.ap_details));
        assertEquals(ApDetailsActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardsMoreOpensTheSettingsOfItsCamera() throws Exception {
        tap(card(0).findViewById(R.id.camera_more));   // North ridge, its own camera
        // More starts the settings for a result, so the intent is read from the for-result queue.
        Intent settings = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        assertEquals(CameraSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The tap also leaves card 0's camera as the chosen one in the singleton.
        assertEquals(2001, CameraManageCurrentCameraMsg.getInstance().getDevId());
    }

    @Test
    public void aPictureNowIsAskedOfARealTimeCameraAndNotAgainWithinThirtySeconds() throws Exception {
        View takePicture = card(0).findViewById(R.id.camera_getPicure);   // North ridge, model 28

        tap(takePicture);
        // click asserts the latest dialog is showing before it taps the dialog's confirm.
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        // A non-null tag on the control marks the request the server accepted.
        settle(() -> takePicture.getTag() != null);
        assertEquals(host.get().getString(R.string.public_success), ShadowToast.getTextOfLatestToast());

        // Kept so the second tap can be shown to open no new dialog: the latest dialog must still
        // be this one.
        Dialog asked = ShadowDialog.getLatestDialog();
        tap(takePicture);
        assertTrue("a second request within 30 s opens no dialog", ShadowDialog.getLatestDialog() == asked);
        assertEquals(host.get().getString(R.string.camera_takephoto_30), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraNotInRealTimeModeIsOnlyToldToSwitch() throws Exception {
        View takePicture = card(1).findViewById(R.id.camera_getPicure);   // Creek feeder, remote control "0100"

        tap(takePicture);
        // For a camera outside real-time mode, only this tip dialog opens.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(tip.getContext().getString(R.string.cameras_setting_realtimemode),
                ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        click(tip, R.id.tv_confirm);
        idle();

        // No picture was asked for, so the tag stays null.
        assertNull(takePicture.getTag());
    }

    @Test
    public void aRemovedCameraLeavesTheList() throws Exception {
        remove(0, "Trail1234");   // North ridge, whose card shows its set-up row

        // The card leaves the list only after the server's answer arrives.
        settle(() -> adapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Creek feeder", "Food plot"), names());
    }

    @Test
    public void aWrongPasswordLeavesTheCameraInTheList() throws Exception {
        remove(0, "not-it");
        // A refusal gives no condition to wait for, so the looper runs, the answer gets 1.5 s, and
        // the looper runs again before the count.
        idle();
        Thread.sleep(1500);
        idle();

        assertEquals(3, adapter().getItemCount());
    }

    private void remove(int position, String password) throws Exception {
        // Removing takes a chain of dialogs: the card's delete opens a choice, then a
        // confirmation, then the password prompt.
        tap(card(position).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog(), R.id.tv_delete);
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        Dialog askPassword = ShadowDialog.getLatestDialog();
        ((EditText) askPassword.findViewById(R.id.et_psw)).setText(password);
        click(askPassword, R.id.tv_confirm);
    }

    /** A camera tag's record as NfcUtils.formNfcData reads it: 3 bytes, then the fields AES-encrypted with the app's tag key. */
    private static byte[] tagRecord(String imei) throws Exception {
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        // Three header bytes. The second is overwritten below with the length of the fields.
        fields.write(new byte[]{'{', 0, 0});
        fields.write("V1.0".getBytes());
        // in the order read: product code (the IMEI), cycle, serial, item, type, location code, location, work time, shape, colour, chip
        for (Object field : new Object[]{imei, 5, "", 9, "", 15, "", 10, "", 9, ""}) {
            // Every field starts with a 0 byte.
            fields.write(0);
            if (field instanceof Integer) {
                // A number stands for that many zero bytes, so 5 writes five zeros for the cycle.
                fields.write(new byte[(Integer) field]);
            } else {
                // A string is written as its length byte, a 0 byte, then its bytes; write(int)
                // keeps only the low 8 bits of the length.
                fields.write(((String) field).length());
                fields.write(0);
                fields.write(((String) field).getBytes());
            }
        }
        fields.write('}');
        // AES/ECB/NoPadding takes only whole 16-byte blocks, so the bytes are zero-padded. With a
        // 15-digit IMEI the fields come to 94 bytes, padded to 96.
        byte[] plain = Arrays.copyOf(fields.toByteArray(), (fields.size() + 15) / 16 * 16);
        // The unpadded length, 94 in that example, goes into byte 1 before encryption; the cast
        // keeps only its low 8 bits.
        plain[1] = (byte) fields.size();
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"));
        byte[] sealed = aes.doFinal(plain);
        // Three leading zero bytes come before the encrypted block, so 96 encrypted bytes give a
        // 99-byte record.
        byte[] record = new byte[3 + sealed.length];
        System.arraycopy(sealed, 0, record, 3, sealed.length);
        return record;
    }

    /** What the scanner view hands its callback when it decodes a code. */
    private static void decoded(ScanAPCodeActivity scanner, String code) throws Exception {
        // The callback field of BarcodeView is private, so reflection reads the one set on the
        // scanner's view.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.dbv_custom)).getBarcodeView();
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** The AP devices tab, opened by its tab, with the account's master AP listed. */
    private RecyclerView apTab() throws InterruptedException {
        View tab = host.get().findViewById(R.id.tv_ap);
        // Awaited until shown, since tap refuses a hidden control.
        settle(tab::isShown);
        tap(tab);
        RecyclerView aps = host.get().findViewById(R.id.rv_ap);
        // The list must be shown and hold exactly one row before rows are read.
        settle(() -> aps.isShown() && aps.getAdapter().getItemCount() == 1);   // Barn access point, a master
        return aps;
    }

    /** A tap on a control the user sees: a hidden one fails the test. */
    private static void tap(View control) {
        // performClick works on hidden views too, so this check keeps tests to what a user could
        // tap.
        assertTrue("the control tapped is hidden", control.isShown());
        control.performClick();
    }

    private CameraAdapter2 adapter() {
        return (CameraAdapter2) list.getAdapter();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data, not from laid-out cards, so this works before any
        // layout.
        for (CameraBean bean : adapter().getData()) names.add(bean.getPointname());
        return names;
    }

    private View card(int position) {
        return row(list, position);
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 6000 px layout binds as many cards as fit. A position not laid out
        // still gives a null holder and fails the assert below.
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
        // Idles after the click so the dialogs and toasts it posts are in place for the next step.
        dialog.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Retrofit answers on its threads; the result lands on the main looper. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Waits up to 15 s, idling every 20 ms so Retrofit callbacks posted to the main looper
        // run.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // Unlike ShareScreens.until, this fails the test, and the message names the latest toast
        // to show what the screen reported.
        assertTrue("the stand-in's answer never arrived (last toast: " + ShadowToast.getTextOfLatestToast() + ")",
                done.getAsBoolean());
    }
}
