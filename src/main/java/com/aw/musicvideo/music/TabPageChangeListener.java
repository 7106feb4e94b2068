/*
 * Sends one analytics event each time the music screen's tab view settles on a page. Scroll and
 * scroll-state callbacks are ignored.
 */
package com.aw.musicvideo.music;

import androidx.viewpager.widget.ViewPager;

import com.quatatro.common.Analytics;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MusicActivity activity;

    TabPageChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0, 1 and 2 each map to their own event name. Any other position sends nothing.
        switch (position) {
            case 0:
                Analytics.track("home_photovideo_music_dubclick");
                break;
            case 1:
                Analytics.track("home_photovideo_music_musicclick");
                break;
            case 2:
                Analytics.track("home_photovideo_music_mysongclick");
                break;
            default:
                break;
        }
    }
}
