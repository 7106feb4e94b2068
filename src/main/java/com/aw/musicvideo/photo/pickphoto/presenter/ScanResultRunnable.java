/*
 * Runs on the main thread after a load and hands the photos from the presenter's loader to its
 * callback.
 */
package com.aw.musicvideo.photo.pickphoto.presenter;

class ScanResultRunnable implements Runnable {
    final PickPhotoPresenter presenter;

    ScanResultRunnable(PickPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.callback.onPhotosLoaded(presenter.loader.getPhotos());
    }
}
