/*
 * Feeds a fragment list to a FragmentPagerAdapter: each position maps straight to the same list
 * index, and the page count is the list size.
 */
package com.zalronix.anquan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later changes to that list change what getItem and
     * getCount return.
     */
    private List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
