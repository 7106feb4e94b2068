/*
 * Adapts FrameDrawer to Canvas drawing: one reused Canvas is pointed at the target bitmap,
 * subclasses draw at its full size, then the canvas lets go of the bitmap.
 */
package app.cache.animation.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.cache.animation.FrameDrawer;

public abstract class CanvasDrawer implements FrameDrawer {
    private Canvas canvas = new Canvas();
    
    @Override
    public void drawFrame(final Bitmap bitmap, int frame) {
        canvas.setBitmap(bitmap);
        drawContent(canvas, frame, bitmap.getWidth(), bitmap.getHeight());
        // Detaching means the canvas does not hold the bitmap between calls.
        canvas.setBitmap(null);
    }
    
    protected abstract void drawContent(final Canvas canvas, int frame, int width, int height);
}
