/*
 * Runs the search again with the tapped history entry, which the fragment looks up by its list
 * position.
 */
package com.aw.musicvideo.music.fragments;

import android.view.View;
import android.widget.AdapterView;

class HistoryClickListener implements AdapterView.OnItemClickListener {

    final SearchMusicFragment fragment;

    HistoryClickListener(SearchMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.search(fragment.getHistoryItem(position));
    }
}
