/*
 * Switches the bottom panel by tab. Each tab's tag is a string resource id that decides which one
 * of the transition list, music tab, background recycler view and size options view is visible,
 * and the other three are hidden. The selected tab's title is marked selected and its indicator
 * shown; unselecting reverses both, and reselecting changes nothing.
 */
package com.aw.musicvideo.photo.video.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatro.common.size.SizeOptionsView;
import com.blueart.baofu.videomaker.R;
import com.google.android.material.tabs.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final PhotoVideoActivity activity;
    final RecyclerView recyclerView;
    final SizeOptionsView sizeOptionsView;

    TabSelectionListener(PhotoVideoActivity activity, RecyclerView recyclerView, SizeOptionsView sizeOptionsView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.sizeOptionsView = sizeOptionsView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // getCustomView must be non-null for every tab, here and in onTabUnselected, or these
        // calls throw.
        tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
        // The tag must be a non-null Integer, or unboxing throws. Any id other than the three
        // listed falls to the transition branch, which also logs a transition click.
        switch((Integer)tab.getTag()) {
            case R.string.background:
                activity.transitionList.setVisibility(View.GONE);
                activity.musicTab.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                sizeOptionsView.setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                break;
            case R.string.size:
                activity.transitionList.setVisibility(View.GONE);
                activity.musicTab.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                sizeOptionsView.setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                break;
            // Only the music and transition branches log an event; background and size selections
            // go unlogged.
            case R.string.music_fragment_music_title:
                activity.logEvent("PreviewPage_Music_Clicked");
                activity.transitionList.setVisibility(View.GONE);
                activity.musicTab.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                sizeOptionsView.setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                break;
            default:
                activity.logEvent("home_photovideo_transition_click");
                activity.transitionList.setVisibility(View.VISIBLE);
                activity.musicTab.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                sizeOptionsView.setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears the title selection and hides the indicator, so that only the newly selected tab
     * shows one.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.tv_title).setSelected(false);
        tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
