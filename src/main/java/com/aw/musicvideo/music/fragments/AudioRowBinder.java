/*
 * Connects an AudioListAdapter's rows to the AudioPicker: the adapter asks through it which song
 * is playing or downloading, and each bind gives the row's button a listener for that row's song.
 */
package com.aw.musicvideo.music.fragments;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.music.adapter.AudioListAdapter;

/**
 * Shows a list's rows in the picker's state, and makes each row's play button preview its song.
 */
class AudioRowBinder implements AudioListAdapter.AudioItemCallback {

    final AudioPicker picker;

    final AudioListAdapter adapter;

    AudioRowBinder(AudioPicker picker, AudioListAdapter adapter) {
        this.picker = picker;
        this.adapter = adapter;
    }

    @Override
    public void onBindItem(AudioListAdapter.AudioViewHolder audioViewHolder, int position) {
        // A new listener is made on every bind, because a recycled row must preview the song now
        // at its position.
        audioViewHolder.operate.setOnClickListener(new PreviewClickListener(picker, adapter.getItem(position)));
    }

    @Override
    public boolean isPlaying(Audio audio) {
        return picker.isPlaying(audio);
    }

    @Override
    public boolean isDownloading(Audio audio) {
        return picker.isDownloading(audio);
    }
}
