/*
 * Pager adapter with one page per fragment of a list it holds by reference, so callers change that
 * list in place and then notify the adapter.
 */
package com.zalronix.anquan.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    protected ArrayList<Fragment> fragments;

    public CommonFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the page yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
