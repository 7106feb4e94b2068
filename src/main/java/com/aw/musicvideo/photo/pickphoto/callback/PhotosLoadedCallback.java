/*
 * Receives the photos found by a completed load.
 */
package com.aw.musicvideo.photo.pickphoto.callback;

import com.quatatro.common.photo.Photo;

import java.util.List;

/**
 * 图片加载完后的回调
 */
public interface PhotosLoadedCallback {
    void onPhotosLoaded(List<Photo> photos);
}
