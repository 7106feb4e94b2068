/*
 * Handles a tap on an album row by logging an analytics event and passing the row position to the
 * fragment, which selects that album and shows its photos.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;
import android.widget.AdapterView;

import com.quatatro.common.Analytics;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryPhotoFragment fragment;

	CategoryItemClickListener (final CategoryPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick (final AdapterView<?> parent, final View view, final int position, final long id) {
		Analytics.logEvent("home_photovideo_albumclick");
		fragment.selectCategory(position);
	}
}
