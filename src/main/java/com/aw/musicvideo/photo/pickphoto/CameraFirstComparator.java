/*
 * Orders albums for the album list by moving any album named exactly "Camera" ahead of the rest.
 */
package com.aw.musicvideo.photo.pickphoto;

import com.aw.musicvideo.photo.pickphoto.model.Album;

import java.util.Comparator;

// Puts the "Camera" album before all others
final class CameraFirstComparator implements Comparator<Album> {
	final CategoryPhotoFragment fragment;

	CameraFirstComparator (final CategoryPhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare (final Album albumLeft, final Album albumRight) {
		if (albumLeft.getName()
			.equals("Camera")) {
			return -1;
		}

		if (albumRight.getName()
			.equals("Camera")) {
			return 1;
		}
		// Other pairs tie, and Collections.sort is stable, so non-Camera albums keep the order
		// their folders were first seen in.
		return 0;
	}
}
