/*
 * Wraps a click listener and drops clicks that arrive less than minInterval milliseconds after the
 * previous click.
 */
package com.quatatro.common.listener;

import android.view.View;

public class ClickProxy implements View.OnClickListener {

    private long lastClickTime;
    private long minInterval;
    private View.OnClickListener delegate;

    public ClickProxy(View.OnClickListener delegate, long minInterval) {
        this.delegate = delegate;
        this.minInterval = minInterval;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= minInterval) {
            if (null != delegate) {
                delegate.onClick(v);
            }
        }
        // This is updated on dropped clicks too; with 500ms, clicks at 0, 300 and 700 run only the
        // first one.
        lastClickTime = System.currentTimeMillis();
    }
}
