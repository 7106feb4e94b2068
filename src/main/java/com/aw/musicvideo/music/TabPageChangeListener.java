package com.aw.musicvideo.music;

import androidx.viewpager.widget.ViewPager;

import com.quatatro.common.Analytics;

/**
 * Reports tab switches to analytics. Indices follow the fragment order in MusicActivity.setupTabs.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MusicActivity activity;

    TabPageChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // 0 is dubs, 1 is music and 2 is local. Any other index is ignored.
        switch (arg0) {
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
