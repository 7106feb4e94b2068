package com.aw.musicvideo.music.fragments;

import com.aw.musicvideo.player.PlayerCallback;

/**
 * A preview that ends or fails shows its row as stopped again.
 */
class PreviewPlayerCallback implements PlayerCallback {

    final AudioPicker picker;

    PreviewPlayerCallback(AudioPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onProgress(int duration) {
    }

    @Override
    public void onComplete() {
        picker.stopPreview();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onError(int error) {
        picker.stopPreview();
    }
}
