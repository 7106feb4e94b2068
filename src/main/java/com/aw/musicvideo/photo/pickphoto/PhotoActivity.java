/*
 * Hosts the photo picker, where an album page and a photo grid share one screen area next to the
 * selected-photos strip and a Next button. Three fragments fill the containers. The album fragment
 * calls showPhotoPage when an album is picked, and back presses return to the album page before
 * the activity closes. Next reads the live selection from SelectedPhotosFragment and opens
 * PhotoVideoActivity once at least two photos are chosen. The activity also closes itself when a
 * FinishActivityEvent arrives on the bus.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.quatatro.common.Analytics;
import com.quatatro.common.BaseAppCompatActivity;
import com.quatatro.common.TouchScaleHelper;
import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.edit.ui.event.FinishActivityEvent;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.photo.video.views.PhotoVideoActivity;
import com.prirovik.zenutilis.ToastUtils;
import com.aw.musicvideo.widgets.titlebar.BackTitleTextTitleBar;
import com.blueart.baofu.videomaker.R;

import java.util.ArrayList;

public class PhotoActivity extends BaseAppCompatActivity {
	private BackTitleTextTitleBar titleBar;

	private View photoListContainer;
	private View categoryContainer;

	private CategoryPhotoFragment categoryFragment;
	private SelectedPhotosFragment selectedFragment;
	private PhotoListFragment photoListFragment;

	private ImageView nextButton;

	final void onNextClick () {
		final ArrayList<Photo> selectedPhotos = selectedFragment.getSelectedPhotos();
		// Counts above 100 are logged as one bucket: 150 gives ">100", while 100 gives "100".
		Analytics.logEvent("SelectPhotoPage_Next_Clicked", "num",
			selectedPhotos.size() > 100 ? ">100" : selectedPhotos.size() + "");
		// With zero or one photo a toast is shown instead of the video screen.
		if (selectedPhotos.size() < 2) {
			ToastUtils.show(R.string.photo_edit_video_can_not_less_than_two);
		} else {
			PhotoVideoActivity.start(this, selectedPhotos);
		}
	}

	/**
	 * Closes the picker when a FinishActivityEvent is posted on the bus.
	 */
	public void onEventMainThread (FinishActivityEvent event) {
		finish();
	}

	public void showPhotoPage (final String textTitle) {
		// INVISIBLE keeps the album list laid out, with its state, while the grid is shown.
		categoryContainer.setVisibility(View.INVISIBLE);
		photoListContainer.setVisibility(View.VISIBLE);
		titleBar.setTitle(textTitle);
		logEvent("SelectPhotoPage_Viewed");

	}

	 public void showAlbumPage () {
		categoryContainer.setVisibility(View.VISIBLE);
		photoListContainer.setVisibility(View.INVISIBLE);
		titleBar.setTitle(R.string.main_pick_photo_title);
		logEvent("AlbumPage_Show");
	}

	@Override
	public void onBackPressed () {
		// Any state other than the album page counts as the photo page, so back returns to the
		// albums instead of closing.
		if (categoryContainer.getVisibility() != View.VISIBLE) {
			logEvent("SelectPhotoPage_Back_Clicked");
			showAlbumPage();
		} else {
			super.onBackPressed();
		}
	}

	private void setUpViews () {
		setContentView(R.layout.activity_photo);
		titleBar = findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.main_pick_photo_title);
		titleBar.setBackClickListener(new BackClickListener(this));
		// iv_next sits in the activity layout. SelectedPhotosFragment looks it up there to enable
		// it, so setContentView must run first.
		nextButton = findViewById(R.id.iv_next);
		nextButton.setOnClickListener(new NextClickListener(this));
		TouchScaleHelper.addPressScaleEffect(nextButton);
		photoListContainer = findViewById(R.id.photo_list_container);
		categoryContainer = findViewById(R.id.category_photo_container);
		categoryFragment = CategoryPhotoFragment.newInstance();
		selectedFragment = SelectedPhotosFragment.newInstance();
		photoListFragment = PhotoListFragment.newInstance();
		// commit schedules the transaction rather than running it at once, so the fragments' views
		// are built later.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Replace, so that fragments restored after a recreation give way to these three.
		transaction.replace(R.id.category_photo_container, categoryFragment);
		transaction.replace(R.id.selected_photos_container, selectedFragment);
		transaction.replace(R.id.photo_list_container, photoListFragment);
		transaction.commit();
	}

	private void initialize () {
		setUpViews();
		// Registered after the views exist, and unregistered in onDestroy.
		Bus.registerSubscriber(this);
	}

	@Override
	protected void onCreate (final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize();
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		Bus.unregisterSubscriber(this);
	}


	public static void start (final Context context) {
		Intent intent = new Intent(context, PhotoActivity.class);
		context.startActivity(intent);
	}
}
