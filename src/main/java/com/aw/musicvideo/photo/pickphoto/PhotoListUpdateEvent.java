/*
 * Carries SelectedPhotosFragment's selection list after renumbering, so CategoryPhotoFragment can
 * copy the selected flags and numbers into its albums.
 */
package com.aw.musicvideo.photo.pickphoto;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.DefaultEvent;

import java.util.List;

public class PhotoListUpdateEvent extends DefaultEvent {
	private List<Photo> photos;

	public List<Photo> getPhotos () {
		return photos;
	}

	public PhotoListUpdateEvent (final List<Photo> photos) {
		this.photos = photos;
	}
}
