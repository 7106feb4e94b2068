/*
 * These tests open MusicActivity from Home's music_first button and drive its tabs, category
 * grids, song list, song preview, download and search. MusicServerRule answers the app's requests,
 * and because the answers arrive on other threads, each test waits with waitFor before checking
 * views. The page helper idles the main looper and returns the first attached fragment of a type.
 * The grid and openPop helpers build on it. The data the tests expect is three categories per tab,
 * "Pop" at position 1, and two songs in Pop, the first being "Sunny Road" by "Ann Lee".
 */
package com.aw.musicvideo.music;

import static com.aw.musicvideo.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.music.fragments.DubsCategoryFragment;
import com.aw.musicvideo.music.fragments.DubsFragment;
import com.aw.musicvideo.music.fragments.MusicCategoryFragment;
import com.aw.musicvideo.music.fragments.SearchMusicFragment;
import com.aw.musicvideo.music.loader.CategoryLoader;
import com.aw.musicvideo.music.widgets.MusicDownloadProgressDialog;
import com.aw.musicvideo.network.ApiFactory;
import com.aw.musicvideo.record.RecordActivity;
import com.blueart.baofu.videomaker.R;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The music picker from Home's "Music first", against the stand-in music server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicPickerTest {

    /**
     * A JUnit rule, so the server is set up before each test and torn down after it.
     */
    @Rule
    public final MusicServerRule server = new MusicServerRule();

    /**
     * Set by openPicker and kept so the picker's result can be passed back to Home.
     */
    private MainActivity home;

    @After
    public void tearDown() {
        // Drops Glide's singleton after each test, together with the image loads it still holds.
        Glide.tearDown();
    }

    @Test
    public void dubsAndMusicTabsShowTheServersCategories() {
        MusicActivity music = openPicker();
        GridView musicGrid = grid(music, MusicCategoryFragment.class);
        // getCount reads the adapter, so this passes once the answer is bound, even before the
        // rows are laid out.
        waitFor("Music tab's categories", () -> musicGrid.getCount() == 3);
        assertEquals("Pop", ((AudioCategory) musicGrid.getItemAtPosition(1)).getDisplayName());
        // Lets delayed main-thread work run for a second, so the screenshot shows the settled
        // screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppDriver.shot(music, "music_categories");

        ((ViewPager) music.findViewById(R.id.tab_pager)).setCurrentItem(0);
        GridView dubsGrid = grid(music, DubsCategoryFragment.class);
        waitFor("Dubs tab's categories", () -> dubsGrid.getCount() == 3);
        assertTrue(dubsGrid.isShown());
    }

    @Test
    public void aMusicTabCategoryOpensItsSongsAndBackClosesThem() {
        MusicActivity music = openPicker();
        ListView songs = openPop(music);
        assertEquals("Sunny Road", ((Audio) songs.getItemAtPosition(0)).getTitle());
        // Reads the laid-out row view, which exists because openPop waited for two child rows.
        assertEquals("Ann Lee", ((TextView) songs.getChildAt(0).findViewById(R.id.author)).getText().toString());
        AppDriver.shot(music, "music_songs");

        // The first back removes the song list and returns to the tabs; only the second back
        // finishes the activity.
        music.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(music.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DubsFragment));
        assertTrue(music.findViewById(R.id.main_container).isShown());
        assertFalse(music.isFinishing());
        music.onBackPressed();
        assertTrue(music.isFinishing());
    }

    @Test
    public void aSongRowsPlayButtonDownloadsThenPlaysAPreview() {
        MusicActivity music = openPicker();
        ListView songs = openPop(music);
        Audio audio = (Audio) songs.getItemAtPosition(1);
        // Registers the preview's future file path with a 2000 ms duration, so Robolectric's
        // MediaPlayer shadow can prepare it once the download has written it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getDownloadPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));

        // The row's operate button downloads the song first and plays it afterwards; the playing
        // indicator appears only after both.
        songs.getChildAt(1).findViewById(R.id.operate).performClick();
        waitFor("preview playing", () -> songs.getChildAt(1).findViewById(R.id.playing).getVisibility() == View.VISIBLE);
        assertTrue(new File(audio.getDownloadPath()).exists());
        assertFalse(music.isFinishing());
    }

    @Test
    public void pickingARemoteSongDownloadsItAndHomeRecordsToIt() {
        MusicActivity music = openPicker();
        ListView songs = openPop(music);
        // Picking a row shows the download dialog at once; once the file has downloaded, the
        // dialog closes and the picker finishes with RESULT_OK and the song under "MUSIC".
        songs.performItemClick(songs.getChildAt(0), 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MusicDownloadProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        waitFor("song picked", music::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        Audio picked = (Audio) shadowOf(music).getResultIntent().getSerializableExtra("MUSIC");
        assertEquals("Sunny Road", picked.getTitle());
        assertTrue(new File(picked.getDownloadPath()).length() > 0);

        // Hands the picker's result to Home as if it had returned, and Home must then start
        // recording with the same song.
        shadowOf(home).receiveResult(music.getIntent(), shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("Sunny Road", ((Audio) record.getSerializableExtra("MUSIC")).getTitle());
    }

    @Test
    public void searchFindsSongsByTitleWordsAndKeepsPastQueries() {
        MusicActivity music = openPicker();
        music.findViewById(R.id.image).performClick();
        SearchMusicFragment search = page(music, SearchMusicFragment.class);
        EditText input = search.getView().findViewById(R.id.search_input);
        // Upper-case "ROAD" still finds "Sunny Road", so the search does not depend on letter
        // case.
        input.setText("ROAD");
        // Simulates the keyboard's search key, which runs the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = search.getView().findViewById(R.id.list);
        waitFor("search results", () -> results.getCount() == 1);
        assertEquals("Sunny Road", ((Audio) results.getItemAtPosition(0)).getTitle());

        music.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        music.findViewById(R.id.image).performClick();
        search = page(music, SearchMusicFragment.class);
        ListView history = search.getView().findViewById(R.id.history);
        // The past query is kept exactly as typed, and a tap on it runs the search again; the
        // result list is looked up afresh after that tap.
        assertEquals(1, history.getCount());
        assertEquals("ROAD", history.getItemAtPosition(0));
        history.performItemClick(history.getChildAt(0), 0, 0);
        ListView again = search.getView().findViewById(R.id.list);
        waitFor("search again from history", () -> again.getCount() == 1);
    }

    @Test
    public void aFailedLoadShowsTheErrorNotACrash() {
        MusicActivity music = openPicker();
        // The server answers 404 for a category it no longer has.
        music.onCategorySelected(new AudioCategory("gone", "Gone", ""), page(music, MusicCategoryFragment.class));
        // The failed category load shows its error in the song page's status text instead of a
        // list.
        TextView status = page(music, DubsFragment.class).getView().findViewById(R.id.status);
        waitFor("load error shown", () -> status.getText().toString().equals(music.getString(R.string.music_load_error)));
        assertTrue(status.isShown());
        assertFalse(music.isFinishing());

        // Nothing answers at all.
        CategoryLoader loader = new CategoryLoader();
        // Port 1 on localhost has nothing listening, so the request fails at connection and the
        // loader has to record an error with no items.
        ApiFactory.createCategoryRequest("http://localhost:1/categories", loader).execute();
        waitFor("server down", () -> loader.getError() != null);
        assertEquals(0, loader.size());
    }

    private MusicActivity openPicker() {
        home = AppDriver.home();
        home.findViewById(R.id.music_first).performClick();
        return AppDriver.follow(home, MusicActivity.class);
    }

    /**
     * Opens the Music tab's "Pop" category and waits for its songs.
     */
    private static ListView openPop(MusicActivity music) {
        GridView grid = grid(music, MusicCategoryFragment.class);
        // Waits for laid-out rows, not the adapter count, because performItemClick below needs the
        // child view; position 1 is "Pop".
        waitFor("categories", () -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ListView songs = page(music, DubsFragment.class).getView().findViewById(R.id.list);
        waitFor("songs", () -> songs.getChildCount() == 2);
        // Lets delayed work settle for a second before callers read the rows or take a screenshot.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return songs;
    }

    private static GridView grid(MusicActivity music, Class<? extends Fragment> type) {
        return page(music, type).getView().findViewById(R.id.grid);
    }

    static <T extends Fragment> T page(MusicActivity music, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a page added by the last
        // click is found; if no fragment of the type is attached, the test fails with the type's
        // name.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : music.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
