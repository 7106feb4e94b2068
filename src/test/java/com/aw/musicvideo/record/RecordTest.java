/*
 * Tests the record screen reached from Home by Shoot and by Music first, and what it does when the
 * camera is refused. Before each test external storage is mounted and every media player reports
 * 5000 ms. startShooting taps record, checks the recorder and its output path, then writes the
 * clip and registers its video track. A second tap on record stops, and savedAndOpened waits for
 * the record screen to finish, follows to Done and waits for the video's database record.
 */
package com.aw.musicvideo.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Environment;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.preview.SavedVideos;
import com.blueart.baofu.videomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * "Shoot" and "Music first" from Home: the camera records a clip into the record folder, a picked
 * song plays meanwhile and is merged in, and the saved video opens on Done. The camera and the
 * recorder are Robolectric's shadows; a test writes the clip the device's recorder would write.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceWithCameraAndStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 5000 ms matches the duration declared for the Music first song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** Taps record and writes the clip as the device would; returns the clip. */
    private static File startShooting(RecordActivity record) throws Exception {
        record.findViewById(R.id.record).performClick();
        // The screen's recorder field is read directly to reach its shadow.
        ShadowMediaRecorder recorder = shadowOf(record.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File clip = new File(recorder.getOutputPath());
        // The clip must lie under the record folder that MediaStorage reports.
        assertTrue(clip.getPath().startsWith(MediaStorage.getRecordDir(null).getPath()));
        byte[] frames = "camera frames".getBytes();
        SavedVideos.write(clip, frames);
        // Registering the clip's video track lets the extractor read the clip when the video is
        // saved and merged.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), frames);
        return clip;
    }

    private DoneActivity savedAndOpened(RecordActivity record) throws Exception {
        // The record screen finishes once the video is saved and Done is started.
        SavedVideos.waitFor(record::isFinishing);
        DoneActivity done = AppDriver.follow(record, DoneActivity.class);
        // Done gets its video through the "MY_VIDEO" extra; its path is what the database record
        // is keyed by.
        String path = ((MyVideo) done.getIntent().getSerializableExtra("MY_VIDEO")).getVideoFilePath();
        SavedVideos.waitFor(() -> DatabaseHelper.getInstance().getVideoRecordDao().idExists(path));
        return done;
    }

    @Test
    public void shootRecordsAClipAndOpensItOnDone() throws Exception {
        // With the camera granted the screen opens straight to recording; refuseCamera covers the
        // other case.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.shoot).performClick();
        RecordActivity record = AppDriver.follow(home, RecordActivity.class);
        AppDriver.shot(record, "record");

        File clip = startShooting(record);
        // The second tap on record stops the recording and starts the save.
        record.findViewById(R.id.record).performClick();
        DoneActivity done = savedAndOpened(record);
        // With no song picked the saved video is the clip itself, at the same path.
        assertEquals(clip.getPath(), ((MyVideo) done.getIntent().getSerializableExtra("MY_VIDEO")).getVideoFilePath());
    }

    @Test
    public void musicFirstPlaysTheSongAndMergesIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Audio song = new Audio("3", "Sunny Road", null, "Artist", "http://music/3", 5000);
        byte[] mp3;
        try (InputStream in = app.getAssets().open("default.mp3")) {
            mp3 = in.readAllBytes();
        }
        // The song is downloaded to its own path with a registered MPEG audio track, as the merge
        // expects.
        File file = new File(song.getDownloadPath());
        file.getParentFile().mkdirs();
        SavedVideos.write(file, mp3);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 2), mp3);

        // The music picker returns the song to Home, which opens the record screen with it.
        MainActivity home = AppDriver.home();
        // Music first starts the picker for a result; Home receives the song and opens the record
        // screen with it.
        home.findViewById(R.id.music_first).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("MUSIC", song));
        RecordActivity record = AppDriver.follow(home, RecordActivity.class);

        List<MediaPlayer> players = new ArrayList<>();
        // The listener is set only after the record screen opens, so players.get(0) is the first
        // player created once recording starts, the song's.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        File clip = startShooting(record);
        // Idling lets the song player start before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        record.findViewById(R.id.record).performClick();
        DoneActivity done = savedAndOpened(record);
        // The clip, "camera frames", is 13 bytes, so the merged output must be 13 plus the mp3's
        // length.
        MyVideo video = (MyVideo) done.getIntent().getSerializableExtra("MY_VIDEO");
        assertEquals("Sunny Road", video.getAudio().getTitle());
        // The muxer shadow writes the samples it gets: the clip's and the song's.
        assertEquals(clip.length() + mp3.length, new File(video.getVideoFilePath()).length());
    }

    /** Opens Shoot from Home and answers its camera request with a refusal. */
    private void refuseCamera(boolean rationaleDue) {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.shoot).performClick();
        RecordActivity record = AppDriver.follow(home, RecordActivity.class);
        // Opening Shoot without the camera granted makes the screen request the CAMERA permission
        // first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(record).getLastRequestedPermission().requestedPermissions[0]);
        // After a first "Deny" the system reports that a rationale is due; after "don't ask again" it doesn't.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationaleDue);
        // The refusal is fed in with request code 101 and a single denied CAMERA result.
        record.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // In both cases the screen shows one toast, the denial message, and finishes.
        assertEquals(record.getString(R.string.record_camera_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(record.isFinishing());
    }

    @Test
    public void refusedCameraLeavesWithAMessage() {
        // The case after "don't ask again", when no rationale is due.
        refuseCamera(false);
    }

    @Test
    public void firstRefusalOfTheCameraLeavesWithAMessage() {
        // The case after a first refusal, when the system says a rationale is due.
        refuseCamera(true);
    }
}
