/*
 * Same song list as AudioListAdapter; it adds no fields or overrides.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;

public class MusicAudioAdapter extends AudioListAdapter {

    public MusicAudioAdapter(Context context) {
        super(context);
    }
}
