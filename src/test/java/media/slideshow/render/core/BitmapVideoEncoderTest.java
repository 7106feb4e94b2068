package media.slideshow.render.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.view.Surface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aw.musicvideo.AppDriver;
import com.aw.musicvideo.MediaStorage;
import com.aw.musicvideo.api.beans.MyVideo;
import com.aw.musicvideo.photo.video.views.PhotoVideoActivity;
import com.aw.musicvideo.photo.video.views.PhotoVideoEditorTest;
import com.aw.musicvideo.photo.video.widgets.RecordProgressDialog;
import com.aw.musicvideo.database.DatabaseHelper;
import com.aw.musicvideo.preview.DoneActivity;
import com.aw.musicvideo.preview.SavedVideos;
import com.blueart.baofu.videomaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The editor's Save: every frame of the slideshow goes through the encoder into an MP4 in the
 * record folder, with its progress on the dialog, and on through the music merge to Done, where
 * the stored video plays. The host's H.264
 * encoder here keeps one byte of each frame, the luma at the middle of its left edge, so the file
 * tells which photo each frame showed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapVideoEncoderTest {
    @After
    public void tearDown() {
        PhotoVideoEditorTest.closeAll();
    }

    static int luma(int color) {
        return ((66 * Color.red(color) + 129 * Color.green(color) + 25 * Color.blue(color) + 128) >> 8) + 16;
    }

    @Test
    public void saveEncodesEveryFrameAndHandsTheVideoToTheMerge() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        MediaFormat[] configured = new MediaFormat[1];
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(
                720 * 720 * 3 / 2, 1, new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        if (in.hasRemaining()) {
                            out.put(in.get(in.remaining() / 3));
                        }
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        configured[0] = format;
                    }
                }));
        PhotoVideoActivity editor = PhotoVideoEditorTest.openEditor();
        // cross-fade: five pairs of 2000 + 500 ms, 375 frames at 30 fps
        RecyclerView transitions = editor.findViewById(R.id.transition_list);
        transitions.scrollToPosition(5);
        PhotoVideoEditorTest.play(20);
        transitions.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.container).performClick();

        editor.findViewById(R.id.fl_save).performClick();
        PhotoVideoEditorTest.play(20);
        RecordProgressDialog dialog = editor.getProgressDialog();
        TextView progress = dialog.findViewById(R.id.progress);
        Set<String> shown = new HashSet<>();
        File video = null;
        // The looper runs only until the last frame is in: the encoder's end waits in its queue.
        for (int i = 0; i < 3000 && (video == null || video.length() < 375); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            shown.add(progress.getText().toString());
            video = findVideo(MediaStorage.getRecordDir(null));
        }
        assertTrue(dialog.isShowing());
        assertTrue(shown.toString(), shown.size() > 3);
        // the 320 x 180 frames, cut to sides that H.264 takes
        assertEquals(320, configured[0].getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(176, configured[0].getInteger(MediaFormat.KEY_HEIGHT));
        byte[] frames = Files.readAllBytes(video.toPath());
        assertEquals(375, frames.length);
        assertEquals(luma(PhotoVideoEditorTest.photoColor(editor, 0)), frames[0] & 0xff, 3);
        assertEquals(luma(PhotoVideoEditorTest.photoColor(editor, 5)), frames[374] & 0xff, 3);

        // what the host's extractor is to find in the video and in the default music
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 176);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), avc, frames);
        File music = new File(editor.getExternalCacheDir(), "default.mp3");
        byte[] mp3 = Files.readAllBytes(music.toPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(music.getPath()),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 1), mp3);
        for (int i = 0; i < 3000 && !editor.isFinishing(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            shown.add(progress.getText().toString());
        }
        // with music the encode fills 80% of the bar, and the merge the rest
        assertTrue(shown.toString(), shown.contains("80%"));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), next.getComponent().getClassName());
        MyVideo saved = (MyVideo) next.getSerializableExtra("MY_VIDEO");
        String path = saved.getVideoFilePath();
        assertEquals(MediaStorage.getMediaRootDir(), new File(path).getParentFile());
        assertEquals(frames.length + mp3.length, new File(path).length());

        // the picker closes with the editor, the video is stored, and Done opens on it and plays it
        assertTrue(PhotoVideoEditorTest.opened.get(0).isFinishing());
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DoneActivity done = (DoneActivity) AppDriver.start(next);
        SavedVideos.giveSurface(done);
        PhotoVideoEditorTest.play(20);
        assertTrue(players.stream().anyMatch(player -> player.isPlaying()
                && DataSource.toDataSource(path).equals(shadowOf(player).getDataSource())));
        SavedVideos.waitFor(() -> DatabaseHelper.getInstance().getVideoRecordDao().idExists(path));
    }

    @Test
    public void failedEncodeSaysSoAndLeavesNoFile() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // an encoder whose buffers can't take a frame
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(16, 16, (in, out) -> { }));
        PhotoVideoActivity editor = PhotoVideoEditorTest.openEditor();
        editor.findViewById(R.id.fl_save).performClick();
        for (int i = 0; i < 300 && !editor.getString(R.string.photo_photo_video_record_failure).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(editor.getString(R.string.photo_photo_video_record_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.getProgressDialog() != null && editor.getProgressDialog().isShowing());
        assertNull(findVideo(MediaStorage.getRecordDir(null)));
        assertFalse(editor.isFinishing());
    }

    static File findVideo(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            File found = file.isDirectory() ? findVideo(file) : file.getName().endsWith(".record.mp4") ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
