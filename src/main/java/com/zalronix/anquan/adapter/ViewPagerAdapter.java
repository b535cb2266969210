/*
 * Serves a fixed list of prebuilt views as ViewPager pages, using each view itself as its page
 * key. A page's view is added to the container when needed and removed when the page is dropped.
 */
package com.zalronix.anquan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager Adapter
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View>pages;

    public ViewPagerAdapter(List<View>pages){
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the page count.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in pages and is added again when the page comes back.
        container.removeView(pages.get(position));
    }
}
