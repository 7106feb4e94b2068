/*
 * Draws a bitmap supplied per frame by a subclass into the bounds rectangle, rotated about that
 * rectangle's centre. A frame smaller than the rectangle in both dimensions is scaled up, keeping
 * its aspect ratio, until it touches two edges, and is centred on the other axis. Any other frame
 * is drawn at native size and centred, so it may overhang the rectangle.
 */
package app.cache.animation.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class FittedBitmapDrawer extends CanvasDrawer {
    
    /**
     * paint, destRect and bounds are not assigned in this class and must be set before drawing;
     * bounds gives the target area's position and size on the canvas.
     */
    Paint paint;
    RectF destRect;
    Rect bounds;
    float rotation;
    
    @Override
    protected void drawContent(final Canvas canvas, int frame, int width, int height) {
        Bitmap frameBitmap = loadFrame(frame, width, height);
        // No frame (not yet due, or none left) leaves the canvas as it is.
        if (frameBitmap == null) {
            return;
        }
        
        // Saving lets restoreToCount undo the translate and rotate, so later drawing on this
        // canvas is not shifted.
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        
        int rectWidth = bounds.width();
        int rectHeight = bounds.height();
        canvas.rotate(rotation, rectWidth / 2, rectHeight / 2);
        
        int frameWidth = frameBitmap.getWidth();
        int frameHeight = frameBitmap.getHeight();
        
        // if image is smaller than the bounds, scale it up to fit...
        if (frameWidth < rectWidth - 1 && frameHeight < rectHeight - 1) {
            float wr = (float) rectWidth / frameWidth;
            float hr = (float) rectHeight / frameHeight;

            float nx1, ny1, nx2, ny2;
            // For a 200x100 rectangle and a 50x40 frame, wr is 4 and hr is 2.5, so the else branch
            // scales by 2.5 to 125x100 with nx1 = 37.5 and nx2 = 162.5.
            if (wr < hr) {
                ny1 = (rectHeight - (frameHeight * wr)) / 2.0f;
                ny2 = ny1 + (frameHeight * wr);
                nx1 = 0;
                nx2 = rectWidth;
            } else {
                nx1 = (rectWidth - (frameWidth * hr)) / 2.0f;
                nx2 = nx1 + (frameWidth * hr);
                ny1 = 0;
                ny2 = rectHeight;
            }

            destRect.set(nx1, ny1, nx2, ny2);
            canvas.drawBitmap(frameBitmap, null, destRect, paint);
        } else {
            canvas.drawBitmap(frameBitmap, (rectWidth - frameWidth) / 2.0f, (rectHeight - frameHeight) / 2.0f, paint);
        }
        
        canvas.restoreToCount(count);
    }
    
    
    protected abstract Bitmap loadFrame(int frame, int width, int height);
}
