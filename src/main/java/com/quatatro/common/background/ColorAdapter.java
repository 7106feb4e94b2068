/*
 * Shows one BackgroundColorView swatch per color string and tracks the selected position and its
 * view; ColorClickListener reads and changes that package-private state directly on a tap, then
 * reports the parsed color and position to the listener.
 */
package com.quatatro.common.background;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blueart.baofu.videomaker.R;
import com.quatatro.common.ColorResources;
import com.prirovik.zenutilis.AppContext;

/**
 * 背景颜色列表Adapter
 */

public class ColorAdapter extends RecyclerView.Adapter {

    // 当前被选中的Item的view
    View selectedView = null;
    // 颜色数据
    public static final String[] colorValues;
    // 当前被选中的Item position
    int selectedPosition = -1;

    // 颜色选择监听器
    ColorSelectListener listener;

    public ColorAdapter(int selectedPosition, ColorSelectListener listener) {
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        // 初始选中位置不为0时立即通知监听器
        if (selectedPosition != 0 && listener != null) {
            // Position 0 is never reported here. Any other starting position must index into
            // colorValues, and it is reported before the adapter is attached to a list.
            listener.onColorSelected(Color.parseColor(colorValues[selectedPosition]), selectedPosition);
        }
    }

    static {
        // Read once when the class is first used. The same array backs every adapter and
        // ColorClickListener, and each entry must be a string Color.parseColor accepts.
        colorValues = AppContext.get().getResources().getStringArray(ColorResources.colors);
    }

    @Override
    public int getItemCount() {
        return colorValues.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundColorView imageView = holder.itemView.findViewById(R.id.bcv);
        imageView.setInnerColor(Color.parseColor(colorValues[position]));
        imageView.setSelected(selectedPosition == position);
        // Only the first bind of the selected position is recorded, which gives the click listener
        // a view to deselect.
        if (selectedView == null && position == selectedPosition) {
            selectedView = imageView;
        }
        // Each bind makes a new listener that captures this position and view.
        imageView.setOnClickListener(new ColorClickListener(this, position, imageView));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.background_color_item_view, null);
        return new ColorViewHolder(this, itemView);
    }

    public interface ColorSelectListener {
        void onColorSelected(int color, int position);
    }

}
