/*
 * Opens a preview dialog for the long-pressed photo, looked up by position in the fragment's
 * current album list.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;
import android.widget.AdapterView;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.widgets.PhotoPreviewDialog;
import com.prirovik.zenutilis.DialogUtils;

class PhotoItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PhotoListFragment fragment;

	PhotoItemLongClickListener (final PhotoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick (final AdapterView<?> adapterView, final View view, final int position, final long id) {
		Photo photo = fragment.photos.get(position);
		PhotoPreviewDialog dialog = new PhotoPreviewDialog(fragment.getContext());
		dialog.setPhotoPath(photo.getPath());
		DialogUtils.show(dialog);
		// Returning true consumes the long press, so the item click listener does not also toggle
		// the photo.
		return true;
	}
}
