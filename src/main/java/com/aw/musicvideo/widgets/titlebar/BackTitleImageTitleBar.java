/*
 * Horizontal title bar that inflates a back button, a title and an image into itself, and passes
 * taps on the two images to listeners its owner sets. Both images get an ImageBarClickListener,
 * which checks the tapped view's id and reads the bar's listener fields on each tap. Listeners can
 * therefore be set or swapped at any time after construction, and an unset listener makes the tap
 * do nothing.
 */
package com.aw.musicvideo.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

/**
 * Horizontal bar built from its own layout: a back button, a title and an image action on the
 * right.
 */
public class BackTitleImageTitleBar extends LinearLayout {

    private ImageView backButton;
    private TextView titleView;
    private ImageView imageView;
    /**
     * Package-private for ImageBarClickListener and read on every tap. Null ignores the tap.
     */
    OnBackClickListener backClickListener;
    /**
     * Read per tap by ImageBarClickListener for any tap that is not on the back view; null ignores
     * the tap.
     */
    OnImageClickListener imageClickListener;

    public BackTitleImageTitleBar(Context context) {
        super(context);
        initView();
    }

    public BackTitleImageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Inflate must run before the lookups.
     */
    private void initView() {
        setBackgroundResource(R.color.widget_title_bar_bg_color);
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(getContext(), R.layout.widget_back_title_image_title_bar, this);
        backButton = findViewById(R.id.back);
        // Each listener holds the bar itself rather than a copy of its fields, which is why later
        // setter calls take effect.
        backButton.setOnClickListener(new ImageBarClickListener(this));
        titleView = findViewById(R.id.title);
        imageView = findViewById(R.id.image);
        imageView.setOnClickListener(new ImageBarClickListener(this));
    }

    public interface OnBackClickListener {
        void onClick(View v);
    }

    public interface OnImageClickListener {
        void onClick(View v);
    }
}
