package com.quatatro.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the view to 90% on press and restores it on release or cancel. Returning false leaves
 * the event for click handling.
 */
final class ScaleTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(0.9f).setDuration(10).start();
                v.animate().scaleY(0.9f).setDuration(10).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancels the running shrink before the view is scaled back to 1.
                v.animate().cancel();
                v.animate().scaleX(1).setDuration(10).start();
                v.animate().scaleY(1).setDuration(10).start();
                break;
        }
        return false;
    }
}
