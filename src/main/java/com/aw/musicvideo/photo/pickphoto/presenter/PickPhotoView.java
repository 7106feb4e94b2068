package com.aw.musicvideo.photo.pickphoto.presenter;

/**
 * Marker interface implemented by the photo picking presenter.
 */
public interface PickPhotoView {
}
