/*
 * Callback set on players created from the music picker result; on completion it starts playback
 * again while the view's play button is hidden.
 */
package com.aw.musicvideo.edit.ui.presenter;

import android.view.View;

class ResultPlayerCallback extends com.aw.musicvideo.player.NoOpPlayerCallback {

    final AudioPlayerPresenter presenter;

    ResultPlayerCallback(AudioPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        if (presenter.view.getPlayButtonVisibility() == View.GONE) {
            presenter.player.play();
        }
    }
}
