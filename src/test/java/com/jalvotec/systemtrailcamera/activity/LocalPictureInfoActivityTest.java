/*
 * Stores two pictures of one album for user 1001, hands their paths, ids and times to
 * LocalPictureInfoActivity as parallel lists, and deletes the shown one with its delete button.
 * The checks tie the screen to the database: one row left in album 1, RESULT_OK set for the
 * caller, and the time label moved on to the second picture.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A picture of a local album viewed and deleted from the album. */
@RunWith(RobolectricTestRunner.class)
public class LocalPictureInfoActivityTest {

    @Test
    public void deletingTheShownPictureRemovesItFromTheAlbumAndShowsTheNext() {
        HxgalleryImageService service = HxgalleryImageService.getInstance(ApplicationProvider.getApplicationContext());
        // Two times on the same day; removing the colons gives each picture its own path, so
        // 06:12:40 becomes /sdcard/album/061240.jpg.
        for (String time : new String[]{"06:12:40", "22:05:11"}) {
            HxgalleryImage image = new HxgalleryImage();
            image.setUid(1001);
            image.setSerial("860000000000281");
            image.setTypeId(1);
            image.setDay("2026-12-13");
            image.setTime(time);
            image.setImagePath("/sdcard/album/" + time.replace(":", "") + ".jpg");
            assertTrue(service.insert(image));
        }
        // Reads the rows back by serial to learn the ids the database assigned; the three lists
        // are filled in one pass so index i names the same picture in each.
        List<HxgalleryImage> stored = service.findAll("860000000000281");
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();
        for (HxgalleryImage image : stored) {
            urls.add(image.getImagePath());
            ids.add(image.getId());
            times.add(image.getTime());
        }
        // Keeps the expected labels in a list of their own, apart from the one handed to the
        // intent.
        List<String> shown = new ArrayList<>(times);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalPictureInfoActivity.class);
        intent.putStringArrayListExtra("url_list", urls);
        intent.putIntegerArrayListExtra("id_list", ids);
        intent.putStringArrayListExtra("cTime", times);
        // Index 0 makes the first stored picture the one shown and the one the delete button
        // removes.
        intent.putExtra("currentIndex", 0);
        LocalPictureInfoActivity activity = Robolectric.buildActivity(LocalPictureInfoActivity.class, intent).setup().get();
        assertEquals(shown.get(0), ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());

        activity.findViewById(R.id.tv_delete).performClick();

        // getPictureNumber(1001, 1) counts user 1001's pictures in album 1: two inserted minus the
        // one deleted leaves 1.
        assertEquals(1, service.getPictureNumber(1001, 1));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(shown.get(1), ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
    }
}
