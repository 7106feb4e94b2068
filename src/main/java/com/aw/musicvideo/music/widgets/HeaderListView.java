/*
 * Shows every item of an audio list adapter as a child of a vertical LinearLayout, with no
 * scrolling or view recycling of its own. Setting an adapter registers a data-set observer that
 * calls populateViews on each change. populateViews rebuilds all rows and gives each one a click
 * listener that maps the row back to its position.
 */
package com.aw.musicvideo.music.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.aw.musicvideo.music.adapter.AudioListAdapter;

public class HeaderListView extends LinearLayout {

    AudioListAdapter adapter;

    AdapterView.OnItemClickListener itemClickListener;

    private DataSetObserver dataSetObserver;

    public HeaderListView(Context context) {
        super(context);
        initView();
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void setAdapter(AudioListAdapter adapter) {
        // Returning early on the same adapter keeps the observer from being registered twice.
        if (this.adapter == adapter) {
            return;
        }

        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        populateViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        // Created once here, so setAdapter unregisters the same observer instance it registered.
        dataSetObserver = new HeaderDataSetObserver(this);

    }

    final void populateViews() {
        // Every row is discarded and rebuilt, and null as convertView means no view is reused; an
        // adapter must already be set.
        removeAllViews();
        int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            View view = adapter.getView(i, null, this);
            // The position becomes the view id, which HeaderItemClickListener reads back; for
            // example, the third row gets id 2.
            view.setId(i);
            addView(view);
            view.setOnClickListener(new HeaderItemClickListener(this));
        }

    }



}
