/*
 * Tests the "My songs" page under Robolectric by copying one stub MP3 into the app's Music folder
 * and one into the cache, the cached copy being the device's only song as reported by a fake
 * MediaStore provider. Only the first Music file gets a registered duration, so a second Music
 * file with none checks that unreadable songs are dropped. The test opens the music screen from
 * Home, moves the pager to its third page, waits for the list to fill, then taps the device row
 * and checks that the screen finishes with that song as its result.
 */
package com.aw.musicvideo.music;

import static com.aw.musicvideo.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.music.fragments.LocalFragment;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * "My songs": the app's Music folder above the device's songs, and a pick that returns at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MySongsTest {

    @After
    public void tearDown() {
        // Resets Glide's shared instance so image loads from this test do not reach the next one.
        Glide.tearDown();
    }

    @Test
    public void mySongsListsTheAppsAndTheDevicesSongsAndReturnsAPickAtOnce() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String appSong = copySong(new File(app.getFilesDir(), "Music/My Tune.mp3"));
        // Robolectric's retriever reports metadata only for sources registered here, so only this
        // file has a duration: 2000 ms.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(appSong), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // a file with no duration to read is left out, and the others still come
        copySong(new File(app.getFilesDir(), "Music/Broken.mp3"));
        // The provider reads this static field on each query, so it must be set before the list
        // loads.
        MediaStoreProvider.path = copySong(new File(app.getCacheDir(), "device-song.mp3"));
        // Registering under MediaStore.AUTHORITY routes the app's media store queries to the fake
        // below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        MainActivity home = AppDriver.home();
        home.findViewById(R.id.music_first).performClick();
        MusicActivity music = AppDriver.follow(home, MusicActivity.class);
        ((ViewPager) music.findViewById(R.id.tab_pager)).setCurrentItem(2);
        // Page 2 of the pager is the local songs fragment, whose list fills asynchronously.
        ListView list = MusicPickerTest.page(music, LocalFragment.class).getView().findViewById(R.id.list);
        // Two rows, not three: Broken.mp3 has no duration and is left out.
        waitFor("my songs", () -> list.getChildCount() == 2);
        // The app's own song comes first, titled by its file name; the device song is titled by
        // its TITLE column.
        assertEquals("My Tune.mp3", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Device Song", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // Position 1 is the device song; a single tap should finish the screen with no further
        // step.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        Audio picked = (Audio) shadowOf(music).getResultIntent().getSerializableExtra("MUSIC");
        // The result's download path is the DATA column the fake provider served.
        assertEquals(MediaStoreProvider.path, picked.getDownloadPath());
    }

    /**
     * Creates the parent folders first; Files.copy fails if the target already exists, so each
     * name is copied once per test.
     */
    private static String copySong(File to) throws IOException {
        to.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/musicserver/slow-rain.mp3"), to.toPath());
        return to.getPath();
    }

    /**
     * The device's media store, holding one song.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Android creates the provider itself; the test sets it before registering.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Builds one row by looking up each requested column in this map, so a column the map
            // lacks comes back null.
            Map<String, Object> song = new HashMap<>();
            song.put(MediaStore.Audio.Media.TITLE, "Device Song");
            song.put(MediaStore.Audio.Media.DURATION, 2000);
            song.put(MediaStore.Audio.Media.ALBUM_ID, 7L);
            song.put(MediaStore.Audio.Media.ARTIST, "Someone");
            song.put(MediaStore.Audio.Media.DATA, path);
            song.put(MediaStore.Audio.Media.DISPLAY_NAME, "device-song.mp3");
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(song.get(column));
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
