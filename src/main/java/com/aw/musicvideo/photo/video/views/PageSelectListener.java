/*
 * Callback that receives the position of a newly selected page.
 */
package com.aw.musicvideo.photo.video.views;

public interface PageSelectListener {
    void onPageSelected(int position);
}
