/*
 * Lets the user pick a song and hands it back to the activity that started this one for a result.
 * The main container holds a tab view with dub categories, music categories and local songs.
 * Picking a category or tapping search adds a panel fragment to the detail container and slides
 * both containers; listener classes then hide whichever side slid out. detailFragment records
 * whether a panel is open, and that decides whether back closes the panel or leaves. The chosen
 * song arrives as an AudioEvent on the bus, which is registered in setupTabs and unregistered in
 * onDestroy.
 */
package com.aw.musicvideo.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import com.quatatro.common.BaseAppCompatActivity;
import com.aw.musicvideo.api.beans.AudioCategory;
import com.aw.musicvideo.events.Bus;
import com.aw.musicvideo.music.event.AudioEvent;
import com.aw.musicvideo.music.event.MusicEvent;
import com.aw.musicvideo.music.fragments.CategoryFragment;
import com.aw.musicvideo.music.fragments.DetailFragment;
import com.aw.musicvideo.music.fragments.DubsCategoryFragment;
import com.aw.musicvideo.music.fragments.DubsFragment;
import com.aw.musicvideo.music.fragments.LocalFragment;
import com.aw.musicvideo.music.fragments.MusicCategoryFragment;
import com.aw.musicvideo.music.fragments.SearchMusicFragment;
import com.aw.musicvideo.tracking.Tracker;
import com.aw.musicvideo.widgets.tab.TabView;
import com.aw.musicvideo.widgets.titlebar.BackTitleImageTitleBar;
import com.blueart.baofu.videomaker.R;
import com.prirovik.widgets.tab.TabFragment;

public class MusicActivity extends BaseAppCompatActivity implements CategoryFragment.OnCategorySelectedListener {

    /**
     * Package-private so OpenCategoryAnimationListener and OpenSearchAnimationListener can hide it
     * once it has slid out.
     */
    ViewGroup mainContainer;

    /**
     * Package-private so CloseCategoryAnimationListener can hide it when the close slide ends.
     */
    ViewGroup detailContainer;

    private BackTitleImageTitleBar titleBar;

    private TabView tabView;

    /**
     * The open panel, either search or a category's songs; null when none is open, in which case
     * back finishes the activity.
     */
    private DetailFragment detailFragment;

    /**
     * The pick comes back through the caller's onActivityResult with this requestCode and
     * RESULT_OK. Leaving by back without a pick gives the platform default, RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MusicActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void closeDetail() {
        detailFragment.close();
        // Cleared so that the next back press finishes the activity and openSearch may open a new
        // panel.
        detailFragment = null;

        // Cancels any open slide that is still running, so it cannot overlap the close slide.
        detailContainer.clearAnimation();
        mainContainer.clearAnimation();

        // The open slide's end listener left the main container invisible, so it has to be shown
        // before it slides back in.
        mainContainer.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_close_main);
        mainContainer.startAnimation(anim);

        // The detail container stays visible during this slide; CloseCategoryAnimationListener
        // hides it only when the slide ends.
        anim = AnimationUtils.loadAnimation(this, R.anim.music_close_category);
        anim.setAnimationListener(new CloseCategoryAnimationListener(this));
        detailContainer.startAnimation(anim);
    }

    private void initAll() {
        initViews();
        setupTabs();
    }

    private void setupTabs() {
        // Paired with unregisterSubscriber in onDestroy; onEventMainThread depends on this
        // registration to get the picked audio.
        Bus.registerSubscriber(this);
        // TabPageChangeListener logs positions 0, 1 and 2 under dub, music and my-song event
        // names, which matches this order.
        TabFragment[] fragments = {
                DubsCategoryFragment.newInstance(),
                MusicCategoryFragment.newInstance(),
                LocalFragment.newInstance()
        };
        tabView.setFragments(this, fragments, 1);
        tabView.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    private void initViews() {
        // Must run before the findViewById calls below, which look up views inside this layout.
        setContentView(R.layout.activity_music);
        mainContainer = findViewById(R.id.main_container);
        titleBar = findViewById(R.id.main_title_bar);
        titleBar.setTitle(getResources().getString(R.string.select_music));
        titleBar.setBackClickListener(new BackClickListener(this));
        titleBar.setImage(R.mipmap.widget_title_bar_search);
        titleBar.setImageClickListener(new ImageClickListener(this));
        tabView = findViewById(R.id.main_tab_view);
        detailContainer = findViewById(R.id.detail_container);
    }

    public void openSearch() {
        // The title bar stays over an open panel; a second panel would hide the first for good.
        if (detailFragment != null) {
            return;
        }
        // Counted only when a panel actually opens, because the guard above returns first.
        Tracker.onSearchClick();

        // Made visible before its slide starts so the panel can be seen as it moves in.
        // OpenSearchAnimationListener hides the main container at the end.
        detailContainer.setVisibility(View.VISIBLE);
        detailFragment = SearchMusicFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.detail_container, detailFragment);
        transaction.commit();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_open_main);
        mainContainer.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.music_open_category);
        anim.setAnimationListener(new OpenSearchAnimationListener(this));
        detailContainer.startAnimation(anim);
        new MusicEvent().postToBus();
    }

    @Override
    public void onBackPressed() {
        // With a panel open, back closes it and the activity stays. Otherwise the activity
        // finishes without setting a result.
        if (detailFragment != null) {
            closeDetail();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in setupTabs.
        Bus.unregisterSubscriber(this);
        tabView.release();
    }

    /**
     * Receives the picked audio from the bus. It stores it under the "MUSIC" extra with RESULT_OK
     * and closes, which ends the round trip that start began.
     */
    public void onEventMainThread(AudioEvent event) {
        Intent intent = new Intent();
        intent.putExtra("MUSIC", event.getAudio());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCategorySelected(AudioCategory category, CategoryFragment categoryFragment) {
        // Categories of both tabs open their songs.
        detailFragment = DubsFragment.newInstance(category);
        detailContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.detail_container, detailFragment);
        transaction.commit();
        // Same open sequence as openSearch, except that OpenCategoryAnimationListener hides the
        // main container when the slide ends.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.music_open_main);
        mainContainer.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.music_open_category);
        anim.setAnimationListener(new OpenCategoryAnimationListener(this));
        detailContainer.startAnimation(anim);
        new MusicEvent().postToBus();
    }
}
