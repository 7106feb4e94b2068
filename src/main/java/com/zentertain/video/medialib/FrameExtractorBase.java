package com.zentertain.video.medialib;

/**
 * Hands the frames of a media file to a callback, one by one, on the calling thread.
 */
public abstract class FrameExtractorBase {
    protected FrameExtractor.OnFrameExtractingCallback callback;

    public void setCallback(FrameExtractor.OnFrameExtractingCallback callback) {
        this.callback = callback;
    }

    /**
     * Blocks until the frames from startSeconds to endSeconds (-1 for the file's start or end), at
     * most frameLimit of them (0 for all), have been handed over, then reports completion or the
     * error.
     */
    public abstract void extract(double startSeconds, double endSeconds, int frameLimit);
}
