/*
 * When its view is tapped, hands the one song it was built with to the shared AudioPicker as a
 * preview request.
 */
package com.aw.musicvideo.music.fragments;

import android.view.View;

import com.aw.musicvideo.api.beans.Audio;

class PreviewClickListener implements View.OnClickListener {

    final AudioPicker picker;

    final Audio audio;

    PreviewClickListener(AudioPicker picker, Audio audio) {
        this.picker = picker;
        this.audio = audio;
    }

    @Override
    public void onClick(View v) {
        picker.preview(audio);
    }
}
