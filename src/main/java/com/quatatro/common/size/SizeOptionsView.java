package com.quatatro.common.size;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.PrefUtils;

/**
 * A row of the six frame sizes: the photo's own, square, 4:5, story (1:2), 16:9 and 9:16. A tap
 * checks one and tells the listener its position.
 */
public class SizeOptionsView extends LinearLayout {
    public static final SizeRatios sizeRatios = new SizeRatios();
    private OnSizeSelectedListener listener;

    public SizeOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = getResources().getStringArray(R.array.size_option_names);
        for (int i = 0; i < names.length; i++) {
            TextView option = new TextView(context);
            option.setText(names[i]);
            option.setGravity(Gravity.CENTER);
            option.setTextColor(ContextCompat.getColorStateList(context, R.color.selectable_text));
            option.setOnClickListener(new SizeOptionClickListener(this, i));
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setCheckedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnCheckedListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    final void select(int position) {
        setCheckedPosition(position);
        if (listener != null) {
            listener.onSizeSelected(position);
        }
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(int position);
    }

    /**
     * Width over height of each size; the photo's own size (0) has none of its own and gives 1.
     */
    public static class SizeRatios {
        private static final float[] RATIOS = {1f, 1f, 4f / 5f, 1f / 2f, 16f / 9f, 9f / 16f};

        public float ratioOf(int position) {
            return RATIOS[position];
        }
    }

    /**
     * The size chosen last, kept where the editor and the background screen read it at start.
     */
    public static class SizeConfig {
        public static void setSelectedSize(int position) {
            PrefUtils.putInt("bg_activity_size_pos", position);
        }
    }
}
