/*
 * Each method sends one fixed event name to Analytics with no parameters; these strings are the
 * names the events are recorded under.
 */
package com.aw.musicvideo.stats;

import com.quatatro.common.Analytics;

/**
 * Home-screen events.
 */
public final class HomeStats {
    public static void photoPickStarted() {
        Analytics.logEvent("Home_Create_Started");
    }

    public static void musicPickStarted() {
        Analytics.logEvent("Home_MusicFirst_Clicked");
    }

    public static void shootStarted() {
        Analytics.logEvent("Home_Shoot_Clicked");
    }

    public static void videosOpened() {
        Analytics.logEvent("Home_MyVideos_Clicked");
    }
}
