/*
 * Routes a click on a HeaderListView row to the list's item-click listener, using the row's view
 * id as its position.
 */
package com.aw.musicvideo.music.widgets;

import android.view.View;

class HeaderItemClickListener implements View.OnClickListener {
    final HeaderListView headerList;

    HeaderItemClickListener(HeaderListView listView) {
        headerList = listView;
    }

    @Override
    public void onClick(View v) {
        if (headerList.itemClickListener != null) {
            // No AdapterView exists here, so the parent is null; the id set in populateViews
            // serves as the position.
            headerList.itemClickListener.onItemClick(null, v, v.getId(), headerList.adapter.getItemId(v.getId()));
        }
    }


}
