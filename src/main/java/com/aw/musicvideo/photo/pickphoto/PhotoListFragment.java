/*
 * Shows the open album's photos in a grid but loads nothing itself. Each CategoryPhotosEvent on
 * the bus replaces photos and the adapter contents, and the tap and long-press listeners read
 * photos by position. setUpViews must run once photoGrid is bound, since both setup steps use it.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.os.Bundle;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.photo.pickphoto.adapter.PhotoGridAdapter;

import java.util.List;

public class PhotoListFragment extends Fragment {
	protected GridView photoGrid;

	private PhotoGridAdapter photoAdapter;

	/**
	 * Null until the first CategoryPhotosEvent arrives; the click listeners in this package share
	 * it.
	 */
	List<Photo> photos;


	public static PhotoListFragment newInstance () {
		return PhotoListFragment_.builder()
			.build();
	}

	protected void setUpViews () {
		setUpListeners();
		setUpAdapter();
	}

	@Override
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView();
		// Pairs with the registration in setUpAdapter.
		Bus.unregisterSubscriber(this);
	}

	@SuppressWarnings ("unused")
	public void onEvent (final CategoryPhotosEvent event) {
		// Identity rather than content decides whether this is a new album, because
		// CategoryPhotoFragment posts the same list object again after selection changes.
		final boolean newAlbum = photos != event.getPhotos();
		photos = event.getPhotos();
		photoAdapter.setPhotos(photos);
		// Scrolls back to the top for a new album; a refresh of the same album's flags keeps the
		// position, and an empty album leaves the grid as it is.
		if (newAlbum && photos.size() > 0) {
			photoGrid.setSelection(0);
		}
	}

	private void setUpAdapter () {
		photoAdapter = new PhotoGridAdapter(getActivity());
		photoGrid.setAdapter(photoAdapter);
		Bus.registerSubscriber(this);
	}

	private void setUpListeners () {
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		photoGrid.setOnItemLongClickListener(new PhotoItemLongClickListener(this));
	}

}
