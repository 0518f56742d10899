/*
 * Exercises the plan and HD-package purchase screens after PlanScreens signs in with a camera. On
 * an ordinary phone, the purchase button of MyPlanFragment starts a browser VIEW intent. Once the
 * manufacturer is changed through ShadowBuild and a store package is installed in the shadow
 * package manager, tapping the price takes the in-app path. The test then expects a
 * CameraSettingTipDialog carrying the cancelled-purchase text, and the server still reports the
 * free plan for camera 2001. Fragments and dialogs are found by polling until they exist with a
 * view.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CameraSettingTipDialog;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.MyPlanFragment;
import com.jalvotec.systemtrailcamera.mvvm.ui.fragment.PurchasePlanFragment;
import com.jalvotec.systemtrailcamera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * My plan / purchase plan and HD packages: other phones buy on the shop page in a
 * browser; on a Samsung phone with its store the in-app purchase goes through the store's stand-in,
 * which never takes a payment: the screen tells of the cancelled purchase and the camera keeps its plan.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseScreensTest {

    /**
     * Runs before every test, so each screen starts signed in with a camera.
     */
    @Before
    public void signedIn() {
        PlanScreens.signInWithCamera();
    }

    @Test
    public void myPlanListsTheCameraPlanAndOtherPhonesBuyOnTheShopPage() throws Exception {
        // as the card's "purchase plan" opens it
        NewDataPlanActivity screen = ShareScreens.start(NewDataPlanActivity.class, ShareScreens.intent(NewDataPlanActivity.class));
        // A one-element array lets the polling lambda store the fragment it finds, because a
        // lambda can only capture effectively final locals.
        MyPlanFragment[] mine = {null};
        ShareScreens.until(() -> (mine[0] = fragment(screen, MyPlanFragment.class)) != null
                && !mine[0].getMyPlanAdapter().getData().isEmpty());
        // The first row of the plan list the server answers is the camera's current plan.
        assertEquals("Free plan", mine[0].getMyPlanAdapter().getData().get(0).getName());

        mine[0].requireView().findViewById(R.id.btnPurchase).performClick();

        Intent shop = shadowOf(screen).getNextStartedActivity();
        // Without the store package, buying leaves the app for a browser view intent instead of an
        // in-app purchase.
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.example/#/", shop.getDataString());
    }

    @Test
    public void onASamsungPhoneThePlanPurchaseIsRefusedUnpaid() throws Exception {
        // Set before the screen starts, so anything the screen reads about the maker or installed
        // packages already reflects the change.
        onASamsungPhoneWithItsStore();
        NewDataPlanActivity screen = ShareScreens.start(NewDataPlanActivity.class, ShareScreens.intent(NewDataPlanActivity.class));
        screen.findViewById(R.id.tvPurchasePlan).performClick();
        PurchasePlanFragment[] buy = {null};
        // Waits for both the selected plan and the current plan, because the price text tapped
        // below comes from the selected plan.
        ShareScreens.until(() -> (buy[0] = fragment(screen, PurchasePlanFragment.class)) != null
                && buy[0].getMViewModel().getSelectPlan().get() != null && buy[0].getMViewModel().getCurrentPlanItem().get() != null);

        // The agreement checkbox is ticked first, so the purchase is tapped with it checked.
        buy[0].requireView().findViewById(R.id.checkbox).performClick();
        PlanScreens.tappable(buy[0].requireView(), buy[0].getMViewModel().getSelectPlanPriceText().get()).performClick();

        assertRefusedAsCancelled(screen);
    }

    @Test
    public void onASamsungPhoneAnHdPackageIsRefusedUnpaid() throws Exception {
        onASamsungPhoneWithItsStore();
        // as the HD booking's "purchase" opens it on a Samsung phone
        AppCompatActivity files = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Companion.start from a plain activity only records the intent; the package screen is
        // then started from that recorded intent.
        PurchasePackageActivity.Companion.start(files);
        PurchasePackageActivity packages = ShareScreens.start(PurchasePackageActivity.class, shadowOf(files).getNextStartedActivity());
        ShareScreens.until(() -> packages.getMViewModel().getSelectPlan().get() != null);
        // The package selected by default is the one named "10 HD videos".
        assertEquals("10 HD videos", packages.getMViewModel().getSelectPlan().get().getName());

        // The agreement control is located by a content description equal to the dataplan_agree
        // string, not by view id.
        PlanScreens.find(packages.getWindow().getDecorView(),
                v -> packages.getString(R.string.dataplan_agree).contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        PlanScreens.tappable(packages.getWindow().getDecorView(), packages.getMViewModel().getSelectPlanPriceText().get()).performClick();

        assertRefusedAsCancelled(packages);
    }

    private static void onASamsungPhoneWithItsStore() {
        // Changes the reported manufacturer and installs a bare PackageInfo under the store's
        // package name.
        ShadowBuild.setManufacturer("samsung");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.sec.android.app.samsungapps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    private static void assertRefusedAsCancelled(FragmentActivity screen) throws Exception {
        String cancelled = screen.getString(R.string.in_apppurchase_cancel);
        // Having a tip dialog shown is not enough; the poll also requires a TextView inside it
        // whose text equals the cancelled-purchase string.
        ShareScreens.until(() -> {
            CameraSettingTipDialog d = PlanScreens.shownDialog(CameraSettingTipDialog.class);
            return d != null && PlanScreens.find(d.getWindow().getDecorView(),
                    v -> v instanceof TextView && cancelled.contentEquals(((TextView) v).getText())) != null;
        });
        assertNotNull(PlanScreens.shownDialog(CameraSettingTipDialog.class));
        // The camera's plan on the server is unchanged after the refusal, so nothing was bought.
        assertEquals("Free plan", StubServer.control("TransactionConsumer/devicePlan/queryPlanByDid", "did", "2001")
                .getAsJsonObject().get("planName").getAsString());
    }

    /**
     * Returns the first attached fragment of the given class that already has a view, or null,
     * which keeps ShareScreens.until polling.
     */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) return kind.cast(f);
        }
        return null;
    }
}
