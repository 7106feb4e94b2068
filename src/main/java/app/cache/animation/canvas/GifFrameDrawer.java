/*
 * Supplies GIF frames to FittedBitmapDrawer by running a background decoder and pulling timed
 * frames from its queue. Frame index f maps to f*1000 ms of GIF time. The current frame is kept
 * while that time falls inside its span. Passed frames go back to the decoder's pool, and a
 * backward seek restarts the decoder from the start.
 */
package app.cache.animation.canvas;

import android.graphics.Bitmap;

import app.cache.video.GifFrameDecoder;
import app.cache.video.GifFrameDecoder.Frame;

public class GifFrameDrawer extends FittedBitmapDrawer {

    String path;
    GifFrameDecoder decoder;
    Frame currentFrame;
    /**
     * Index requested on the previous call, used to detect a backward seek.
     */
    int lastFrameIndex;
    
    private void resetDecoder() {
        currentFrame = null;
        if (decoder != null) {
            decoder.cancel();
            decoder = null;
        }
    }
    
    public void release() {
        if (decoder != null) {
            decoder.cancel();
            decoder = null;
        }
    }
    
    @Override
    protected Bitmap loadFrame(int frame, int width, int height) {
        // seeking backwards restarts decoding from the beginning
        if (frame < lastFrameIndex) {
            resetDecoder();
        }
        lastFrameIndex = frame;
        
        if (decoder == null) {
            // The decoder scales frames to the bounds size, buffers up to four frames, loops, and
            // keeps pixels.
            decoder = new GifFrameDecoder(path, bounds.width(), bounds.height(), 4, true, true, 0);
            decoder.start();
        }
        
        long time = frame * 1000;
        if (decoder.getError() != null) {
            throw new RuntimeException(decoder.getError());
        }
        if (currentFrame != null) {
            if (currentFrame.timeMs <= time
                    && currentFrame.timeMs + currentFrame.durationMs > time)
                return currentFrame.bitmap;
            // The current frame starts later than the requested time, so there is nothing to show
            // yet and it stays queued as current.
            if (currentFrame.timeMs > time) {
                return null;
            } else {
                decoder.returnBitmap(currentFrame.bitmap);
                currentFrame = null;
            }
        }
        try {
            Frame frameWrapper = null;
            while (true) {

                // takeFirst blocks this thread until the decoder has produced a frame.
                frameWrapper = decoder.getFrameQueue()
                        .takeFirst();

                // A null bitmap is the decoder's end marker.
                if (frameWrapper.bitmap == null) {
                    return null;
                }
                
                // Stops at the first frame that starts at or after the time, or still covers it;
                // each earlier frame's bitmap is handed back to the pool.
                if (frameWrapper.timeMs >= time
                         || (frameWrapper.timeMs + frameWrapper.durationMs
                                        > time))
                    break;
                else
                    decoder.returnBitmap(frameWrapper.bitmap);
            }
            currentFrame = frameWrapper;
            // For time 3000 and a frame at 3200, the frame becomes current but null is returned,
            // so the canvas keeps its previous content.
            if (currentFrame.timeMs <= time) {
                return frameWrapper.bitmap;
            } else {
                return null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }

    }
}
