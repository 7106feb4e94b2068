/*
 * Keeps the ordered list of picked photos, shows it as a horizontal strip and enables the
 * activity's Next button only when something is picked. Grid taps arrive on the bus as
 * PhotoToggleEvent, which adds a photo, or PhotoSelectEvent, which removes one. Each change
 * renumbers the picks and posts a PhotoListUpdateEvent so the album lists take on the new flags
 * and numbers. setUpViews must run after selectedList is bound.
 */
package com.aw.musicvideo.photo.pickphoto;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.photo.pickphoto.adapter.SelectedPhotosAdapter;
import com.blueart.baofu.videomaker.R;

import java.util.ArrayList;

public class SelectedPhotosFragment extends Fragment {

    private SelectedPhotosAdapter selectedAdapter;
    private ImageView nextButton;
    private String nextText;

    protected RecyclerView selectedList;

    /**
     * Holds the photos in the order they were picked; PhotoActivity reads this live list when Next
     * is tapped.
     */
    ArrayList<Photo> selectedPhotos;

    public static SelectedPhotosFragment newInstance() {
        return SelectedPhotosFragment_.builder().build();
    }

    private void setUpData() {
        // Looked up among the activity's views rather than this fragment's, so the activity must
        // have set its content first.
        nextButton = getActivity().findViewById(R.id.iv_next);
        selectedPhotos = new ArrayList<>();
        selectedAdapter = new SelectedPhotosAdapter(getActivity());
        selectedAdapter.setOnPhotoDeleteListener(new RemovePhotoListener(this));
        selectedList.setAdapter(selectedAdapter);
        nextText = getResources().getString(R.string.photo_pick_photo_next);
        Bus.registerSubscriber(this);
        updateNextButton();
    }

    private void setUpLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedList.setLayoutManager(layoutManager);
    }

    protected void setUpViews() {
        setUpLayoutManager();
        setUpData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.unregisterSubscriber(this);
    }

    // Numbers the still selected photos in the order they were picked
    final void renumberSelected() {
        int labelNumber = 1;
        for (int i = 0; i < selectedPhotos.size(); i++) {
            Photo photo = selectedPhotos.get(i);
            if (photo.isSelected()) {
                // The number is stored through setOrientation. For picks A, B and C with B
                // deselected, A gets 1 and C gets 2.
                photo.setOrientation(labelNumber++);
            }
        }
        // Posts the list itself, so CategoryPhotoFragment copies its flags and numbers into the
        // album photos.
        new PhotoListUpdateEvent(selectedPhotos).postToBus();
        selectedAdapter.setPhotos(selectedPhotos);
    }

    final void updateNextButton() {
        // Next is disabled when the selection is empty; PhotoActivity still requires at least two
        // photos.
        if (selectedPhotos.size() == 0) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(final PhotoToggleEvent event) {
        selectPhoto(event.getPhoto());
    }

    @SuppressWarnings("unused")
    public void onEvent(final PhotoSelectEvent event) {
        deselectPhoto(event.getPhoto());
    }

    public ArrayList<Photo> getSelectedPhotos() {
        return selectedPhotos;
    }

    private void selectPhoto(final Photo photo) {
        photo.setSelected(true);
        // PhotoItemClickListener posts the toggle only for unselected photos, so a single tap
        // cannot add a photo twice.
        selectedPhotos.add(photo);
        renumberSelected();
        updateNextButton();
        // Scrolls the strip to the newest pick.
        selectedList.scrollToPosition(selectedPhotos.size() - 1);
    }

    private void deselectPhoto(final Photo photo) {
        photo.setSelected(false);
        // Renumbers before removing, so the now unselected photo is skipped while the remaining
        // picks close the gap.
        renumberSelected();
        selectedPhotos.remove(photo);
        updateNextButton();
    }
}
