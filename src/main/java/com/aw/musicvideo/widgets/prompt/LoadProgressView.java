/*
 * Vertical layout that inflates its own progress layout into itself, and lets callers set its
 * background colour and the text of the text view in that layout.
 */
package com.aw.musicvideo.widgets.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

/**
 * A spinning wheel over a line of text, such as the percent done.
 */
public class LoadProgressView extends LinearLayout {

    private TextView textView;

    public LoadProgressView(Context context) {
        super(context);
        initView();
    }

    public LoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root adds the layout's views as children, so the lookup that
        // follows finds the text view; both constructors run this.
        inflate(getContext(), R.layout.widget_load_progress_view, this);
        textView = findViewById(R.id.text);
    }

    public void setProgressBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setProgressText(String text) {
        textView.setText(text);
    }
}
