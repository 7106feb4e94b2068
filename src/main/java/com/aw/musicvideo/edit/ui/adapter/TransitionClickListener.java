/*
 * Click handler for one transition row. It passes the view and the row's position to the adapter's
 * select listener, then reports that position to TransitionFactory.trackTransition. With no
 * listener set, neither happens.
 */
package com.aw.musicvideo.edit.ui.adapter;

import android.view.View;

import com.aw.musicvideo.photovideo.transition.TransitionFactory;

class TransitionClickListener implements View.OnClickListener {

    final TransitionAdapter adapter;
    final int position;

    TransitionClickListener(TransitionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemSelectListener != null) {
            adapter.itemSelectListener.onItemSelect(v, position);

            // Track
            TransitionFactory.trackTransition(position);
        }
    }
}
