/*
 * Vertical view holding a tab strip and a pager from its own layout. setFragments fills the pager
 * through TabPagerAdapter over the given fragments, links the strip to the pager and then selects
 * a page. Page-change listeners added through setOnPageChangeListener stay until release clears
 * them.
 */
package com.aw.musicvideo.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blueart.baofu.videomaker.R;
import com.google.android.material.tabs.TabLayout;
import com.prirovik.widgets.tab.TabFragment;
import com.prirovik.widgets.tab.TabPagerAdapter;

/**
 * A tab strip over a pager of tab pages; each tab shows its page's title.
 */
public class TabView extends LinearLayout {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    public TabView(Context context) {
        super(context);
        initView();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.widget_tab_view, this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_pager);
    }

    public void setFragments(FragmentActivity activity, TabFragment[] fragments, int selectedIndex) {
        // A limit equal to the page count keeps every fragment alive when swiped away; with three
        // fragments the limit is 3.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        // Runs after the adapter and the strip are set, so the strip marks the chosen page.
        viewPager.setCurrentItem(selectedIndex);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Clears every page listener on the pager, not only those passed in here; the strip's own
     * listener from setupWithViewPager goes too.
     */
    public void release() {
        viewPager.clearOnPageChangeListeners();
    }
}
