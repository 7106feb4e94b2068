/*
 * Carries one album's photo list from CategoryPhotoFragment to PhotoListFragment, and the same
 * list object is passed through.
 */
package com.aw.musicvideo.photo.pickphoto;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.DefaultEvent;

import java.util.List;

public class CategoryPhotosEvent extends DefaultEvent {
	private List<Photo> photos;

	public List<Photo> getPhotos () {
		return photos;
	}

	public CategoryPhotosEvent (final List<Photo> photos) {

		this.photos = photos;
	}
}
