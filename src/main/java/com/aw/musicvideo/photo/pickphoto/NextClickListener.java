/*
 * Forwards the Next button tap to PhotoActivity.onNextClick, which checks the selection size and
 * starts video creation.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	NextClickListener (final PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (final View v) {
		activity.onNextClick();
	}
}
