/*
 * Adapts a fixed array of tab fragments to a view pager, serving each page's fragment and its
 * title from the same array index.
 */
package com.prirovik.widgets.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private TabFragment[] fragments;

    public TabPagerAdapter(FragmentManager fm, TabFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the array yields null instead of an exception.
        if (fragments == null || position >= fragments.length) return null;
        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager with zero pages.
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (fragments == null || position >= fragments.length) return null;
        return fragments[position].getTabTitle();
    }
}
