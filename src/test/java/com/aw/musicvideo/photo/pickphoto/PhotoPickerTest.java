/*
 * Drives the photo picker reached from Home's Create, with native graphics so views can be drawn
 * into bitmaps and their pixels compared. Each test inserts photos into MediaStore folders through
 * TestMedia, then calls openPicker, which stores the activity in the picker field that the strip
 * and shot helpers read. Tests then tap albums, grid cells, the strip of picked photos and Next,
 * checking counts, pick numbers, the preview dialog and the photo list handed to the editor. The
 * photo scan and Glide loads run off the main thread, so waiting alternates idling the main looper
 * with short real sleeps until a condition holds.
 */
package com.aw.musicvideo.photo.pickphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.TestMedia;
import com.aw.musicvideo.edit.ui.event.FinishActivityEvent;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.photo.video.views.PhotoVideoActivity;
import com.aw.musicvideo.widgets.PhotoPreviewDialog;
import com.blueart.baofu.videomaker.R;
import com.quatatro.common.photo.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The photo picker, opened from Home's Create with storage access granted, on photos in the
 * device's MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {
    /**
     * Set by openPicker; strip and shot read it, so they only work after openPicker has run.
     */
    private PhotoActivity picker;

    @Test
    public void albumsAreFoldersWithCameraFirst() {
        // A row whose file is gone is left out.
        assertTrue(TestMedia.insertPhotos("Pictures/Screenshots", 3).get(1).delete());
        TestMedia.insertPhotos("DCIM/Camera", 3);
        TestMedia.insertPhotos("Pictures/Instagram", 1);
        openPicker();
        ListView albums = picker.findViewById(R.id.category_photo_list);
        // Three albums: Screenshots keeps 2 of its 3 rows because one file was deleted.
        assertEquals(3, albums.getAdapter().getCount());
        // Camera leads although it was inserted after Screenshots.
        assertAlbum(albums.getChildAt(0), "Camera", "3");
        assertAlbum(albums.getChildAt(1), "Instagram", "1");
        assertAlbum(albums.getChildAt(2), "Screenshots", "2");
        // Taken after assertAlbum has waited for each album's thumbnail.
        shot("photo_albums");
    }

    @Test
    public void noPhotosShowsTheMessage() {
        openPicker();
        // With no photos the picker shows a toast once the scan ends, so the test waits for it
        // instead of checking at once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(picker.getString(R.string.no_photo_category), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) picker.findViewById(R.id.category_photo_list)).getCount());
    }

    @Test
    public void albumOpensItsGridAndBackReturnsThenLeaves() {
        TestMedia.insertPhotos("Pictures/Screenshots", 1);
        TestMedia.insertPhotos("DCIM/Camera", 3);
        GridView grid = openCamera();
        // The title names the opened album with its photo count.
        assertEquals("Camera (3)", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertEquals(3, grid.getCount());
        ImageView cell = grid.getChildAt(2).findViewById(R.id.image);
        waitFor(() -> cell.getDrawable() != null);
        // The photo fills the cell with rounded corners: the placeholder colour shows in a corner.
        assertEquals(((ColorDrawable) cell.getBackground()).getColor(), pixel(cell, 1, 1));
        // The top edge's midpoint matches the centre, so the photo reaches the top edge away from
        // the corners.
        assertEquals(pixel(cell, cell.getWidth() / 2, 1), centre(cell));

        // Back inside an album returns to the album list and leaves the picker open; only a second
        // back finishes it.
        picker.findViewById(R.id.back).performClick();
        assertTrue(picker.findViewById(R.id.category_photo_container).isShown());
        assertFalse(grid.isShown());
        assertEquals(picker.getString(R.string.main_pick_photo_title),
                ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertFalse(picker.isFinishing());

        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void tapPicksWithNumbersAndTapAgainUnpicks() {
        TestMedia.insertPhotos("DCIM/Camera", 4);
        GridView grid = openCamera();
        View next = picker.findViewById(R.id.iv_next);
        assertFalse(next.isEnabled());

        // Taps in the order 1, 3, 0, so the pick numbers read 1, 2, 3 at those cells and cell 2
        // stays blank.
        tap(grid, 1);
        tap(grid, 3);
        tap(grid, 0);
        assertCell(grid, 0, "3");
        assertCell(grid, 1, "1");
        assertCell(grid, 2, "");
        assertCell(grid, 3, "2");
        // The strip holds one item per picked photo.
        assertEquals(3, strip().getAdapter().getItemCount());
        assertTrue(next.isEnabled());
        // Waits for each strip thumbnail so the screenshot shows loaded photos.
        for (int i = 0; i < 3; i++) {
            ImageView picked = strip().getChildAt(i).findViewById(R.id.image);
            waitFor(() -> picked.getDrawable() != null);
        }
        shot("photo_grid_picked");

        // Unpicking cell 1, which held number 1, shifts the others down: cell 3 goes from 2 to 1
        // and cell 0 from 3 to 2.
        tap(grid, 1);
        assertCell(grid, 0, "2");
        assertCell(grid, 1, "");
        assertCell(grid, 3, "1");
        assertEquals(2, strip().getAdapter().getItemCount());
    }

    @Test
    public void stripDeleteRemovesAndRenumbers() {
        TestMedia.insertPhotos("DCIM/Camera", 3);
        GridView grid = openCamera();
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 2);

        // Strip item 0 is cell 0's photo, picked first; deleting it clears that cell and renumbers
        // cells 1 and 2 to 1 and 2.
        strip().getChildAt(0).findViewById(R.id.delete_photo).performClick();
        // Lets the removal and renumbering reach the views before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(2, strip().getAdapter().getItemCount());
        assertCell(grid, 0, "");
        assertCell(grid, 1, "1");
        assertCell(grid, 2, "2");

        // Each delete removes item 0 and the rest move up, so two more clicks on item 0 empty the
        // strip and Next is disabled again.
        strip().getChildAt(0).findViewById(R.id.delete_photo).performClick();
        strip().getChildAt(0).findViewById(R.id.delete_photo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, strip().getAdapter().getItemCount());
        assertFalse(picker.findViewById(R.id.iv_next).isEnabled());
    }

    @Test
    public void longPressPreviewsThePhoto() {
        TestMedia.insertPhotos("DCIM/Camera", 2);
        GridView grid = openCamera();
        // Calls the long-click listener directly; true means it consumed the press.
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoPreviewDialog);
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        // Matching centre pixels show the dialog previews the pressed photo; the cell stays
        // unpicked, so a long press never picks.
        assertEquals(centre(grid.getChildAt(1).findViewById(R.id.image)), centre(image));
        assertCell(grid, 1, "");

        // Tapping the previewed image closes the dialog.
        image.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nextNeedsTwoPhotosThenStartsTheEditorWithThem() {
        List<File> files = TestMedia.insertPhotos("DCIM/Camera", 3);
        GridView grid = openCamera();
        tap(grid, 2);
        // a press on Next that a scrolling parent takes over (cancel) leaves it at full size
        View next = picker.findViewById(R.id.iv_next);
        // A press scales Next down to 0.9; 100 ms on the clock lets the scale animation finish.
        next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0.9f, next.getScaleX(), 0.01f);
        // A cancel, as when a scrolling parent takes the gesture, restores full size without a
        // click.
        next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1f, next.getScaleX(), 0.01f);
        // With one pick Next shows the two-photo message and starts nothing.
        next.performClick();
        assertEquals(picker.getString(R.string.photo_edit_video_can_not_less_than_two), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        tap(grid, 0);
        picker.findViewById(R.id.iv_next).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoVideoActivity.class.getName(), started.getComponent().getClassName());
        // The editor gets the list as it crosses to another activity: through a parcel.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Photo comes from another module, so the extras need its class loader to be unparcelled.
        received.setExtrasClassLoader(Photo.class.getClassLoader());
        ArrayList<Photo> photos = received.getParcelableArrayListExtra("PHOTO_LIST");
        assertEquals(started.getParcelableArrayListExtra("PHOTO_LIST"), photos);
        assertEquals(2, photos.size());
        // Newest first in the grid: cell 2 is the oldest file.
        assertEquals(files.get(0).getPath(), photos.get(0).getPath());
        assertEquals(files.get(2).getPath(), photos.get(1).getPath());
        assertEquals("Camera", photos.get(1).getFolderName());
        // The pick number lives in orientation; the photo's rotation comes from its file.
        assertEquals(2, photos.get(1).getOrientation());
        assertEquals(0, photos.get(1).getRotation());
    }

    @Test
    public void recreatedPickerHoldsOneFragmentPerPanel() {
        TestMedia.insertPhotos("DCIM/Camera", 2);
        openPicker();
        Bundle state = new Bundle();
        // Saving state and rebuilding with setup(state) runs the restore path; each panel must end
        // up with exactly one fragment, not a restored one plus a new one.
        new Instrumentation().callActivityOnSaveInstanceState(picker, state);
        PhotoActivity recreated = Robolectric.buildActivity(PhotoActivity.class, picker.getIntent()).setup(state).get();
        int[] panels = {R.id.category_photo_container, R.id.selected_photos_container, R.id.photo_list_container};
        for (int panel : panels) {
            int held = 0;
            for (Fragment fragment : recreated.getSupportFragmentManager().getFragments()) {
                held += fragment.getId() == panel ? 1 : 0;
            }
            assertEquals(1, held);
        }
    }

    @Test
    public void savedVideoClosesThePicker() {
        TestMedia.insertPhotos("DCIM/Camera", 2);
        openPicker();
        assertFalse(picker.isFinishing());
        // Posting the event on the bus finishes the picker.
        new FinishActivityEvent().postToBus();
        assertTrue(picker.isFinishing());
    }

    /**
     * Checks the album's name and count, then waits for its thumbnail to load.
     */
    private static void assertAlbum(View row, String name, String count) {
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(count, ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        waitFor(() -> ((ImageView) row.findViewById(R.id.image)).getDrawable() != null);
    }

    private static int centre(View view) {
        return pixel(view, view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Draws the view into a fresh ARGB bitmap of its own size; x and y must lie within that size
     * or getPixel throws.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    /**
     * An empty number means unpicked, so the pick mark's selected state must be false exactly
     * then.
     */
    private static void assertCell(GridView grid, int position, String number) {
        View cell = grid.getChildAt(position);
        assertEquals(number, ((TextView) cell.findViewById(R.id.select_index)).getText().toString());
        assertEquals(!number.isEmpty(), cell.findViewById(R.id.iv_pick).isSelected());
    }

    private static void tap(GridView grid, int position) {
        // The position is passed as the id too; idling afterwards lets the click's view updates
        // run.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Saves the screen once Glide's cross-fades, which start at the first draw, have ended. */
    private void shot(String name) {
        AppDriver.shot(picker, name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.shot(picker, name);
    }

    private RecyclerView strip() {
        return picker.findViewById(R.id.selected_photos);
    }

    /** Taps Home's Create with storage access granted and waits for the photo scan. */
    private void openPicker() {
        // Storage access is granted before Create is tapped, so the picker opens straight to its
        // scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.create).performClick();
        picker = AppDriver.follow(home, PhotoActivity.class);
        ListView albums = picker.findViewById(R.id.category_photo_list);
        assertNotNull(albums);
        // The scan runs on its own thread and hands the photos to the main thread.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    /** Opens the picker and the first album, Camera. */
    private GridView openCamera() {
        openPicker();
        ListView albums = picker.findViewById(R.id.category_photo_list);
        // The album list gets children only after the scan result arrives and layout runs.
        waitFor(() -> albums.getChildCount() > 0);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        GridView grid = picker.findViewById(R.id.photo_list);
        assertTrue(grid.isShown());
        assertFalse(picker.findViewById(R.id.category_photo_container).isShown());
        return grid;
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idle plus a 10 ms sleep, about 5 s of real time; the final check
        // repeats the condition, so one that turns true in the last round still passes.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
