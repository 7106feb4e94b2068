package com.prirovik.share.sharer;

import android.app.Activity;

/**
 * Sends a video to the YouTube app.
 */
public class YouTubeSharer extends OtherSharer {

    public YouTubeSharer(Activity activity) {
        super(activity);
    }

    @Override
    public void share(String path) {
        shareTo(path, "com.google.android.youtube");
    }
}
