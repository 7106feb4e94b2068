/*
 * Vertical title bar that inflates a back button, a title view and a divider into itself. It
 * offers setters for the title, its colors, the divider and the background. Both constructors run
 * initView, so the view fields are set before any setter can be called. Back clicks pass through a
 * BackColorClickListener, which reads backClickListener at click time, so the listener can be set
 * or replaced at any point.
 */
package com.prirovik.videos.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blueart.baofu.videomaker.R;
import com.prirovik.widgets.ColorsTextView;

import java.util.List;

public class VideosBackColorTextTitleBar extends LinearLayout {

    private ImageView backButton;
    private ColorsTextView titleView;
    private View divider;
    /**
     * Package-private so BackColorClickListener can read it; while null, back clicks have no
     * effect.
     */
    BackClickListener backClickListener;

    public VideosBackColorTextTitleBar(Context context) {
        super(context);
        initView();
    }

    public VideosBackColorTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Overload beside View.setBackground that takes a resource id; it replaces the color applied
     * in initView.
     */
    public void setBackground(int res) {
        setBackgroundResource(res);
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setColoredText(CharSequence text, List<Integer> colors) {
        titleView.setColoredText(text, colors);
    }

    public void clearColors() {
        titleView.clearColors();
    }

    private void initView() {
        setBackgroundResource(R.color.local_videos_title_bar_bg_color);
        setOrientation(LinearLayout.VERTICAL);
        // With this as the root, the layout's views become the bar's own children, stacked by the
        // vertical orientation set just before.
        inflate(getContext(), R.layout.videos_widget_back_color_text_title_bar, this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackColorClickListener(this));
        titleView = findViewById(R.id.text);
        divider = findViewById(R.id.divider);
    }

    public interface BackClickListener {
        void onClick(View v);
    }
}
