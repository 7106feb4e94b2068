/*
 * Time is kept as elapsed plus, while running, the time since startedAt, and a startedAt of -1
 * means paused. While running, run redraws and reposts itself every second. pause and resume
 * remove pending posts first, so only one repeat is ever queued, and detaching from the window
 * stops the repeats too.
 */
package com.aw.musicvideo.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time played as mm:ss. reset starts counting from zero, pause holds the count and
 * resume goes on from it.
 */
public class TimeLapseView extends AppCompatTextView implements Runnable {
    private long elapsed;
    private long startedAt = -1;

    public TimeLapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows 00:00 here, since nothing has run yet; counting starts with reset or resume.
        show();
    }

    public void reset() {
        elapsed = 0;
        startedAt = -1;
        resume();
    }

    public void pause() {
        if (startedAt >= 0) {
            // Started at 5000 ms and paused at 7300 ms, this adds 2300 to elapsed.
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
        removeCallbacks(this);
        show();
    }

    public void resume() {
        // A second resume keeps the original start time instead of restarting it.
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        show();
        postDelayed(this, 1000);
    }

    private void show() {
        long millis = elapsed + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
        long seconds = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }
}
