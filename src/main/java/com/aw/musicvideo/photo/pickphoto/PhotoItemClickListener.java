/*
 * Turns a tap on a grid photo into a bus event. A selected photo posts PhotoSelectEvent, which
 * SelectedPhotosFragment handles by deselecting it, and an unselected photo posts
 * PhotoToggleEvent, which adds it to the selection. Both events carry the photo's folder name.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;
import android.widget.AdapterView;

import com.quatatro.common.Analytics;
import com.quatatro.common.photo.Photo;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoListFragment fragment;

	PhotoItemClickListener (final PhotoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick (final AdapterView<?> parent, final View view, final int position, final long id) {
		Photo photo = fragment.photos.get(position);
		if (photo.isSelected()) {
			new PhotoSelectEvent(photo, photo.getFolderName()).postToBus();
		} else {
			Analytics.logEvent("home_photovideo_photonum");
			new PhotoToggleEvent(photo, photo.getFolderName()).postToBus();
		}
	}
}
