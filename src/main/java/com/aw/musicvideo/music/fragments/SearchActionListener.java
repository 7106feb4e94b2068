package com.aw.musicvideo.music.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's search key searches the typed words.
 */
class SearchActionListener implements TextView.OnEditorActionListener {

    final SearchMusicFragment fragment;

    SearchActionListener(SearchMusicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A hardware enter key calls this for both its press and release; only the press searches.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.search(v.getText().toString());
        }
        return true;
    }
}
