/*
 * Player callback that starts playback again when the audio completes while the view's play button
 * is hidden; the other callbacks keep the no-op behaviour.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.view.View;

class AudioPlayerCallback extends com.aw.musicvideo.player.NoOpPlayerCallback {

    final AudioPlayerPresenter presenter;

    AudioPlayerCallback(AudioPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        if (presenter.view.getPlayButtonVisibility() == View.GONE) {
            presenter.player.play();
        }
    }
}
