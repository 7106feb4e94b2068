/*
 * Click handler bound to one adapter position that forwards the clicked view and that position to
 * the PhotoAdapter's item listener, and does nothing when none is set.
 */
package com.aw.musicvideo.edit.ui.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final PhotoAdapter adapter;
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

}
