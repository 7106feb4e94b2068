package com.aw.musicvideo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts photos into the device's MediaStore as a camera app does: it inserts a row into the external
 * images table (Robolectric's media provider), writes a small JPEG of one solid colour through the
 * row's uri, and marks it newer than the rows before. Run the test in GraphicsMode NATIVE, so the
 * files hold real JPEG data.
 */
public final class TestMedia {
    private static long added;

    private TestMedia() {
    }

    /**
     * Adds {@code count} photos in {@code folder}, a path under external storage that starts at
     * DCIM or Pictures (e.g. "DCIM/Camera"; its last segment is the album's name). Returns their
     * files, each newer than the one before.
     */
    public static List<File> insertPhotos(String folder, int count) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            added++;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + added + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Bitmap bitmap = Bitmap.createBitmap(96, 72, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.HSVToColor(new float[]{added * 47 % 360, 0.6f, 0.9f}));
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            values.clear();
            values.put(MediaStore.MediaColumns.DATE_ADDED, added);
            resolver.update(uri, values, null, null);
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                cursor.moveToFirst();
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }
}
