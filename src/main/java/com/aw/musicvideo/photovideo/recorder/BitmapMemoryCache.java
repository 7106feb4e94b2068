/*
 * Binds the photo loader factory base to the application context, with the caller's size limit
 * passed through.
 */
package com.aw.musicvideo.photovideo.recorder;

import app.cache.image.PhotoLoaderFactory;

import com.aw.musicvideo.MusicVideoApplication;

public class BitmapMemoryCache extends PhotoLoaderFactory {
    public BitmapMemoryCache(int max) {
        super(MusicVideoApplication.getAppContext(), max);
    }
}
