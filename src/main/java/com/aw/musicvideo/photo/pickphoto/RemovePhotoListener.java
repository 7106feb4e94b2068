/*
 * Handles the delete button on a selected photo with the same steps as deselecting it in the grid.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.photo.pickphoto.adapter.SelectedPhotosAdapter;

class RemovePhotoListener implements SelectedPhotosAdapter.OnPhotoDeleteListener {
	final SelectedPhotosFragment fragment;

	RemovePhotoListener (final SelectedPhotosFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPhotoDelete (final View button, final Photo photo) {
		photo.setSelected(false);
		// Runs while the photo is still listed, and its cleared flag keeps it out of the
		// numbering.
		fragment.renumberSelected();
		fragment.selectedPhotos.remove(photo);
		fragment.updateNextButton();

	}
}
