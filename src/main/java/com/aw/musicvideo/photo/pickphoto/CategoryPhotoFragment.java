/*
 * Builds the album list from the loaded photos and keeps it in step with the selection. The
 * presenter reports photos through onPhotosLoaded, which groups them by folder into
 * photosByCategory and categories. Tapping an album marks it selected, sets the activity title and
 * posts that album's list as a CategoryPhotosEvent for the photo grid. Selection changes come back
 * over the bus as PhotoListUpdateEvent; their flags and numbers are copied into the album lists,
 * and then the open album is posted again. setUpViews must run after categoryList is bound,
 * because setUpData uses it.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.photo.pickphoto.adapter.CategoryAdapter;
import com.aw.musicvideo.photo.pickphoto.callback.PhotosLoadedCallback;
import com.aw.musicvideo.photo.pickphoto.model.Album;
import com.aw.musicvideo.photo.pickphoto.presenter.PickPhotoPresenter;
import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CategoryPhotoFragment extends Fragment implements PhotosLoadedCallback {

	protected ListView categoryList;

	private CategoryAdapter categoryAdapter;

	private List<Album> categories;
	/**
	 * Keyed by folder name. Each value is the list handed out in CategoryPhotosEvent, and the grid
	 * compares list identity to tell albums apart.
	 */
	private HashMap<String, ArrayList<Photo>> photosByCategory;
	private PickPhotoPresenter photoCategoryLoader;

	/**
	 * Stays -1 until an album is chosen; after that it is an index into categories.
	 */
	private int selectedIndex = -1;

	final void selectCategory (final int index) {
		// Tapping the open album again only resets the title, so the grid keeps its list and
		// scroll position.
		if (selectedIndex == index) {
			showCategoryTitle(index);
			return;
		}
		// Skipped on the first pick, when no album is selected yet.
		if (selectedIndex >= 0) {
			categories.get(selectedIndex).setSelected(false);
		}
		categories.get(index)
			.setSelected(true);
		selectedIndex = index;
		showCategoryTitle(index);
		// Refreshes the rows so the selected mark moves to the new album.
		categoryAdapter.setAlbums(categories);
		postCategoryPhotos(categories.get(index)
			.getName());
	}

	private void showCategoryTitle (final int index) {
		final PhotoActivity photoActivity = (PhotoActivity) getActivity();
		if (photoActivity != null) {
			// The title shows the name and photo count, for example "Camera (12)". It is skipped
			// when the fragment is no longer attached.
			photoActivity.showPhotoPage(categories.get(index)
				.getName() + " (" + categories.get(index)
				.getPhotos()
				.size() + ")");
		}
	}

	public static CategoryPhotoFragment newInstance () {
		return CategoryPhotoFragment_.builder()
			.build();
	}


	protected void setUpViews () {
		setUpListView();
		setUpData();
	}


	@Override
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView();
		// Pairs with the registration in setUpData.
		Bus.unregisterSubscriber(this);
		photoCategoryLoader.cancelLoading();
	}

	@SuppressWarnings ("unused")
	public void onEvent (final PhotoToggleEvent event) {
		String category = event.getCategoryName();
		List<Photo> photoList = photosByCategory.get(category);
		// Finds the photo in the event's album by file path and clears its selected flag; the
		// search stops at the first match.
		if (photoList != null) {
			for (Photo photo : photoList) {
				if (TextUtils.equals(photo.getPath(), event.getPhoto()
					.getPath())) {
					photo.setSelected(false);
					return;
				}
			}
		}
	}

	@Override
	public void onResume () {
		super.onResume();
		// Loads again on every resume; setUpData has already started the first load.
		photoCategoryLoader.loadPhotos();
	}


	private void setUpData () {
		// Creates fresh collections on each view setup, and onPhotosLoaded appends to them.
		photosByCategory = new HashMap<>();
		categories = new ArrayList<>();
		photoCategoryLoader = new PickPhotoPresenter(getActivity().getApplicationContext(), this);
		photoCategoryLoader.loadPhotos();
		categoryAdapter = new CategoryAdapter(getActivity());
		categoryList.setAdapter(categoryAdapter);
		Bus.registerSubscriber(this);
	}

	private void setUpListView () {
		categoryList.setDivider(null);
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	@Override
	public void onPhotosLoaded (final List<Photo> photos) {
		// Group the loaded photos by folder, one album per folder
		for (Photo photo : photos) {
			String folderName = photo.getFolderName();
			ArrayList<Photo> categoryPhotos = photosByCategory.get(folderName);
			if (categoryPhotos == null) {
				categoryPhotos = new ArrayList<>();
				photosByCategory.put(folderName, categoryPhotos);
				// A new folder becomes an album whose cover path is the first photo seen in it.
				categories.add(new Album(folderName, photo.getPath(), categoryPhotos));
			}
			categoryPhotos.add(photo);
		}
		Collections.sort(categories, new CameraFirstComparator(this));
		categoryAdapter.setAlbums(categories);
		// An empty load still hands the adapter an empty list before the toast appears.
		if (categories.size() <= 0) {
			ToastUtils.show(R.string.no_photo_category);
		}
	}

	@SuppressWarnings ("unused")
	public void onEvent (final PhotoListUpdateEvent event) {
		List<Photo> photos = event.getPhotos();
		for (Photo photo : photos) {
			List<Photo> photoList = photosByCategory.get(photo.getFolderName());
			// indexOf relies on Photo equality, and photos not found in their folder are skipped.
			int photoIndex = photoList.indexOf(photo);
			if (photoIndex < 0) {
				continue;
			}
			photoList.get(photoIndex)
				.setSelected(photo.isSelected());
			photoList.get(photoIndex)
				.setOrientation(photo.getOrientation());
		}
		// Posts the open album again so the grid redraws with the copied flags and numbers.
		postCategoryPhotos(categories.get(selectedIndex)
			.getName());
	}

	private void postCategoryPhotos (final String category) {
		// Posts the stored list itself; PhotoListFragment compares it by identity to detect a
		// change of album.
		new CategoryPhotosEvent(photosByCategory.get(category)).postToBus();
	}


}
