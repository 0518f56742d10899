/*
 * Stores pictures in the local gallery database for user 1001 and opens CameraTypeListActivity
 * with their ids and objects, as the album screen does. Each test clicks the target album's row,
 * then reads the database back to see which album every picture now has. Setup builds two albums,
 * the one from insertDefaultType and "Deer", and tells them apart by their isDefaultType flag.
 */
package com.jalvotec.systemtrailcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.database.HxgalleryImageService;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.HxgalleryImage;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;
import com.jalvotec.systemtrailcamera.util.MyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Pictures of a local album moved to another album the user picks from the album list. */
@RunWith(RobolectricTestRunner.class)
public class CameraTypeListActivityTest {
    /**
     * All pictures share this serial, so findAll(SERIAL) returns every row the tests store.
     */
    private static final String SERIAL = "860000000000281";
    private final Context context = ApplicationProvider.getApplicationContext();
    private HxgalleryImageService images;
    private int unclassified;
    private int deer;

    @Before
    public void twoAlbums() {
        MyPreference.getInstance().setUserID(1001);
        HxgalleryTypeService types = HxgalleryTypeService.getInstance(context);
        types.insertDefaultType(1001);
        HxgalleryType album = new HxgalleryType();
        album.setUid(1001);
        album.setName("Deer");
        album.setIsDefaultType(1);
        types.insert(album);
        // This relies on user 1001 having exactly these two albums. Flag 0 marks the default one,
        // and every other album is taken as Deer.
        for (HxgalleryType type : types.findAllHxgalleryType(1001)) {
            if (type.getIsDefaultType() == 0) unclassified = type.getId();
            else deer = type.getId();
        }
        images = HxgalleryImageService.getInstance(context);
    }

    private HxgalleryImage stored(int typeId, String path) {
        HxgalleryImage image = new HxgalleryImage();
        image.setUid(1001);
        image.setSerial(SERIAL);
        image.setTypeId(typeId);
        image.setDay("2026-12-13");
        image.setTime("06:12:40");
        image.setImagePath(path);
        // The insert does not return the new id, so the row is found again by album and path. A
        // picture with the same path in another album does not match, because the album is
        // compared too.
        images.insert(java.util.Collections.singletonList(image));
        for (HxgalleryImage row : images.findAll(SERIAL)) {
            if (row.getTypeId() == typeId && row.getImagePath().equals(path)) return row;
        }
        // Reaching this line means the insert wrote no matching row.
        throw new AssertionError("not stored");
    }

    /** The album list opened as the album screen opens it, and the row of the album picked. */
    private Activity moveTo(int albumId, HxgalleryImage... selected) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<HxgalleryImage> selectImages = new ArrayList<>();
        for (HxgalleryImage image : selected) {
            ids.add(image.getId());
            selectImages.add(image);
        }
        Intent intent = new Intent(context, CameraTypeListActivity.class);
        Bundle b = new Bundle();
        b.putIntegerArrayList("list", ids);
        b.putSerializable("selectImages", selectImages);
        intent.putExtras(b);
        Activity activity = Robolectric.buildActivity(CameraTypeListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.camera_list);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            if (list.getAdapter().getItemId(row) == albumId) {
                list.performItemClick(list.getChildAt(row), row, albumId);
            }
        }
        return activity;
    }

    private int typeOf(int id) {
        for (HxgalleryImage row : images.findAll(SERIAL)) {
            if (row.getId() == id) return row.getTypeId();
        }
        // MIN_VALUE means no row has that id at all. This keeps it distinct from any album id and
        // from the -1 checked below.
        return Integer.MIN_VALUE;
    }

    @Test
    public void pickingAnAlbumMovesTheSelectedPicturesIntoIt() {
        HxgalleryImage first = stored(unclassified, "/sdcard/album/061240.jpg");
        HxgalleryImage second = stored(unclassified, "/sdcard/album/220511.jpg");

        Activity activity = moveTo(deer, first, second);

        // The move has already finished by the time moveTo returns, so no waiting is needed.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(deer, typeOf(first.getId()));
        assertEquals(deer, typeOf(second.getId()));
    }

    @Test
    public void aPictureTheAlbumAlreadyHoldsIsNotListedTwice() {
        // Two pictures share one path: one is already in Deer, the other is unclassified.
        HxgalleryImage kept = stored(deer, "/sdcard/album/061240.jpg");
        HxgalleryImage moved = stored(unclassified, "/sdcard/album/061240.jpg");

        moveTo(deer, moved);

        assertEquals(deer, typeOf(kept.getId()));
        // The existing Deer row stays put. The duplicate still exists but its album becomes -1
        // instead of Deer, so Deer does not list the picture twice.
        assertEquals(-1, typeOf(moved.getId()));
    }
}
