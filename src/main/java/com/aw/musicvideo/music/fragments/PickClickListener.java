package com.aw.musicvideo.music.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.aw.musicvideo.api.beans.Audio;
import com.aw.musicvideo.music.adapter.AudioListAdapter;

/**
 * A tap on a song row picks that song. The offset is the number of list headers before the rows.
 */
class PickClickListener implements AdapterView.OnItemClickListener {

    final AudioPicker picker;

    final AudioListAdapter adapter;

    final int offset;

    PickClickListener(AudioPicker picker, AudioListAdapter adapter, int offset) {
        this.picker = picker;
        this.adapter = adapter;
        this.offset = offset;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Audio audio = adapter.getItem(position - offset);
        if (audio != null) {
            picker.pick(audio);
        }
    }
}
