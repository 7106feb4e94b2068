/*
 * Helpers that turn dp into pixels using the display density, and build plain or rounded colour
 * drawables.
 */
package com.prirovik.zenutilis;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class UiUtils {
    public static float dpToPx(float dp) {
        // At a density of 2.0, 16 dp gives 32 px; the result is not rounded.
        return dp * AppContext.get().getResources().getDisplayMetrics().density;
    }

    public static Drawable roundedBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Drawable createBackground(int color) {
        return new ColorDrawable(color);
    }
}
