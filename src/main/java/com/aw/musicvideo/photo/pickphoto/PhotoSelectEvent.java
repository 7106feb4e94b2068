/*
 * Carries a tapped photo that is already selected; SelectedPhotosFragment responds by deselecting
 * it and renumbering the rest.
 */
package com.aw.musicvideo.photo.pickphoto;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.DefaultEvent;

public class PhotoSelectEvent extends DefaultEvent {
	private String categoryName;

	public Photo getPhoto () {
		return photo;
	}

	private Photo photo;

	public PhotoSelectEvent (final Photo photo, final String categoryName) {
		this.photo = photo;
		this.categoryName = categoryName;
	}
}
