/*
 * A plain holder for one inflated swatch item, which also keeps the adapter that created it.
 */
package com.quatatro.common.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ColorViewHolder extends RecyclerView.ViewHolder {
    final ColorAdapter adapter;

    ColorViewHolder(ColorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
