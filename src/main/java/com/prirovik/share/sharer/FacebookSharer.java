package com.prirovik.share.sharer;

import android.app.Activity;

/**
 * Sends a video to the Facebook app.
 */
public class FacebookSharer extends OtherSharer {

    public FacebookSharer(Activity activity) {
        super(activity);
    }

    @Override
    public void share(String path) {
        shareTo(path, "com.facebook.katana");
    }
}
