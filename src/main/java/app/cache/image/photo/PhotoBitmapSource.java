/*
 * Adapts a Photo to BitmapSource: each load creates a ScaledBitmapLoader for the photo and loads
 * the photo's path at the requested size, so any reuse comes from that loader's shared cache.
 */
package app.cache.image.photo;

import android.graphics.Bitmap;

import app.cache.image.BitmapLoader;
import app.cache.image.ScaledBitmapLoader;
import media.slideshow.render.core.BitmapSource;

import com.quatatro.common.photo.Photo;

public class PhotoBitmapSource implements BitmapSource {

    private Photo photo;
    
    public PhotoBitmapSource(Photo photo) {
        this.photo = photo;
    }
    
    @Override
    public Bitmap load(int requestWidth, int requestHeight) {
        BitmapLoader loader = new ScaledBitmapLoader(photo);
        
        return loader.load(photo.getPath(), requestWidth, requestHeight);
    }

}
