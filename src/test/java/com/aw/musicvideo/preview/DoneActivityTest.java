/*
 * Tests the Done screen of a saved video: looping playback with its clock, pause on tap, playback
 * errors, the rating dialog, delete, share, replacing the music and closing. Each test saves a
 * video through SavedVideos and opens it from My videos. Every MediaPlayer created meanwhile is
 * collected in players, so the last entry is the screen's player. Timed behaviour is driven by
 * idling the main looper, and work that finishes later is polled with SavedVideos.waitFor.
 */
package com.aw.musicvideo.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.music.MusicActivity;
import com.aw.musicvideo.videos.VideosActivity;
import com.blueart.baofu.videomaker.R;
import com.prirovik.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Done screen of a saved video, reached from the launcher through Home and My videos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoneActivityTest {
    /**
     * Filled by the create listener set in openDone. JUnit makes a new test instance per test, so
     * the list starts empty each time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    private DoneActivity openDone(String songTitle) throws Exception {
        // The listener must be in place before Done opens, or its player is never captured and
        // players.get(players.size() - 1) throws on the empty list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SavedVideos.save(songTitle);
        // Row 0 is the newest video; with one video saved, it is the one just written.
        return SavedVideos.openDone(SavedVideos.openMyVideos(), 0);
    }

    @Test
    public void videoLoopsShowsTimeAndPausesOnTap() throws Exception {
        DoneActivity done = openDone("Summer song");
        assertEquals("Summer song", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // The most recently created player is Done's; any earlier entries belong to screens opened
        // on the way.
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        TextView time = done.findViewById(R.id.time);
        assertEquals(View.VISIBLE, time.getVisibility());
        // With DURATION_MS at 3000, 2500 ms in, the clock shows whole seconds only, so 2.5 s reads
        // "00:02".
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("00:02", time.getText().toString());
        AppDriver.shot(done, "done");

        // Another 600 ms makes 3100 ms, past the 3000 ms end, so the video has completed and
        // started over and the clock is back at "00:00".
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("loops", player.isPlaying());
        assertEquals("00:00", time.getText().toString());

        done.findViewById(R.id.player_view).performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, done.findViewById(R.id.play).getVisibility());
        // Two seconds idle while paused leave the clock at "00:00", so it does not advance during
        // a pause; a second tap resumes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:00", time.getText().toString());
        done.findViewById(R.id.player_view).performClick();
        assertTrue(player.isPlaying());

        done.findViewById(R.id.back).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void playbackErrorStopsTheVideo() throws Exception {
        DoneActivity done = openDone("Summer song");
        MediaPlayer player = players.get(players.size() - 1);
        // As on a device, a player in its error state refuses to start.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Puts the player into its error state through the screen's error listener.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // A full duration of idling gives any scheduled restart the chance to run; under ASSERT
        // such a start would throw, so passing means nothing restarted the player.
        ShadowLooper.idleMainLooper(SavedVideos.DURATION_MS, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.ERROR, shadowOf(player).getState());
        assertFalse(done.isFinishing());
    }

    @Test
    public void ratingDialogOnSecondVisitOnly() throws Exception {
        // Both visits open the same saved video from the same My videos screen; the visit count
        // itself is kept by the app.
        SavedVideos.save("Summer song");
        VideosActivity videos = SavedVideos.openMyVideos();
        // The first visit is left through back and must show no dialog.
        SavedVideos.openDone(videos, 0).findViewById(R.id.back).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        SavedVideos.openDone(videos, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rating_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRecord() throws Exception {
        DoneActivity done = openDone("Summer song");
        // The confirmation panel is hidden until delete is tapped; "no" hides it again without
        // deleting.
        View panel = done.findViewById(R.id.delete_layout);
        done.findViewById(R.id.delete).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        done.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The path is read before confirming, because the file and its record are checked after
        // the screen has finished.
        String path = done.myVideo.getVideoFilePath();

        done.findViewById(R.id.delete).performClick();
        done.findViewById(R.id.yes).performClick();
        assertFalse(new File(path).exists());
        assertTrue(done.isFinishing());
        // The database record's removal is polled, since it may land after the tap returns.
        SavedVideos.waitFor(() -> !DatabaseHelper.getInstance().getVideoRecordDao().idExists(path));
    }

    @Test
    public void shareSendsContentUriToSheetOrApp() throws Exception {
        DoneActivity done = openDone("Summer song");
        // The file's bytes, read from disk, are the reference for what the content URI must serve.
        byte[] video = java.nio.file.Files.readAllBytes(new File(done.myVideo.getVideoFilePath()).toPath());

        done.findViewById(R.id.share).performClick();
        // The share button opens the share screen, which starts a chooser and finishes itself.
        ShareActivity share = AppDriver.follow(done, ShareActivity.class);
        assertTrue(share.isFinishing());
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real ACTION_SEND intent travels inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is shared through the app's file provider authority, not as a file path.
        assertEquals("com.blueart.baofu.videomaker.fileprovider", uri.getAuthority());
        try (InputStream in = done.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(video, in.readAllBytes());
        }

        // The second share button starts a chooser straight from Done.
        done.findViewById(R.id.other_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(done).getNextStartedActivity().getAction());

        // Facebook is installed, YouTube isn't.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        // One share app is registered with a default-category SEND filter for video/mp4, so an
        // intent for its package resolves; the other share app gets no entry.
        shadowOf(done.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "video/mp4");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(done.getPackageManager()).addIntentFilterForActivity(facebook, filter);
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        done.findViewById(R.id.facebook_share).performClick();
        Intent toFacebook = shadowOf(done).getNextStartedActivity();
        assertEquals("com.facebook.katana", toFacebook.getPackage());
        // The targeted intent carries the same content URI that the chooser got.
        assertEquals(uri, toFacebook.getParcelableExtra(Intent.EXTRA_STREAM));
        // The unregistered app cannot be started, so nothing is started and the screen shows its
        // missing-app toast.
        done.findViewById(R.id.youtube_share).performClick();
        assertNull(shadowOf(done).getNextStartedActivity());
        assertEquals(done.getString(R.string.share_app_missing), ShadowToast.getTextOfLatestToast());
    }

    /** A picked song as the music picker returns it, downloaded to its path. */
    private static Audio song(String id, String title, String mime, byte[] data) throws Exception {
        // Its duration is 5000 ms; the file goes to the path the Audio itself reports through
        // getDownloadPath.
        Audio audio = new Audio(id, title, null, "Artist", "http://music/" + id, 5000);
        File file = new File(audio.getDownloadPath());
        // The download folder may not exist yet, so it is created before writing.
        file.getParentFile().mkdirs();
        SavedVideos.write(file, data);
        // A null mime registers no track, so the extractor finds no audio in the file; the
        // broken-song case relies on this.
        if (mime != null) {
            // The track's samples are the file's bytes, so a merge that muxes them adds exactly
            // data.length bytes.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()),
                    MediaFormat.createAudioFormat(mime, 44100, 2), data);
        }
        return audio;
    }

    private static void pick(DoneActivity done, Audio audio) {
        // The music button starts the picker for a result, and the result is delivered back with
        // the song under "MUSIC".
        done.findViewById(R.id.music).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(done).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(done).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("MUSIC", audio));
    }

    @Test
    public void replaceMusicMergesSavesAndReopens() throws Exception {
        DoneActivity done = openDone("Summer song");
        File video = new File(done.myVideo.getVideoFilePath());
        byte[] mp3;
        // The app's bundled default.mp3 supplies real song bytes for the merge.
        try (InputStream in = done.getAssets().open("default.mp3")) {
            mp3 = in.readAllBytes();
        }
        pick(done, song("7", "New song", MediaFormat.MIMETYPE_AUDIO_MPEG, mp3));
        // The progress layout shows while the merge runs; Done finishes once it ends and starts a
        // new Done for the result.
        assertEquals(View.VISIBLE, done.findViewById(R.id.merge_progress_layout).getVisibility());
        SavedVideos.waitFor(done::isFinishing);

        DoneActivity merged = AppDriver.follow(done, DoneActivity.class);
        assertEquals("New song", ((TextView) merged.findViewById(R.id.title)).getText().toString());
        assertEquals(merged.getString(R.string.preview_new_video_saved), ShadowToast.getTextOfLatestToast());
        // The saved video holds "frames of Summer song", which is 21 bytes, so the merged file
        // must be 21 plus the mp3's length.
        File output = new File(merged.myVideo.getVideoFilePath());
        assertNotEquals(video, output);
        // The muxer shadow writes the samples it gets: the video's and the song's, through the
        // pass-through codecs.
        assertEquals(video.length() + mp3.length, output.length());
        // The merged video gets its own database record, under the new path.
        SavedVideos.waitFor(() -> DatabaseHelper.getInstance().getVideoRecordDao().idExists(output.getPath()));
    }

    @Test
    public void songWithoutAudioKeepsVideoAndAacSongIsCopied() throws Exception {
        DoneActivity done = openDone("Summer song");
        // The folder's file count before the pick shows whether a failed merge leaves any output
        // behind.
        File folder = new File(done.myVideo.getVideoFilePath()).getParentFile();
        int files = folder.list().length;
        pick(done, song("8", "Broken", null, new byte[]{1, 2, 3}));
        // With no audio track, the merge ends without finishing Done: the progress layout hides
        // and the old video keeps playing.
        SavedVideos.waitFor(() -> done.findViewById(R.id.merge_progress_layout).getVisibility() == View.GONE);
        assertFalse(done.isFinishing());
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertEquals(files, folder.list().length);

        // "aac frames" is 10 bytes, so the AAC merge of the 21-byte video must come out at 31
        // bytes.
        byte[] aac = "aac frames".getBytes();
        pick(done, song("9", "Aac song", MediaFormat.MIMETYPE_AUDIO_AAC, aac));
        SavedVideos.waitFor(done::isFinishing);
        // The failed attempt replaced nothing, so done.myVideo still names the original video used
        // in the length check.
        MyVideo merged = AppDriver.follow(done, DoneActivity.class).myVideo;
        assertEquals(new File(done.myVideo.getVideoFilePath()).length() + aac.length,
                new File(merged.getVideoFilePath()).length());
    }

    @Test
    public void makeNewCloses() throws Exception {
        DoneActivity done = openDone("Summer song");
        // Tapping make new finishes Done.
        done.findViewById(R.id.make_new).performClick();
        assertTrue(done.isFinishing());
    }
}
