package com.aw.musicvideo.widgets.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

/**
 * Horizontal bar built from its own layout: a back button, a title and a text action on the right.
 */
public class BackTitleTextTitleBar extends LinearLayout {

    private ImageView backButton;
    private TextView titleView;
    private TextView textView;
    /**
     * Package-private for TextBarBackClickListener and read on every tap. Null ignores the tap.
     */
    OnBackClickListener backClickListener;

    public BackTitleTextTitleBar(Context context) {
        super(context);
        initView();
    }

    public BackTitleTextTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTextEnable(boolean enable) {
        textView.setEnabled(enable);
    }

    /**
     * Inflate must run before the lookups.
     */
    private void initView() {
        setBackgroundResource(R.color.widget_title_bar_bg_color);
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(getContext(), R.layout.widget_back_title_text_title_bar, this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new TextBarBackClickListener(this));
        titleView = findViewById(R.id.title);
        textView = findViewById(R.id.text);
    }

    public interface OnBackClickListener {
        void onClick(View v);
    }
}
