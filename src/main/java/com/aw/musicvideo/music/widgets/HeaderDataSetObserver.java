/*
 * Forwards adapter data-set notifications to a HeaderListView, so that every change or
 * invalidation rebuilds all of the list's rows through populateViews.
 */
package com.aw.musicvideo.music.widgets;

import android.database.DataSetObserver;

class HeaderDataSetObserver extends DataSetObserver{
    final HeaderListView headerList;

    HeaderDataSetObserver(HeaderListView headerListView){
        headerList=headerListView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        headerList.populateViews();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        headerList.populateViews();
    }


}
