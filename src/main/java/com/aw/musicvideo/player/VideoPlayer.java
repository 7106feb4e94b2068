/*
 * Plays a video onto a TextureView. Nothing loads until the texture's surface is available; then
 * the player is created, given that surface and prepared, and the view is resized once preparation
 * ends. When the texture is destroyed, the player and surface are released and the destroyed flag
 * turns play, resume, pause and release into no-ops.
 */
package com.aw.musicvideo.player;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.prirovik.zenutilis.UiUtils;
import com.prirovik.zenutilis.exception.ExceptionReporter;

public class VideoPlayer extends BasePlayer implements TextureView.SurfaceTextureListener {
    private TextureView textureView;
    private Surface surface;
    private String videoPath;

    private boolean destroyed = false;

    public VideoPlayer(TextureView textureView, String videoPath) {
        this.textureView = textureView;
        this.videoPath = videoPath;
        this.textureView.setSurfaceTextureListener(this);
    }

    // Sizes the view to a fixed 250dp height, keeping the video's aspect ratio
    private void adjustVideoSize() {
        if (textureView instanceof PlayerView) {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            float textureViewHeight = UiUtils.dpToPx(250.0F);
            // Maps the video height to 250dp. For example, a 1920x1080 video with 250dp equal to
            // 750px gives a scale of about 0.694 and a size of 1333x750.
            float scale = textureViewHeight / videoHeight;

            ((PlayerView) textureView).setVideoSize((int) (videoWidth * scale), (int) textureViewHeight);
        } else {
            ExceptionReporter.report(new RuntimeException("Not PlayerView"));
        }
    }

    @Override
    public void play() {
        if (!destroyed) super.play();
    }

    @Override
    public void resume() {
        if (!destroyed) super.resume();
    }

    @Override
    protected void load(String path) {
        super.load(path);
        // The surface and stream type are set after super.load because that call creates the
        // MediaPlayer. mediaPlayer stays null if the file is missing and no player was loaded
        // before.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        // The video dimensions are known only once the player is prepared, so the resize waits for
        // this callback.
        adjustVideoSize();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = new Surface(surface);
        load(videoPath);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The flag is set first, so any later play, pause or release does nothing.
        // listener.onDestroy is sent before the player is freed.
        destroyed = true;

        if (listener != null) listener.onDestroy();
        super.release();

        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void pause() {
        if (!destroyed) super.pause();
    }

    @Override
    public void release() {
        if (!destroyed) {
            super.release();
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
        }
    }
}
