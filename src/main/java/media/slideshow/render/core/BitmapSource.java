package media.slideshow.render.core;

import android.graphics.Bitmap;

/**
 * Gives a picture already fitted to a frame of the requested size; it may give null.
 */
public interface BitmapSource {

    Bitmap load(int width, int height);
}
