/*
 * Base for fragments shown as pager pages, each supplying its own tab title.
 */
package com.prirovik.widgets.tab;

import androidx.fragment.app.Fragment;

public abstract class TabFragment extends Fragment {
    public abstract String getTabTitle();
}
