/*
 * Logs a Done-page share tap, with no parameters.
 */
package com.aw.musicvideo.tracker;

import com.quatatro.common.Analytics;

public final class ShareTracker {
    public static void track() {
        Analytics.logEvent("DonePage_Share_Clicked");
    }
}
