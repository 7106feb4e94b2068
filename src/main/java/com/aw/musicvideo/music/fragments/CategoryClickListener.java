/*
 * Passes a tapped grid position to the fragment. There the adapter maps it to a category for the
 * activity.
 */
package com.aw.musicvideo.music.fragments;

import android.view.View;
import android.widget.AdapterView;

class CategoryClickListener implements AdapterView.OnItemClickListener {

    final CategoryFragment fragment;

    CategoryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectCategory(position);
    }
}
