/*
 * Returns POSITION_NONE for every page object, which makes a ViewPager drop and re-create each
 * page on notifyDataSetChanged so the pages follow the current fragment list.
 */
package com.zalronix.anquan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.anquan.base.CommonFragmentPagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RefreshFragmentPagerAdapter extends CommonFragmentPagerAdapter {

    public RefreshFragmentPagerAdapter(@NotNull FragmentManager fm, @NotNull ArrayList<Fragment> dataBeans) {
        super(fm, dataBeans);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
