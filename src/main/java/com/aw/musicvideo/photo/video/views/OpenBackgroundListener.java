/*
 * Links the photo grid to the background editor. It reads the tapped item from the activity's
 * photo adapter, along with the activity's stored aspect ratio.
 */
package com.aw.musicvideo.photo.video.views;

import android.content.Intent;
import android.view.View;

import com.aw.musicvideo.edit.ui.adapter.PhotoAdapter;
import com.aw.musicvideo.photo.backgroud.BackgroundActivity;

class OpenBackgroundListener implements PhotoAdapter.ItemClickListener{
    final PhotoVideoActivity activity;

    OpenBackgroundListener(PhotoVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * A photo tap opens the background screen on that photo; its result comes back under request
     * code 2.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, BackgroundActivity.class);
        intent.putExtra("photo_path", activity.photoAdapter.getItem(position).getPath());
        // The ratio sent is the activity's aspectRatio field, whichever photo was tapped.
        intent.putExtra("first_photo_wh_ratio", activity.aspectRatio);
        // Tab position 0 opens the editor on its first tab.
        intent.putExtra("select_tab_pos", 0);
        activity.startActivityForResult(intent, 2);
    }
}
