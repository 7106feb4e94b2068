/*
 * Factory variant that takes its context from the application and returns null, rather than a
 * source, for a photo that is null or has an empty path.
 */
package app.cache.image.photo;

import android.text.TextUtils;

import app.cache.image.PhotoLoaderFactory;
import media.slideshow.render.core.BitmapSource;

import com.quatatro.common.photo.Photo;
import com.prirovik.zenutilis.BaseApplication;

public class PhotoLoaderCache extends PhotoLoaderFactory {
    
    public PhotoLoaderCache(int cacheSize) {
        super(BaseApplication.context, cacheSize);
    }
    
    public BitmapSource loaderFor(Photo photo) {
        if (photo == null || TextUtils.isEmpty(photo.getPath())) {
            return null;
        }
        
        return createLoader(photo);
    }
}
