package com.aw.musicvideo.api.beans;

import java.util.List;

/**
 * The answer to a search: the songs found.
 */
public class ListResponse2 {

    private List<Audio> items;

    public ListResponse2(List<Audio> items) {
        this.items = items;
    }

    public List<Audio> getItems() {
        return items;
    }
}
