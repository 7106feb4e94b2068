/*
 * Vertical title bar holding only a back button and a divider, inflated into itself by initView,
 * which both constructors call. Clicks on the button pass through a BackImageClickListener that
 * reads backClickListener at click time.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blueart.baofu.videomaker.R;

public class VideosBackImageTitleBar extends LinearLayout {

    private ImageView backButton;
    private View divider;
    /**
     * Read by BackImageClickListener; while null, back clicks are ignored.
     */
    BackClickListener backClickListener;

    public VideosBackImageTitleBar(Context context) {
        super(context);
        initView();
    }

    public VideosBackImageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    private void initView() {
        setBackgroundResource(R.color.local_videos_title_bar_bg_color);
        setOrientation(LinearLayout.VERTICAL);
        // The layout must supply views with ids back and divider, or the lookups below return null
        // and the calls on those fields fail.
        inflate(getContext(), R.layout.videos_widget_back_image_title_bar, this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackImageClickListener(this));
        divider = findViewById(R.id.divider);
    }

    public interface BackClickListener {
        void onClick(View v);
    }
}
