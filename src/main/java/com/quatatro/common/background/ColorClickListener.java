/*
 * Handles a tap on one swatch, moving the adapter's selection to it and notifying the adapter's
 * listener.
 */
package com.quatatro.common.background;

import android.graphics.Color;
import android.view.View;

class ColorClickListener implements View.OnClickListener {
    final ColorAdapter adapter;
    final int position;
    final BackgroundColorView view;

    ColorClickListener(ColorAdapter adapter, int position, BackgroundColorView view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Tapping the swatch that is already selected does nothing, so the listener fires only on
        // a change.
        if (adapter.selectedPosition != position) {
            if (adapter.selectedView != null) {
                // The previous view is cleared before selectedView is replaced; otherwise two
                // swatches would show as selected.
                adapter.selectedView.setSelected(false);
            }
            adapter.selectedPosition = position;
            adapter.selectedView = view;
            view.setSelected(true);
            if (adapter.listener != null) {
                adapter.listener.onColorSelected(Color.parseColor(ColorAdapter.colorValues[position]), adapter.selectedPosition);
            }
        }
    }
}
