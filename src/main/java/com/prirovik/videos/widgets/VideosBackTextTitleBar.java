/*
 * Vertical title bar with a back button, a plain text title and a divider, set up by initView from
 * both constructors. It starts on a white background, where the other two bars use the title-bar
 * color. Back clicks go through a BackTextClickListener that reads backClickListener at click
 * time.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

public class VideosBackTextTitleBar extends LinearLayout {

    private ImageView backButton;
    private TextView titleView;
    private View divider;
    /**
     * Package-private for BackTextClickListener; while null, the back button does nothing.
     */
    BackClickListener backClickListener;

    public VideosBackTextTitleBar(Context context) {
        super(context);
        initView();
    }

    public VideosBackTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    private void initView() {
        setBackgroundResource(R.color.white_color);
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.videos_widget_back_text_title_bar, this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackTextClickListener(this));
        titleView = findViewById(R.id.text);
        divider = findViewById(R.id.divider);
    }

    /**
     * A separate type from the same-shaped interfaces in the other title bars, so an
     * implementation of one cannot be passed to another bar's setter.
     */
    public interface BackClickListener {
        void onClick(View v);
    }
}
