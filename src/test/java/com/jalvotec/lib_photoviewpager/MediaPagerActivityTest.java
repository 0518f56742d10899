/*
 * Opens the media pager at the video of a photo-and-video list, checks that the video's page is a
 * Player playing its address, and checks that its back button finishes the screen with RESULT_OK
 * and the position it was on.
 */
package com.jalvotec.lib_photoviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.lib_photoviewpager.bean.ImageUrl;
import com.jalvotec.lib_photoviewpager.ui.MediaPagerActivity;
import com.jalvotec.lib_photoviewpager.view.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A photo or a video opened full screen in the media pager. */
@RunWith(RobolectricTestRunner.class)
public class MediaPagerActivityTest {

    @Test
    public void theVideoOpenedPlaysAndItsBackButtonReturnsItsPosition() {
        // The list is handed over through a static method before launch; the second entry, flagged
        // true, is the one the test expects to become a Player.
        MediaPagerActivity.addAllImage(Arrays.asList(
                new ImageUrl("", false, "https://localhost/files/2001-1.jpg"),
                new ImageUrl("", true, "https://localhost/files/2002-2.mp4")));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MediaPagerActivity.class);
        intent.putExtra("current_position", 1);
        ActivityController<MediaPagerActivity> controller =
                Robolectric.buildActivity(MediaPagerActivity.class, intent).setup();
        MediaPagerActivity activity = controller.get();
        RecyclerView pager = activity.findViewById(R.id.rv_media_list);
        // Measuring and laying out by hand gives the RecyclerView a size, so it creates its view
        // holders.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        // Runs the tasks posted to the main thread so far, before the checks.
        ShadowLooper.idleMainLooper();

        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(1);
        assertTrue(holder.itemView instanceof Player);
        Player player = (Player) holder.itemView;
        assertEquals("https://localhost/files/2002-2.mp4", player.getUrl());
        assertTrue(player.isPlaying());

        player.getBackButton().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // The result carries position 1, the same one the pager was opened on.
        assertEquals(1, org.robolectric.Shadows.shadowOf(activity).getResultIntent().getIntExtra("current_position", -1));
    }
}
