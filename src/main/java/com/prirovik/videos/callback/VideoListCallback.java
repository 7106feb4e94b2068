/*
 * Callback contract with two calls: clear, and setItems with a list of Video.
 */
package com.prirovik.videos.callback;

import com.prirovik.videos.model.Video;

import java.util.List;

public interface VideoListCallback {

    void clear();

    void setItems(List<Video> items);

}
