/*
 * Carries a tapped unselected photo and its folder name. SelectedPhotosFragment adds the photo to
 * the selection, and CategoryPhotoFragment finds it in that folder's album by path.
 */
package com.aw.musicvideo.photo.pickphoto;

import com.quatatro.common.photo.Photo;
import com.aw.musicvideo.events.DefaultEvent;

public class PhotoToggleEvent extends DefaultEvent {
    private Photo photo;
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public Photo getPhoto() {
        return photo;
    }

    public PhotoToggleEvent(final Photo photo, final String categoryName) {
        this.photo = photo;
        this.categoryName = categoryName;
    }
}
