/*
 * Opens the slideshow editor by the user's path and checks playback, pausing, leaving,
 * transitions, frame sizes, background colours, music replacement and the per-photo background
 * screen. ShadowMediaPlayer hooks record every MediaPlayer the app creates and give each a
 * 20-second duration, so playerOf can find the player for a given file. openEditor pauses the
 * Choreographer, after which time moves only through play, which advances the main looper 10 ms at
 * a time. Because the photos are solid colours, pixels drawn from the preview show which photo is
 * on screen. The opened list holds the picker first and then each editor.
 */
package com.aw.musicvideo.photo.video.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.TestMedia;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.music.MusicActivity;
import com.aw.musicvideo.photo.backgroud.BackgroundActivity;
import com.aw.musicvideo.photo.pickphoto.PhotoActivity;
import com.blueart.baofu.videomaker.R;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The slideshow editor, opened as a user opens it: the launcher, Home's Create, six photos picked
 * in the Camera album, Next. The photos are solid colours, so the preview's pixels tell which one
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoVideoEditorTest {
    /**
     * Static so the static open helpers can add to it; tearDown clears it after each test.
     */
    public static final List<Activity> opened = new ArrayList<>();
    /**
     * Filled by the create listener for this test only; playerOf searches it.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Records every MediaPlayer the app creates, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // MediaInfo gives every source a 20000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Forgets the activities a test opened. */
    public static void closeAll() {
        // Only clears the list; the activities are not finished here.
        opened.clear();
    }

    /** The launcher, Create (storage granted), the Camera album, six photos picked, Next. */
    public static PhotoVideoActivity openEditor() {
        // Reports external storage as mounted so the app can use its external folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestMedia.insertPhotos("DCIM/Camera", 6);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = AppDriver.home();
        // from here animators (the photo strip's scroll) follow the clock, as on a device, instead
        // of running to their end at the next idle
        ShadowChoreographer.setPaused(true);
        home.findViewById(R.id.create).performClick();
        PhotoActivity picker = AppDriver.follow(home, PhotoActivity.class);
        opened.add(picker);
        ListView albums = picker.findViewById(R.id.category_photo_list);
        // Up to 300 rounds of a real 10 ms sleep for the scan thread plus 10 ms on the paused
        // clock, until the album list has rows.
        for (int i = 0; i < 300 && albums.getChildCount() == 0; i++) {
            sleep();
            play(10);
        }
        // Row 0 is the Camera album.
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        play(20);
        GridView grid = picker.findViewById(R.id.photo_list);
        // Picks all six in grid order, so the pick numbers follow grid positions 0 to 5.
        for (int i = 0; i < 6; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            play(20);
        }
        return next(picker);
    }

    /** Next on the picker, and the editor it opens once playback has started. */
    static PhotoVideoActivity next(PhotoActivity picker) {
        picker.findViewById(R.id.iv_next).performClick();
        PhotoVideoActivity editor = AppDriver.follow(picker, PhotoVideoActivity.class);
        opened.add(editor);
        // playback starts 150 ms after the first resume
        play(170);
        return editor;
    }

    /** Lets the given time pass in steps of 10 ms, as the device's clock would. */
    public static void play(int ms) {
        // Rounds up to whole steps: play(15) runs two steps, 20 ms.
        for (int i = 0; i < ms; i += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The colour of the editor's photo at the position, read from its file. */
    public static int photoColor(PhotoVideoActivity editor, int position) {
        // The photos are solid colours, so the centre pixel is the photo's colour.
        Bitmap photo = BitmapFactory.decodeFile(editor.photoAdapter.getItem(position).getPath());
        return photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    }

    /** The preview's pixel at the given fractions of its width and height. */
    static int pixel(Activity editor, float x, float y) {
        View view = editor.findViewById(R.id.mock_recorder_view);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The fractions scale the bitmap's size: on a 400 × 300 preview, (0.25, 0.25) reads pixel
        // (100, 75).
        return bitmap.getPixel((int) (bitmap.getWidth() * x), (int) (bitmap.getHeight() * y));
    }

    /** A point that shows the first photo until the first transition is well under way. */
    static int corner(Activity editor) {
        return pixel(editor, 0.25f, 0.25f);
    }

    static boolean near(int expected, int actual) {
        // Each of red, green and blue may differ by up to 39 and alpha is ignored; #FF9800 and
        // #F09A10 differ by 15, 2 and 16, so they count as near.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    static void assertNear(int expected, int actual) {
        // The message shows both colours in hex with alpha.
        assertTrue(String.format("expected #%08x, got #%08x", expected, actual), near(expected, actual));
    }

    MediaPlayer playerOf(String path) {
        // Keeps the last match, so if a file was opened twice the newest player wins.
        MediaPlayer found = null;
        for (MediaPlayer player : players) {
            if (DataSource.toDataSource(path).equals(shadowOf(player).getDataSource())) {
                found = player;
            }
        }
        assertNotNull("no player for " + path, found);
        return found;
    }

    MediaPlayer defaultMusic(Activity editor) {
        // The default track is default.mp3 in the external cache dir.
        return playerOf(new File(editor.getExternalCacheDir(), "default.mp3").getPath());
    }

    static void selectTab(Activity editor, int index) {
        TabLayout tabs = editor.findViewById(R.id.tl_funcs);
        // Tab 1 is music, 2 background colours and 3 sizes, as the tests below use them.
        tabs.getTabAt(index).select();
        play(20);
    }

    static float ratio(View view) {
        // Width over height: a 1080 × 1920 view gives 0.5625.
        return (float) view.getWidth() / view.getHeight();
    }

    @Test
    public void previewPlaysDefaultMusicAndTapTogglesIt() {
        PhotoVideoActivity editor = openEditor();
        MediaPlayer music = defaultMusic(editor);
        assertTrue(music.isPlaying());
        View playButton = editor.findViewById(R.id.play_button);
        assertEquals(View.GONE, playButton.getVisibility());
        int first = photoColor(editor, 0);
        // Playback has just started, so the corner shows the first photo.
        assertNear(first, corner(editor));
        // the strip's photos load on Glide's threads, and fade in from the first draw
        ImageView stripPhoto = editor.photoList.getChildAt(0).findViewById(R.id.image);
        // Waits up to 100 rounds for the first strip photo before the screenshots.
        for (int i = 0; i < 100 && stripPhoto.getDrawable() == null; i++) {
            sleep();
            play(10);
        }
        AppDriver.shot(editor, "editor_preview");
        // The second shot comes one second later, after the fade-ins.
        play(1000);
        AppDriver.shot(editor, "editor_preview");

        // the slides and the photo strip move on together
        play(5000);
        // After five more seconds a later photo covers the corner.
        assertFalse(near(first, corner(editor)));
        int stripOffset = editor.photoList.computeHorizontalScrollOffset();
        // The strip has scrolled along with the slides.
        assertTrue(stripOffset > 0);

        View recorderView = editor.findViewById(R.id.mock_recorder_view);
        // A tap on the preview pauses music and slides and shows the play button.
        recorderView.performClick();
        assertFalse(music.isPlaying());
        assertEquals(View.VISIBLE, playButton.getVisibility());
        int paused = corner(editor);
        // While paused, two seconds move neither the slide nor the strip.
        play(2000);
        assertEquals(paused, corner(editor));
        assertEquals(stripOffset, editor.photoList.computeHorizontalScrollOffset());

        // A second tap resumes; after two seconds the strip has moved past where it stopped.
        recorderView.performClick();
        play(2000);
        assertTrue(music.isPlaying());
        assertEquals(View.GONE, playButton.getVisibility());
        assertTrue(editor.photoList.computeHorizontalScrollOffset() > stripOffset);
    }

    @Test
    public void leavingPausesAndBackClosesAndReleases() throws Exception {
        PhotoVideoActivity editor = openEditor();
        MediaPlayer music = defaultMusic(editor);
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(editor);
        assertFalse(music.isPlaying());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.play_button).getVisibility());

        // A leftover recording under another record dir; closing the editor should delete it on
        // another thread, so the test waits up to 300 sleeps.
        File leftOver = new File(MediaStorage.getRecordDir("old"), "old.record.mp4");
        Files.write(leftOver.toPath(), new byte[]{1});
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        instrumentation.callActivityOnDestroy(editor);
        // Release puts a player in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        for (int i = 0; i < 300 && leftOver.exists(); i++) {
            sleep();
        }
        assertFalse(leftOver.exists());
    }

    @Test
    public void eachTransitionRestartsThePreview() {
        PhotoVideoActivity editor = openEditor();
        int first = photoColor(editor, 0);
        RecyclerView list = editor.findViewById(R.id.transition_list);
        // Seven transitions; before each one, four seconds of play move the slides and the strip
        // on.
        for (int i = 0; i < 7; i++) {
            play(4000);
            assertFalse(near(first, corner(editor)));
            assertTrue(editor.photoList.computeHorizontalScrollOffset() > 0);
            // Scrolling first so the holder exists; findViewHolderForAdapterPosition returns null
            // for positions not laid out.
            list.scrollToPosition(i);
            play(20);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.container).performClick();
            play(20);
            // the slides and the strip start again
            assertNear(first, corner(editor));
            assertEquals(0, editor.photoList.computeHorizontalScrollOffset());
            // The border marks the chosen transition.
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.border).getVisibility());
        }
    }

    @Test
    public void sizeFitFillAndBackgroundColour() throws Exception {
        PhotoVideoActivity editor = openEditor();
        int first = photoColor(editor, 0);
        View preview = editor.findViewById(R.id.content_container);
        // The preview starts at 16:9.
        assertEquals(16f / 9f, ratio(preview), 0.02f);
        selectTab(editor, 3);
        ViewGroup sizes = editor.findViewById(R.id.size_options_view);
        assertTrue(sizes.isShown());
        // The size buttons in order: 4:3, square, 4:5, 1:2, 16:9, 9:16.
        float[] ratios = {96f / 72f, 1f, 4f / 5f, 1f / 2f, 16f / 9f, 9f / 16f};
        assertEquals(ratios.length, sizes.getChildCount());
        // Marks the first photo's file as rotated 180° before the sizes change, so the 9:16 check
        // covers a rotated photo.
        ExifInterface exif = new ExifInterface(editor.photoAdapter.getItem(0).getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
        exif.saveAttributes();
        for (int i = 0; i < ratios.length; i++) {
            sizes.getChildAt(i).performClick();
            play(30);
            assertEquals("size " + i, ratios[i], ratio(preview), 0.03f);
        }
        // cropped to 9:16, a photo that its camera held upside down fills the frame too
        assertNear(first, pixel(editor, 0.5f, 0.05f));
        // Back to the square frame.
        sizes.getChildAt(1).performClick();
        play(30);

        // a square frame: cropped, the 4:3 photo fills it; fitted, it leaves bands of the background
        assertNear(first, pixel(editor, 0.45f, 0.06f));
        // Toggles from crop to fit: the 4:3 photo leaves a black band at the top while (0.3, 0.45)
        // still shows it.
        editor.findViewById(R.id.iv_scale_type).performClick();
        play(30);
        assertNear(Color.BLACK, pixel(editor, 0.45f, 0.06f));
        assertNear(first, pixel(editor, 0.3f, 0.45f));

        selectTab(editor, 2);
        RecyclerView colors = editor.findViewById(R.id.rv_colors);
        assertTrue(colors.isShown());
        // Colour 3 of the list is orange, #FF9800, which fills the band.
        colors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.bcv).performClick();
        play(30);
        assertNear(Color.parseColor("#FF9800"), pixel(editor, 0.45f, 0.06f));
        AppDriver.shot(editor, "editor_fit_colour");
    }

    @Test
    public void pickedMusicReplacesTheDefaultTrack() throws Exception {
        PhotoVideoActivity editor = openEditor();
        MediaPlayer defaultMusic = defaultMusic(editor);
        selectTab(editor, 1);
        ViewGroup musicTab = editor.findViewById(R.id.music_tab);
        assertTrue(musicTab.isShown());
        // The music tab's second child opens the music screen for result with request code 1.
        musicTab.getChildAt(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        // Three seconds pass so a restart of the preview can be seen later.
        play(3000);
        // The song's file sits at the download path Audio gives; copying the default track there
        // gives it real audio.
        Audio audio = new Audio("7", "Sunny Song", "", "Someone", "", 60000);
        File song = new File(audio.getDownloadPath());
        song.getParentFile().mkdirs();
        Files.copy(new File(editor.getExternalCacheDir(), "default.mp3").toPath(), song.toPath());
        // Delivers the pick as the music screen would.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("MUSIC", audio));
        play(20);
        // The default player is released once the new song plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(defaultMusic).getState());
        assertTrue(playerOf(song.getPath()).isPlaying());
        assertEquals("Sunny Song", ((TextView) editor.findViewById(R.id.song_name)).getText().toString());
        assertEquals("Sunny Song", ((TextView) editor.findViewById(R.id.music_name)).getText().toString());
        assertTrue(editor.findViewById(R.id.music_name).isShown());
        // the preview starts again with the song
        assertNear(photoColor(editor, 0), corner(editor));
    }

    @Test
    public void stripPhotoOpensBackgroundScreenWhoseChoiceTheEditorApplies() {
        PhotoVideoActivity editor = openEditor();
        int first = photoColor(editor, 0);
        // Tapping a strip photo opens the background screen with request code 2; peek leaves the
        // intent queued for follow.
        editor.photoList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        BackgroundActivity background = AppDriver.follow(editor, BackgroundActivity.class);
        play(20);
        // The screen receives the tapped photo's path.
        assertEquals(editor.photoAdapter.getItem(1).getPath(), background.getIntent().getStringExtra("photo_path"));

        // fit, yellow, square
        background.findViewById(R.id.iv_scale_type).performClick();
        // Colour 4 of this list is yellow, #FFEB3B.
        RecyclerView colors = background.findViewById(R.id.rv_colors);
        colors.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.bcv).performClick();
        CommonTabLayout tabs = background.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ViewGroup sizes = background.findViewById(R.id.size_options_view);
        assertTrue(sizes.isShown());
        assertFalse(colors.isShown());
        // Size 1 is square.
        sizes.getChildAt(1).performClick();
        play(20);
        View photo = background.findViewById(R.id.background_image_view);
        assertEquals(1f, ratio(photo), 0.03f);
        AppDriver.shot(background, "background");
        background.findViewById(R.id.iv_done).performClick();
        assertTrue(background.isFinishing());
        // The screen returns result code 2, which the editor receives below.
        assertEquals(2, shadowOf(background).getResultCode());

        // Hands the screen's result intent to the editor as Android would.
        shadowOf(editor).receiveResult(started.intent, 2, shadowOf(background).getResultIntent());
        play(30);
        assertEquals(1f, ratio(editor.findViewById(R.id.content_container)), 0.03f);
        int yellow = Color.parseColor("#FFEB3B");
        // The fitted photo leaves a yellow band at the top and still shows at (0.3, 0.45).
        assertNear(yellow, pixel(editor, 0.45f, 0.06f));
        assertNear(first, pixel(editor, 0.3f, 0.45f));

        // the choice is kept: a new editor from the picker opens with it, the colour list calling
        // back from its constructor before the editor's presenter exists
        editor.onBackPressed();
        // opened.get(0) is the picker from openEditor; Next opens a fresh editor from it.
        PhotoVideoActivity again = next((PhotoActivity) opened.get(0));
        assertEquals(1f, ratio(again.findViewById(R.id.content_container)), 0.03f);
        assertNear(yellow, pixel(again, 0.45f, 0.06f));
    }
}
