/*
 * An image view that, after its normal image drawing, paints a filled circle in a settable color
 * at the view's center, sized from the view's width.
 */
package com.quatatro.common.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.prirovik.zenutilis.UiUtils;

/**
 * 背景颜色View
 */

public class BackgroundColorView extends AppCompatImageView {

    // 画笔
    private Paint paint;
    // 背景颜色
    private int innerColor = Color.WHITE;

    public BackgroundColorView(Context context) {
        super(context);
    }
    public BackgroundColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BackgroundColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        }
        paint.setColor(innerColor);
        // The diameter is the width less 8dp, leaving 4dp on each side; for example, a 100px-wide
        // view where 8dp is 24px gets a radius of 38px. Height plays no part in the size.
        float radius = (getWidth() - UiUtils.dpToPx(8f)) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
