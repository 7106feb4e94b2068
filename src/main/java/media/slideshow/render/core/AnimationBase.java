package media.slideshow.render.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.prirovik.videorecorder.bitmaprecorder.BitmapRecorder;

import media.slideshow.render.core.animation.BaseAnimation;
import media.slideshow.render.core.animation.composite.SequenceGroup;

import java.util.List;

/**
 * A slideshow's timeline: its slides play back to back and are drawn into the recorder's frame.
 */
public class AnimationBase {
    private final Canvas canvas = new Canvas();
    private SequenceGroup timeline = new SequenceGroup();
    private BitmapRecorder recorder;

    public void setRecorder(BitmapRecorder recorder) {
        this.recorder = recorder;
    }

    public void setSlides(List<? extends BaseAnimation> slides) {
        timeline = new SequenceGroup();
        for (BaseAnimation slide : slides) {
            timeline.add(slide);
        }
    }

    /**
     * The sum of the slides' durations, in ms.
     */
    public int getDuration() {
        return timeline.getDuration();
    }

    public void release() {
        timeline = new SequenceGroup();
    }

    /**
     * Draws the slides at time ms over black into the frame, then calls renderFrame for that frame
     * number, so subclasses draw on top of the slides.
     */
    public void render(int time, int frame) {
        canvas.setBitmap(getFrameBitmap());
        canvas.drawColor(Color.BLACK);
        timeline.drawAt(canvas, time);
        canvas.setBitmap(null);
        renderFrame(frame);
    }

    protected void renderFrame(int frame) {
    }

    protected Bitmap getFrameBitmap() {
        return recorder.getFrameBitmap();
    }
}
