/*
 * Same song list as AudioListAdapter; it adds no fields or overrides.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;

public class LocalAudioAdapter extends AudioListAdapter {

    public LocalAudioAdapter(Context context) {
        super(context);
    }
}
