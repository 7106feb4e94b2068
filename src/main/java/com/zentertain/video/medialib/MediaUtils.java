package com.zentertain.video.medialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public final class MediaUtils {

    /**
     * Draws src turned by rotation degrees and flipped as asked, scaled to fit inside (or, with
     * crop, to cover) width x height and centred, into target when reuse allows and its size
     * matches, else into a new bitmap, which is returned.
     */
    public static Bitmap adjustImage(Bitmap src, int rotation, boolean flipHorizontal, boolean flipVertical,
                                     int width, int height, boolean crop, Paint paint, Canvas canvas,
                                     Matrix matrix, Bitmap target, boolean filter, boolean reuse) {
        boolean sideways = rotation % 180 != 0;
        float srcWidth = sideways ? src.getHeight() : src.getWidth();
        float srcHeight = sideways ? src.getWidth() : src.getHeight();
        float scale = crop ? Math.max(width / srcWidth, height / srcHeight) : Math.min(width / srcWidth, height / srcHeight);
        if (!reuse || target == null || target.getWidth() != width || target.getHeight() != height) {
            target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        matrix.reset();
        matrix.postTranslate(-src.getWidth() / 2f, -src.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(flipHorizontal ? -scale : scale, flipVertical ? -scale : scale);
        matrix.postTranslate(width / 2f, height / 2f);
        paint.setFilterBitmap(filter);
        canvas.setBitmap(target);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(src, matrix, paint);
        canvas.setBitmap(null);
        return target;
    }
}
