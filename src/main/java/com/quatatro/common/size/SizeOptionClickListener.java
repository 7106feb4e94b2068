/*
 * Click listener bound to one position; a tap tells its SizeOptionsView to select that position.
 */
package com.quatatro.common.size;

import android.view.View;

class SizeOptionClickListener implements View.OnClickListener {
    final SizeOptionsView view;
    final int position;

    SizeOptionClickListener(SizeOptionsView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.select(position);
    }
}
