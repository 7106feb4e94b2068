/*
 * Manages the background-music player for the photo video view. It keeps the chosen Audio, shows
 * its title on the view and builds a new FilePlayer for it after releasing the old one. Audio
 * arrives either through setAudio or from the picker result in onActivityResult. The transport
 * methods ignore calls while no player exists.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.api.beans.LocalAudio;
import com.aw.musicvideo.player.FilePlayer;
import com.aw.musicvideo.photo.video.views.PhotoVideoView;

public class AudioPlayerPresenter implements AudioPlayerControl {

    /**
     * Package-visible so the player callbacks can read the view and the player.
     */
    PhotoVideoView view;
    FilePlayer player;
    private Audio audio;

    public AudioPlayerPresenter(PhotoVideoView view) {
        this.view = view;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void stop() {
        // stop pauses and resets but keeps the player object, unlike release, which sets it to
        // null.
        pause();
        if (player != null) {
            player.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, the same value MusicPagePresenter passes to
        // MusicActivity.start.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                audio = (Audio) data.getSerializableExtra("MUSIC");

                if (audio != null) {
                    view.setSongName(audio.getTitle());

                    release();
                    player = new FilePlayer(audio.getDownloadPath());
                    player.setListener(new ResultPlayerCallback(this));
                } else {
                    view.dismissProgress();
                }
            }
        }
    }

    @Override
    public void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setAudio(Audio audio) {
        this.audio = audio;

        if (audio != null) {
            this.view.setSongName(audio.getTitle());

            release();

            // Local audio plays from its file URI; other audio plays from its download path.
            if (LocalAudio.isLocal(audio)) {
                player = new FilePlayer(audio.getAudioFile().getUri());
            } else {
                player = new FilePlayer(audio.getDownloadPath());
            }

            player.setListener(new AudioPlayerCallback(this));
        } else {
            // A null audio leaves any existing player in place and only dismisses the progress
            // indicator.
            this.view.dismissProgress();
        }
    }


}
