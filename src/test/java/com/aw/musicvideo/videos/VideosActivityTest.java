/*
 * Tests My videos from Home: the empty state, two saved videos listed newest first with title and
 * length, and opening the older one on Done.
 */
package com.aw.musicvideo.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.preview.SavedVideos;
import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * My videos, opened from Home: the videos saved to the database, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSavedVideosNewestFirstAndOpensOne() throws Exception {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.my_videos).performClick();
        VideosActivity none = AppDriver.follow(home, VideosActivity.class);
        // With nothing saved, the empty view is shown.
        assertTrue(none.findViewById(R.id.empty).isShown());
        none.findViewById(R.id.back).performClick();
        assertTrue(none.isFinishing());

        SavedVideos.save("First song");
        // Idling and a short sleep push the second save's timestamp, used in its file name, past
        // the first's, so the order is well defined.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(5);
        SavedVideos.save("Second song");
        // The same Home opens My videos again, now showing both saves.
        VideosActivity videos = SavedVideos.openMyVideos(home);
        ListView list = videos.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Second song", text(newest, R.id.title));
        // Each saved video lasts DURATION_MS, 3000 ms, shown as "00:03".
        assertEquals("00:03", text(newest, R.id.time));
        assertEquals("First song", text(list.getAdapter().getView(1, null, list), R.id.title));
        AppDriver.shot(videos, "videos");

        // Row 1 holds the older video, so Done opens "First song".
        DoneActivity done = SavedVideos.openDone(videos, 1);
        assertEquals("First song", text(done.getWindow().getDecorView(), R.id.title));
    }
}
