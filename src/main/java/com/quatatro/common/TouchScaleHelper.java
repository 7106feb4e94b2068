/*
 * Gives a view the press-scale listener, replacing any earlier touch listener.
 */
package com.quatatro.common;

import android.view.View;

public class TouchScaleHelper {

    public static void addPressScaleEffect(View view){
        view.setOnTouchListener(new ScaleTouchListener());
    }
}
