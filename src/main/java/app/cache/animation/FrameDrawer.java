/*
 * Contract for anything that paints a given frame index onto a supplied bitmap.
 */
package app.cache.animation;

import android.graphics.Bitmap;

public interface FrameDrawer {
    
    public void drawFrame(final Bitmap bitmap, int frame);
}
