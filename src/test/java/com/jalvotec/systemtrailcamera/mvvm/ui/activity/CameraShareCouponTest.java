/*
 * Checks the coupon screens against the data StubServer holds for the signed-in account; start,
 * intent, until, withText and button come from ShareScreens. One test opens the notification
 * screen, switches to its share-groups tab and reads the newest coupon and the newest system and
 * subscription notices. It then follows the coupons row to CameraShareCouponActivity. The other
 * opens CameraShareCouponActivity and checks that each tab refills the same adapter with coupons
 * of one state.
 */
package com.jalvotec.systemtrailcamera.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.CouponInfo;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.CameraShareCouponAdapter;
import com.jalvotec.systemtrailcamera.mvvm.ui.adapter.SubscriptionSystemNotifyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Coupons: the account's coupons, one tab each for the unused, the used and the expired. */
@RunWith(RobolectricTestRunner.class)
public class CameraShareCouponTest extends ShareScreens {

    /**
     * Coupon codes in adapter order, so a list of one code checks both content and count.
     */
    private static List<String> codes(CameraShareCouponAdapter coupons) {
        List<String> codes = new ArrayList<>();
        for (CouponInfo c : coupons.getData()) codes.add(c.getCode());
        return codes;
    }

    /**
     * Reads the info text of row 0 of the given list; it throws if that list is empty.
     */
    private static String newestNotice(CameraShareNotificationActivity bell, int list) {
        return ((SubscriptionSystemNotifyAdapter) ((RecyclerView) bell.findViewById(list)).getAdapter()).getData().get(0).getInfo();
    }

    @Test
    public void theBellsShareGroupsShowTheNewestCouponWhoseRowOpensTheCoupons() throws Exception {
        CameraShareNotificationActivity bell = start(CameraShareNotificationActivity.class, intent(CameraShareNotificationActivity.class));
        ((TabLayout) bell.findViewById(R.id.tab_layout)).getTabAt(1).select();   // Share groups
        // Waits for the coupons title to appear before reading the adapter of the rv list.
        until(() -> withText(bell, R.string.s_coupons_title) != null);
        CameraShareCouponAdapter newest = (CameraShareCouponAdapter) ((RecyclerView) bell.findViewById(R.id.rv)).getAdapter();
        assertEquals(Arrays.asList("TRAIL10"), codes(newest));
        // and the account's newest system and subscription notices
        assertEquals("The cloud keeps photos for 90 days from 1 February.", newestNotice(bell, R.id.rvSystem));
        assertEquals("The plan of this camera renews on 1 January.", newestNotice(bell, R.id.rvSubscription));

        // button finds a view by the string resource; the started intent is read from the bell
        // activity's shadow, not from the application's.
        button(bell, R.string.s_noti_all).performClick();   // the coupons row's "All"
        assertEquals(CameraShareCouponActivity.class.getName(),
                shadowOf(bell).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabListsTheCouponsOfItsState() throws Exception {
        CameraShareCouponActivity screen = start(CameraShareCouponActivity.class, intent(CameraShareCouponActivity.class));
        CameraShareCouponAdapter coupons = (CameraShareCouponAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        // Only the first tab waits; the checks after each later select run at once, so each select
        // must refill this same adapter before returning.
        until(() -> !coupons.getData().isEmpty());
        assertEquals(Arrays.asList("TRAIL10"), codes(coupons));

        TabLayout tabs = screen.findViewById(R.id.tb);
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("TRAIL15"), codes(coupons));
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList("FEED8"), codes(coupons));
    }
}
