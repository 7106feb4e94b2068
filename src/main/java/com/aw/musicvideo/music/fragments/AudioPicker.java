/*
 * Keeps one preview player and at most one download for every list of a page, and shows both on
 * their rows. A remote song's download ends in onDownloadDone: when the dialog exists it was a
 * pick and is posted, otherwise it was a preview and plays. Each change ends with notifyAdapters,
 * so rows redraw their play and wheel states.
 */
package com.aw.musicvideo.music.fragments;

import android.app.Activity;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.LocalAudio;
import com.aw.musicvideo.music.adapter.AudioListAdapter;
import com.aw.musicvideo.music.event.AudioEvent;
import com.aw.musicvideo.music.widgets.MusicDownloadProgressDialog;
import com.aw.musicvideo.network.FileDownload;
import com.aw.musicvideo.player.FilePlayer;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.DialogUtils;
import com.prirovik.zenutilis.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the song lists of a page do: a row's play button plays a preview, a tap on the row picks
 * the song. A remote song is first downloaded to its download path, for a preview with the row's
 * wheel and for a pick with the progress dialog. A picked song is posted in an AudioEvent, which
 * ends the picker.
 */
class AudioPicker implements FileDownload.DownloadListener {

    private final Activity activity;

    /**
     * Every list sharing this picker, so a preview started in one list clears the play state in
     * the others.
     */
    private final List<AudioListAdapter> adapters = new ArrayList<>();

    private FilePlayer player;

    /**
     * Compared by identity in isPlaying, so only this same object shows as playing, not an equal
     * copy.
     */
    private Audio playingAudio;

    private FileDownload download;

    private Audio downloadingAudio;

    /**
     * Non-null only while a pick's download runs; onDownloadDone reads it to tell a pick from a
     * preview.
     */
    private MusicDownloadProgressDialog dialog;

    AudioPicker(Activity activity) {
        this.activity = activity;
    }

    void addAdapter(AudioListAdapter adapter) {
        adapter.setCallback(new AudioRowBinder(this, adapter));
        adapters.add(adapter);
    }

    boolean isPlaying(Audio audio) {
        return audio == playingAudio;
    }

    boolean isDownloading(Audio audio) {
        return audio == downloadingAudio;
    }

    /**
     * A second tap on the playing song stops it.
     */
    void preview(Audio audio) {
        // Read before stopPreview, which clears playingAudio.
        boolean playing = audio == playingAudio;
        stopPreview();
        if (playing) {
            return;
        }
        if (isOnDevice(audio)) {
            play(audio);
        } else {
            startDownload(audio);
        }
    }

    void pick(Audio audio) {
        stopPreview();
        if (isOnDevice(audio)) {
            new AudioEvent(audio).postToBus();
            return;
        }
        startDownload(audio);
        // Not cancelable, so the pick ends only when the download succeeds or fails, or when
        // release dismisses it.
        dialog = new MusicDownloadProgressDialog(activity);
        dialog.setCancelable(false);
        DialogUtils.show(dialog);
        dialog.updateProgress(0);
    }

    void stopPreview() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingAudio = null;
        notifyAdapters();
    }

    /**
     * Cancels the download and then drops its state and dialog itself, so cleanup does not wait
     * for onDownloadDone.
     */
    void release() {
        stopPreview();
        if (download != null) {
            download.cancel();
        }
        endDownload();
    }

    @Override
    public void onProgress(int percent) {
        if (dialog != null) {
            dialog.updateProgress(percent);
        }
    }

    @Override
    public void onDownloadDone(boolean success) {
        // Both values are taken before endDownload clears the song and the dialog.
        Audio audio = downloadingAudio;
        boolean picked = dialog != null;
        endDownload();
        if (!success) {
            ToastUtils.show(R.string.music_download_failed);
        } else if (picked) {
            new AudioEvent(audio).postToBus();
        } else {
            play(audio);
        }
    }

    private boolean isOnDevice(Audio audio) {
        // A downloaded file at the download path counts as on the device, so a song is fetched
        // again only if that file is missing.
        return LocalAudio.isLocal(audio) || new File(audio.getDownloadPath()).exists();
    }

    private void play(Audio audio) {
        playingAudio = audio;
        player = new FilePlayer(audio.getDownloadPath());
        player.setListener(new PreviewPlayerCallback(this));
        player.play();
        notifyAdapters();
    }

    /**
     * Only one download runs; a new one replaces the last.
     */
    private void startDownload(Audio audio) {
        // Cancelled first, so the last download's song is not left marked as downloading.
        if (download != null) {
            download.cancel();
        }
        downloadingAudio = audio;
        download = new FileDownload(audio.getAudioFile().getUri(), audio.getDownloadPath(), this);
        download.start();
        notifyAdapters();
    }

    private void endDownload() {
        download = null;
        downloadingAudio = null;
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
        notifyAdapters();
    }

    private void notifyAdapters() {
        for (AudioListAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }
}
