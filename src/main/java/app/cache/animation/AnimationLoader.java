/*
 * Composites several frame drawers onto the shared frame bitmap that the base class provides.
 * renderFrame walks the entries in list order and calls each drawer whose range contains the
 * frame, passing the frame index relative to the entry's start. Later entries paint over earlier
 * ones. release also cancels any GIF decoders and empties the list.
 */
package app.cache.animation;

import android.graphics.Bitmap;

import app.cache.animation.canvas.GifFrameDrawer;
import media.slideshow.render.core.AnimationBase;

import java.util.ArrayList;
import java.util.List;

public class AnimationLoader extends AnimationBase {
    
    private List<FrameEntry> frames = new ArrayList<FrameEntry>();
    
    /**
     * Entry that binds a drawer to the half-open frame range [startFrame, endFrame).
     */
    public static class FrameEntry {
        public FrameDrawer drawer;
        public int startFrame;
        public int endFrame; // exclude
    }
    
    @Override
    public void release() {
        super.release();
        
        for (FrameEntry f : frames) {
            if (f.drawer instanceof GifFrameDrawer) {
                ((GifFrameDrawer)f.drawer).release();
            }
        }
        
        frames.clear();
    }
    
    @Override
    protected void renderFrame(int frame) {
        Bitmap bitmap = getFrameBitmap();
        
        for (FrameEntry f : frames) {
            // With startFrame 10 and endFrame 20, frame 15 draws local frame 5, while frame 20 is
            // skipped.
            if (frame < f.startFrame || frame >= f.endFrame) {
                continue;
            }
            
            f.drawer.drawFrame(bitmap, frame - f.startFrame);
        }
    }

}
