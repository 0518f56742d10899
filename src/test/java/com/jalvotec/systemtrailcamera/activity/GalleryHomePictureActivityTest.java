/*
 * Checks the local album screen against picture rows written straight into the database. Each test
 * inserts HxgalleryImage rows through HxgalleryImageService, then starts
 * GalleryHomePictureActivity with an album id and reads its list and its day label. Every row
 * carries user 1001, which open also stores in MyPreference before the screen starts. The album id
 * is stored as the row's type id, so the screen must count only rows of that user and album.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** A local album opened from the albums tab shows the pictures downloaded into it, by day. */
@RunWith(RobolectricTestRunner.class)
public class GalleryHomePictureActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Sets the user before building the activity, because setup() runs onCreate and the screen's
     * first query at once; the "id" extra picks the album whose rows are shown.
     */
    private GalleryHomePictureActivity open(int albumId) {
        MyPreference.getInstance().setUserID(1001);
        Intent intent = new Intent(context, GalleryHomePictureActivity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("title", "Deer");
        return Robolectric.buildActivity(GalleryHomePictureActivity.class, intent).setup().get();
    }

    /**
     * Inserts one picture row whose time is the day plus a fixed clock time, so rows on the same
     * day differ only by album or path.
     */
    private void download(int albumId, String day, String path) {
        HxgalleryImage image = new HxgalleryImage();
        image.setUid(1001);
        image.setSerial("860000000000281");
        image.setTypeId(albumId);
        image.setDay(day);
        image.setTime(day + " 06:12:40");
        image.setImagePath(path);
        HxgalleryImageService.getInstance(context).insert(Collections.singletonList(image));
    }

    @Test
    public void theAlbumShowsItsPicturesFromTheLatestDay() {
        // Album 7 gets one picture on each of two days, and album 8 gets one on album 7's later
        // day; two items and that later day in the label are expected, so album 8's row must not
        // join album 7's list.
        download(7, "2026-12-12", "/sdcard/album/a.jpg");
        download(7, "2026-12-13", "/sdcard/album/b.jpg");
        download(8, "2026-12-13", "/sdcard/album/c.jpg");

        GalleryHomePictureActivity activity = open(7);

        RecyclerView list = activity.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-12-13", ((TextView) activity.findViewById(R.id.select_day)).getText().toString());
    }

    @Test
    public void deletingAPictureFromOneAlbumKeepsItInAnother() {
        download(7, "2026-12-13", "/sdcard/album/b.jpg");
        download(8, "2026-12-13", "/sdcard/album/b.jpg");

        // Deletes by path with user 1001 and album 7; the same path stored under album 8 must
        // survive, so the delete has to key on the album as well as the path.
        HxgalleryImageService.getInstance(context).deleteByImagePath(new ArrayList<>(Collections.singletonList("/sdcard/album/b.jpg")), 1001, 7);

        assertEquals(1, ((RecyclerView) open(8).findViewById(R.id.list_view)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyAlbumSaysItHasNoPhotos() {
        // Album 99 has no rows, so the list is empty and the only feedback is the no_photos_yet
        // toast.
        GalleryHomePictureActivity activity = open(99);

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list_view)).getAdapter().getItemCount());
        assertEquals(context.getString(R.string.no_photos_yet), ShadowToast.getTextOfLatestToast());
    }
}
