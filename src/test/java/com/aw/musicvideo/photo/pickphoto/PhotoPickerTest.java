package com.aw.musicvideo.photo.pickphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.TestMedia;
import com.aw.musicvideo.main.MainActivity;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The photo picker from Home's Create, on photos in the device's MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void albumsAreFoldersWithCameraFirst() {
        TestMedia.insertPhotos("Pictures/Screenshots", 2);
        TestMedia.insertPhotos("DCIM/Camera", 3);
        TestMedia.insertPhotos("Pictures/Instagram", 1);
        PhotoActivity picker = openPicker();
        ListView albums = picker.findViewById(R.id.category_photo_list);
        assertEquals(3, albums.getAdapter().getCount());
        assertRow(albums, 0, "Camera", "3");
        assertRow(albums, 1, "Instagram", "1");
        assertRow(albums, 2, "Screenshots", "2");
        AppDriver.shot(picker, "photo_albums");
    }

    private static void assertRow(ListView list, int position, String name, String count) {
        View row = list.getChildAt(position);
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(count, ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
    }

    /** Taps Home's Create with storage access granted and waits for the album list. */
    private static PhotoActivity openPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.create).performClick();
        PhotoActivity picker = AppDriver.follow(home, PhotoActivity.class);
        ListView albums = picker.findViewById(R.id.category_photo_list);
        waitFor(() -> albums.getAdapter().getCount() > 0);
        return picker;
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
