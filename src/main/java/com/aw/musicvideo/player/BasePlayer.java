/*
 * Wraps one MediaPlayer per loaded path and hides its asynchronous preparation. play may be called
 * before preparation ends: playRequested is stored, and onPrepared calls play once prepared is
 * set. Subclasses call load to create and prepare a player, reset re-prepares the same player, and
 * release drops it. A failure during setup releases the player and sends -1 to listener.onError; a
 * playback error sends MediaPlayer's what code.
 */
package com.aw.musicvideo.player;

import android.media.MediaPlayer;

import com.prirovik.zenutilis.exception.ExceptionReporter;

import java.io.File;

public abstract class BasePlayer implements Playable, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    protected MediaPlayer mediaPlayer;
    protected String path;

    private boolean playRequested = false;
    private boolean prepared = false;

    protected PlayerCallback listener;

    /**
     * Needs path set and mediaPlayer fresh or reset. The listeners are attached before
     * prepareAsync, which reports back through onPrepared or onError.
     */
    private void prepare() {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(-1);
            }
            String msg = e.getMessage() + ",    " + path + ",    Exist:" + new File(path).exists();
            ExceptionReporter.report(new Exception(msg, e));
        }
    }

    @Override
    public void play() {
        playRequested = true;
        // start is valid only once the player is prepared, and the isPlaying check keeps a second
        // play from restarting. onProgress receives the total duration in milliseconds, not the
        // current position.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && prepared) {
            mediaPlayer.start();
            if (listener != null) {
                listener.onProgress(mediaPlayer.getDuration());
            }
        }
    }

    @Override
    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && prepared) {
            mediaPlayer.start();
        }
    }

    protected void load(String path) {
        // A missing file is ignored silently, which leaves any earlier player and path in place.
        if (!new File(path).exists()) return;
        this.path = path;
        // A player loaded before is let go, and the new one counts as prepared only once it is.
        if (mediaPlayer != null) mediaPlayer.release();
        prepared = false;
        mediaPlayer = new MediaPlayer();
        prepare();
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            // reset drops any pending play request, so a new play call is needed to start playback
            // after preparation.
            playRequested = false;
            prepared = false;
            prepare();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) listener.onError(what);
        // Handled here: a false return would have MediaPlayer call onCompletion, whose listeners
        // start the player again, which a player in its error state refuses.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playRequested) play();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }
}
