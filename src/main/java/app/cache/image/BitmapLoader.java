/*
 * Contract for loading the image at a path, sized for a requested width and height.
 */
package app.cache.image;

import android.graphics.Bitmap;

public interface BitmapLoader {
    
    public Bitmap load(String path, int w, int h);
}
