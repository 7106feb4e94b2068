/*
 * Logs the home screen's music search tap as one event.
 */
package com.aw.musicvideo.tracking;

import com.quatatro.common.Analytics;

public final class Tracker {
    public static void onSearchClick() {
        Analytics.logEvent("home_photovideo_music_searchclick");
    }
}
