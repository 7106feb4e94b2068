/*
 * Decodes the file at path as an animated picture and, on the calling thread, draws a new bitmap
 * at each 100 ms step of the chosen span for the callback, then reports completion. A file that
 * will not decode or has no size gets the error and no frames.
 */
package com.zentertain.video.medialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.IOException;

/**
 * Frames of an animated GIF, taken every 100 ms of its running time.
 */
public class FrameExtractor extends FrameExtractorBase {
    private static final int FRAME_MS = 100;
    private final String path;

    public interface OnFrameExtractingCallback {
        void onFrameExtracting(long timestampUs, Bitmap bitmap, long timeMs, long durationMs, int rotationInDegrees, long index);

        void onFrameExtractingCompleted();

        void onFrameExtractingError(Exception e);
    }

    public FrameExtractor(String path) {
        this.path = path;
    }

    @Override
    public void extract(double startSeconds, double endSeconds, int frameLimit) {
        Movie movie = Movie.decodeFile(path);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            callback.onFrameExtractingError(new IOException("Not an animated picture: " + path));
            return;
        }
        long start = startSeconds < 0 ? 0 : (long) (startSeconds * 1000);
        // A negative end means the movie's length, at least 1 ms: for a 250 ms movie with both
        // bounds -1, frames are drawn at 0, 100 and 200 ms.
        long end = endSeconds < 0 ? Math.max(movie.duration(), 1) : (long) (endSeconds * 1000);
        long index = 0;
        // A frameLimit of 0 or less sets no limit.
        for (long time = start; time < end && (frameLimit <= 0 || index < frameLimit); time += FRAME_MS, index++) {
            Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime((int) time);
            movie.draw(new Canvas(bitmap), 0, 0);
            // Each frame gets its own bitmap; the timestamp goes in µs, the time in ms, the 100 ms
            // step as duration and rotation as 0.
            callback.onFrameExtracting(time * 1000, bitmap, time, FRAME_MS, 0, index);
        }
        callback.onFrameExtractingCompleted();
    }
}
