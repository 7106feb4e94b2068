package com.aw.musicvideo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.photo.pickphoto.PhotoActivity;
import com.aw.musicvideo.photo.video.views.PhotoVideoActivity;
import com.aw.musicvideo.photo.video.views.PhotoVideoEditorTest;
import com.blueart.baofu.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole save: the editor's Done encodes the slideshow, the merge puts the music in, the video
 * is stored, Done opens on it, and the editor and the picker close.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveOpensDoneTest {
    private final List<Activity> created = new ArrayList<>();
    private final List<MediaPlayer> players = new ArrayList<>();

    private static File findRecord(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            File found = file.isDirectory() ? findRecord(file) : file.getName().endsWith(".record.mp4") ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void savedVideoOpensOnDoneAndClosesEditorAndPicker() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // the host's H.264 encoder, with buffers that take a frame, keeps a byte of each
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(720 * 720 * 3 / 2, 1,
                (in, out) -> out.put(in.hasRemaining() ? in.get() : 0)));
        PhotoVideoActivity editor = PhotoVideoEditorTest.openEditor();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        File music = new File(editor.getExternalCacheDir(), "default.mp3");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(music.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1), Files.readAllBytes(music.toPath()));

        editor.findViewById(R.id.fl_save).performClick();
        File record = null;
        for (int i = 0; i < 5000 && !editor.isFinishing(); i++) {
            if (record == null && (record = findRecord(MediaStorage.getRecordDir(null))) != null) {
                // the extractor is told of the encoder's file as soon as it is there, before the merge
                ShadowMediaExtractor.addTrack(DataSource.toDataSource(record.getPath()),
                        MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 176), new byte[]{1});
            }
            Thread.sleep(2);
            PhotoVideoEditorTest.play(10);
        }
        assertTrue(editor.isFinishing());
        for (Activity activity : created) {
            if (activity instanceof PhotoActivity) {
                assertTrue("picker closed", activity.isFinishing());
            }
        }

        DoneActivity done = AppDriver.follow(editor, DoneActivity.class);
        String path = done.myVideo.getVideoFilePath();
        assertEquals(MediaStorage.getMediaRootDir(), new File(path).getParentFile());
        // the default music has no title to show
        assertEquals(View.INVISIBLE, done.findViewById(R.id.title).getVisibility());
        SavedVideos.giveSurface(done);
        PhotoVideoEditorTest.play(20);
        assertTrue("plays", players.stream().anyMatch(player -> player.isPlaying()
                && DataSource.toDataSource(path).equals(shadowOf(player).getDataSource())));
        for (int i = 0; i < 500 && !DatabaseHelper.getInstance().getVideoRecordDao().idExists(path); i++) {
            Thread.sleep(2);
            PhotoVideoEditorTest.play(10);
        }
        assertTrue("stored", DatabaseHelper.getInstance().getVideoRecordDao().idExists(path));
    }
}
