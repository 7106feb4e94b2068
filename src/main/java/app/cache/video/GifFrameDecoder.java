/*
 * Background thread that decodes an animated image with a frame extractor and hands frames to a
 * consumer through a bounded blocking deque, recycling bitmaps through a small pool. run extracts
 * repeatedly while looping and not stopped. Without looping it extracts once and then keeps
 * putting the end marker so that a waiting consumer wakes. FrameCallback writes the shared timing,
 * marker, error and buffer fields from this thread, while the consumer calls getFrameQueue,
 * returnBitmap and cancel from its own. Call start once after construction.
 */
package app.cache.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.prirovik.zenutilis.LogUtil;
import com.zentertain.video.medialib.FrameExtractor;
import com.zentertain.video.medialib.FrameExtractorBase;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingDeque;

public class GifFrameDecoder extends Thread {

    String path;
    int scaleWidth;
    int scaleHeight;
    /**
     * Capacity is bufferCount, so at most that many decoded frames wait for the consumer.
     */
    LinkedBlockingDeque<Frame> frameQueue;
    boolean looping;
    int[] pixelBuffer;
    /**
     * Written by the consumer thread in cancel and read by this thread, hence volatile.
     */
    volatile boolean stopped;
    boolean keepPixels;

    int frameLimit;
    double startSeconds;
    double endSeconds;
    int rotation;
    boolean flipHorizontal, flipVertical;
    final boolean cacheEnabled;

    Paint paint;
    Canvas canvas;
    Matrix matrix;

    volatile Exception error;

    /**
     * Bitmaps handed back by the consumer for reuse as decode targets; guarded by its own monitor
     * because both threads touch it.
     */
    final LinkedList<Bitmap> bitmapPool;

    public GifFrameDecoder(String path, int scaleWidth, int scaleHeight,
            int bufferCount, boolean looping, boolean keepPixels, int frameLimit) {
        // Passes -1 for start and end seconds, rotation 0, flipHorizontal and flipVertical false,
        // and cache enabled.
        this(path, scaleWidth, scaleHeight, bufferCount, looping, keepPixels,
                frameLimit, -1, -1, 0, false, false, true);
    }

    public GifFrameDecoder(String path, int scaleWidth, int scaleHeight,
            int bufferCount, boolean looping, boolean keepPixels,
            int frameLimit, double startSeconds, double endSeconds,
            int rotation, boolean flipHorizontal, boolean flipVertical,
            boolean cacheEnabled) {
        this.path = path;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        this.looping = looping;
        this.keepPixels = keepPixels;
        this.frameLimit = frameLimit;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.cacheEnabled = cacheEnabled;

        frameQueue = new LinkedBlockingDeque<Frame>(bufferCount);
        bitmapPool = new LinkedList<Bitmap>();

        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas = new Canvas();
        matrix = new Matrix();
    }

    public LinkedBlockingDeque<Frame> getFrameQueue() {
        return frameQueue;
    }

    public Exception getError() {
        return error;
    }

    /**
     * A null bitmap is ignored, and once two are pooled further bitmaps are not kept.
     */
    public void returnBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        synchronized (bitmapPool) {
            // keep at most two bitmaps for reuse
            if (bitmapPool.size() >= 2) {
                return;
            }
            bitmapPool.add(bitmap);
        }
    }

    /**
     * Returns null when the pool is empty.
     */
    final Bitmap takePooledBitmap() {
        synchronized (bitmapPool) {
            if (bitmapPool.size() == 0) {
                return null;
            }
            return bitmapPool.remove();
        }
    }

    /**
     * End marker with a null bitmap and time Long.MAX_VALUE, set by FrameCallback when a pass
     * completes or fails.
     */
    Frame endFrame;
    /**
     * Added to each extracted frame time so that successive loop passes continue the timeline.
     */
    long timeOffset;
    long frameTime;
    long frameDuration;

    /**
     * Clearing the queue frees space, so a callback blocked in putLast can finish and then see
     * stopped.
     */
    public void cancel() {
        stopped = true;
        frameQueue.clear();
    }

    @Override
    public void run() {
        while (!stopped) {
            // Each pass uses a fresh extractor and callback.
            FrameExtractorBase extractor = new FrameExtractor(path);
            extractor.setCallback(new FrameCallback(this));
            extractor.extract(startSeconds, endSeconds, frameLimit);
            if (!looping) {
                break;
            }
        }
        // keep feeding the end marker to consumers until stopped
        while (!looping && !stopped)
            try {
                // Each put blocks while the queue is full; the one-millisecond sleep separates
                // repeated markers.
                frameQueue.putLast(endFrame);
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        LogUtil.log("GifFrameWrapper end of run");
    }

    /**
     * Immutable decoded frame shown from timeMs for durationMs; a null bitmap marks the end of the
     * stream.
     */
    public static class Frame {

        public final Bitmap bitmap;

        public final long timeMs;

        public final long durationMs;

        public Frame(Bitmap bitmap, long timeMs, long durationMs) {
            this.bitmap = bitmap;
            this.timeMs = timeMs;
            this.durationMs = durationMs;
        }
    }
}
