package com.aw.musicvideo.preview;

import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.TextureView;
import android.widget.ListView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.main.MainActivity;
import com.aw.musicvideo.storage.VideoSaver;
import com.aw.musicvideo.videos.VideosActivity;
import com.blueart.baofu.videomaker.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Videos saved as the app saves them, and the way to them from the launcher: Home, My videos, a
 * tap. The media shadows are told what the files hold: the player plays any file for three
 * seconds, and the extractor knows a video's track.
 */
public final class SavedVideos {
    public static final int DURATION_MS = 3000;

    private SavedVideos() {
    }

    /** Writes a video file to the app's media folder and saves it through VideoSaver. */
    public static MyVideo save(String songTitle) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, DCIM lies in the external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Animations end at once, as with the device's animator scale off: frames of a looping
        // video's progress bar would otherwise keep the looper busy for good.
        ValueAnimator.setDurationScale(0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        File file = new File(MediaStorage.getMediaRootDir(), MediaStorage.createTimestamp() + ".mp4");
        byte[] frames = ("frames of " + songTitle).getBytes();
        write(file, frames);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        format.setLong(MediaFormat.KEY_DURATION, DURATION_MS * 1000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, frames);
        MyVideo video = new MyVideo();
        video.setVideoFilePath(file.getPath());
        video.setAudio(new Audio("1", songTitle, null, "Artist", "http://music/1", DURATION_MS));
        video.setDuration(DURATION_MS);
        VideoSaver.save(RuntimeEnvironment.getApplication(), video);
        waitFor(() -> DatabaseHelper.getInstance().getVideoRecordDao().idExists(file.getPath()));
        return video;
    }

    /** Home, then My videos; waits until its list shows. */
    public static VideosActivity openMyVideos() throws Exception {
        return openMyVideos(AppDriver.home());
    }

    public static VideosActivity openMyVideos(MainActivity home) throws Exception {
        home.findViewById(R.id.my_videos).performClick();
        VideosActivity videos = AppDriver.follow(home, VideosActivity.class);
        ListView list = videos.findViewById(R.id.list);
        waitFor(() -> list.getCount() > 0);
        return videos;
    }

    /** Taps the list's row and opens the Done screen it starts, whose player gets its surface. */
    public static DoneActivity openDone(VideosActivity videos, int row) {
        ListView list = videos.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        DoneActivity done = AppDriver.follow(videos, DoneActivity.class);
        giveSurface(done);
        return done;
    }

    /** What a device does once the player's view is on screen: its surface becomes available. */
    public static void giveSurface(DoneActivity done) {
        TextureView view = done.findViewById(R.id.player_view);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        ShadowLooper.idleMainLooper();
    }

    /** AppDriver.waitFor for conditions that read the database, whose calls may throw. */
    public static void waitFor(Callable<Boolean> condition) {
        AppDriver.waitFor("timed out", () -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    public static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
