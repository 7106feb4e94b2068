/*
 * Forwards the title bar's back tap to the activity's onBackPressed, so the button follows the
 * same album-page-first rule as the system back key.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.view.View;

import com.aw.musicvideo.widgets.titlebar.BackTitleTextTitleBar;

final class BackClickListener implements BackTitleTextTitleBar.OnBackClickListener {
	final PhotoActivity activity;

	BackClickListener (final PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick (final View v) {
		activity.onBackPressed();
	}
}
