/*
 * Lists past search terms as plain text rows, taken from a string array that setItems hands in.
 */
package com.aw.musicvideo.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blueart.baofu.videomaker.R;

public class SearchHistoryAdapter extends BaseAdapter {

    private String[] items;

    private final LayoutInflater inflater;

    public SearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole array and redraws the list; null shows an empty list.
     */
    public void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions past the end, or when there are no items.
        if (items == null || position >= items.length) {
            return null;
        } else {
            return items[position];
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder historyViewHolder;
        // The holder caches each inflated row's single name view in the tag, so recycled rows skip
        // the lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.music_search_history_list_item, parent, false);
            historyViewHolder = new HistoryViewHolder();
            historyViewHolder.name = convertView.findViewById(R.id.name);
            convertView.setTag(historyViewHolder);
        } else {
            historyViewHolder = (HistoryViewHolder) convertView.getTag();
        }

        historyViewHolder.name.setText(items[position]);

        return convertView;
    }

    public static class HistoryViewHolder {
        public TextView name;
    }
}
