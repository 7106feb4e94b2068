package com.aw.musicvideo.music.fragments;

import androidx.fragment.app.Fragment;

/**
 * A panel that MusicActivity slides in over the tabs.
 */
public abstract class DetailFragment extends Fragment {

    /**
     * Removes the panel; its onDestroyView stops what it was loading, playing or downloading.
     */
    public void close() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
