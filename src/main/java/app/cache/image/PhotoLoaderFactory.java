/*
 * Builds a bitmap source for a Photo, returning a new PhotoBitmapSource on each call. The
 * constructor stores a context and creates a memory cache sized by cacheSize.
 */
package app.cache.image;

import android.content.Context;

import app.cache.image.photo.PhotoBitmapSource;
import media.slideshow.render.core.BitmapSource;
import app.cache.memory.MemoryCache;

import com.quatatro.common.photo.Photo;

public class PhotoLoaderFactory {

    private final Context context;
    private MemoryCache cache;
    
    public PhotoLoaderFactory(Context context, int cacheSize) {
        this.context = context;
        this.cache = new MemoryCache(cacheSize);
    }
    
    
    
    public BitmapSource createLoader(Photo photo) {
        return new PhotoBitmapSource(photo);
    }
}
