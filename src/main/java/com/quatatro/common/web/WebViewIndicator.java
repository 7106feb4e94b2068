/*
 * Draws a horizontal progress bar: the background color over the whole view, then a foreground
 * rectangle whose width is progress percent of the view width. Colors and starting progress come
 * from XML attributes, with transparent, red and 0 as defaults.
 */
package com.quatatro.common.web;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blueart.baofu.videomaker.R;

public class WebViewIndicator extends View {
    private final Paint paint = new Paint();
    private float progress;
    private int backgroundColor;
    private int foregroundColor;

    public WebViewIndicator(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // setProgress clamps, but the XML progress value is not clamped, so an out-of-range
        // attribute draws nothing.
        if (progress < 0 || progress > 100)
            return;

        canvas.drawColor(backgroundColor);
        // Example: a width of 400 and progress 25 give a bar 100 pixels wide.
        canvas.drawRect(0, 0, (int) (progress * getWidth() / 100), getHeight(), paint);
    }

    public void setProgress(float progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }

        // Redraws only on change; postInvalidate also works off the UI thread.
        if (this.progress != progress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public WebViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebViewIndicator);
        backgroundColor = a.getColor(R.styleable.WebViewIndicator_bgColor, Color.TRANSPARENT);
        foregroundColor = a.getColor(R.styleable.WebViewIndicator_fgColor, Color.RED);
        progress = a.getFloat(R.styleable.WebViewIndicator_progress, 0);
        // The TypedArray must be recycled once its values are read.
        a.recycle();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
    }
}
