/*
 * Handles a tap on a selected photo's delete button. It logs an analytics event, then passes the
 * row's view and the photo at the position captured when the row was bound to the adapter's delete
 * listener.
 */
package com.aw.musicvideo.photo.pickphoto.adapter;

import android.view.View;

import com.quatatro.common.Analytics;
import com.quatatro.common.photo.Photo;

class DeletePhotoClickListener implements View.OnClickListener {
    final SelectedPhotosAdapter owner;
    final int position;
    final SelectedPhotosAdapter.SelectedPhotoViewHolder holder;

    DeletePhotoClickListener(SelectedPhotosAdapter owner, int position, SelectedPhotosAdapter.SelectedPhotoViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent("home_photovideo_album_photodelete");
        // After the event is logged, a position past the list's end or an absent listener means
        // nothing more happens.
        if (owner.listener != null && position < owner.photos.size()) {
            owner.listener.onPhotoDelete(holder.itemView, owner.photos.get(position));
        }
    }
}
