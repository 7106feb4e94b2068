/*
 * Receives decoded frames from the frame extractor on the decoder thread and turns them into
 * queued Frame objects. Each frame is rotated, flipped and scaled into a pooled bitmap when one is
 * free, stamped with the loop time offset, and put on the bounded queue, waiting while it is full.
 * On completion the offset advances and the end marker is set. On error the exception is recorded
 * and the marker is queued at once.
 */
package app.cache.video;

import android.graphics.Bitmap;

import app.cache.video.GifFrameDecoder.Frame;

import com.prirovik.zenutilis.LogUtil;
import com.zentertain.video.medialib.FrameExtractor;
import com.zentertain.video.medialib.MediaUtils;

class FrameCallback implements FrameExtractor.OnFrameExtractingCallback {

    final GifFrameDecoder owner;

    FrameCallback(GifFrameDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameExtracting(long timestampUs, Bitmap bitmap,
            long timeMs, long durationMs, int rotationInDegrees,
            long index) {
        // After cancel, frames still arriving are dropped.
        if (owner.stopped)
            return;

        owner.frameTime = timeMs;
        owner.frameDuration = durationMs;

        // A stream rotation of 270 plus a decoder rotation of 180 gives 450 % 360 = 90.
        int curRotation = (rotationInDegrees + owner.rotation) % 360;

        // A null target means no pooled bitmap is free for this frame.
        Bitmap target = owner.takePooledBitmap();
        bitmap = MediaUtils.adjustImage(bitmap,
                curRotation,
                owner.flipHorizontal, owner.flipVertical,
                owner.scaleWidth, owner.scaleHeight,
                false, owner.paint, owner.canvas,
                owner.matrix, target, true, owner.cacheEnabled);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        if (owner.pixelBuffer == null)
            owner.pixelBuffer = new int[w * h];
        if (owner.keepPixels) {
            bitmap.getPixels(owner.pixelBuffer, 0, w, 0, 0, w, h);
            bitmap.setPixels(owner.pixelBuffer, 0, w, 0, 0, w, h);
        }

        // With an offset of 2000 after one pass and a frame at 300 ms, the queued time is 2300, so
        // loop passes never restart at zero.
        Frame frame = new Frame(bitmap, owner.timeOffset + timeMs, durationMs);
        try {
            // putLast blocks while the queue holds bufferCount frames, which throttles decoding to
            // the consumer's pace.
            owner.frameQueue.putLast(frame);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFrameExtractingCompleted() {
        LogUtil.logFormat("onFrameExtractingCompleted");

        // the next pass (when looping) continues after the last frame
        owner.timeOffset += owner.frameTime + owner.frameDuration;

        owner.endFrame = new Frame(null, Long.MAX_VALUE, 0);

    }

    @Override
    public void onFrameExtractingError(Exception e) {
        owner.error = e;
        owner.endFrame = new Frame(null, Long.MAX_VALUE, 0);
        // offerLast returns at once rather than waiting for space.
        owner.frameQueue.offerLast(owner.endFrame);
    }
}
