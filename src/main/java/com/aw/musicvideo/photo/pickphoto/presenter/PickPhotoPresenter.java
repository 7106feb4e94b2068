/*
 * Runs a PhotoLoader and passes its result to a PhotosLoadedCallback. The presenter registers
 * itself as the loader's listener. When loading finishes, it posts a ScanResultRunnable to the
 * main looper, which reads the loader's photos and hands them to the callback. The start and
 * failure events do nothing, so a failed load reaches no callback.
 */
package com.aw.musicvideo.photo.pickphoto.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatatro.common.photo.PhotoLoader;
import com.aw.musicvideo.photo.pickphoto.callback.PhotosLoadedCallback;
import com.prirovik.videos.data.loader.BaseLoader;

public class PickPhotoPresenter implements PickPhotoView, BaseLoader.Listener {
    PhotoLoader loader;
    PhotosLoadedCallback callback;

    public PickPhotoPresenter(Context context, PhotosLoadedCallback callback) {
        this.callback = callback;
        loader = new PhotoLoader(context);
        loader.setListener(this);
    }

    public void loadPhotos() {
        loader.load();
    }

    public void cancelLoading() {
        loader.cancel();
    }

    @Override
    public void onLoadStarted(BaseLoader loader) {

    }

    @Override
    public void onLoadFinished(BaseLoader loader) {
        // deliver the loaded photos on the main thread
        new Handler(Looper.getMainLooper()).post(new ScanResultRunnable(this));
    }

    @Override
    public void onLoadFailed(BaseLoader loader) {

    }
}
