/*
 * Lays out one TextView per title in a LinearLayout inside the scroll view, and keeps the
 * currentTab index, the tab text styles and the pager's page in step. Tabs only appear once a
 * setViewPager overload has run. Each overload ends in bind, which registers this view as the
 * pager's page listener and builds the tabs. A tab click moves the pager and tells the listener. A
 * page change restyles the tabs and scrolls the selected one to the center, and onDraw paints the
 * indicator under it.
 */
package com.zalronix.anquan.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Scrollable row of text tabs bound to a ViewPager, with an indicator line under the selected tab
 * (after FlycoTabLayout's SlidingTabLayout). Titles come from the array given to setViewPager, or
 * from the pager adapter's page titles.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Child i is the tab for page i; getTitleView, updateTabStyles and onDraw all index it by tab
     * position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private String[] titles;
    /**
     * Index of the selected tab. notifyDataSetChanged resets it to 0 when it is not below the tab
     * count.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    private int indicatorColor = Color.parseColor("#1E88E5");
    /**
     * All sizes are kept in pixels; the setters convert from dp or sp.
     */
    private float indicatorHeight;
    /**
     * Left at 0, the indicator spans the whole tab width.
     */
    private float indicatorWidth;
    private float textSize;
    private float selectTextSize;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private final int tabPadding;

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the row to at least the view's width when the tabs are narrower.
        // setWillNotDraw(false) makes onDraw run, so the indicator is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The container wraps its content width, so a row wider than the view scrolls.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp2px(2);
        textSize = sp2px(14);
        selectTextSize = textSize;
        tabPadding = (int) dp2px(12);
    }

    public void setViewPager(ViewPager vp, String[] titles, int currentTab) {
        this.titles = titles;
        bind(vp, currentTab);
    }

    /**
     * Sets up the pager with one page per fragment and binds the tabs to it.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments, int currentTab) {
        this.titles = titles;
        // One page per list entry, in list order. The tab count still comes from titles when it is
        // non-null, so the two should have the same length.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        bind(vp, currentTab);
    }

    /**
     * Titles are taken from the pager adapter's page titles.
     */
    public void setViewPager(ViewPager vp, int currentTab) {
        this.titles = null;
        bind(vp, currentTab);
    }

    private void bind(ViewPager vp, int currentTab) {
        // Unregisters from a previous pager, so an old pager no longer moves these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        this.currentTab = currentTab;
        // The tabs are built before the page is set, so the onPageSelected that setCurrentItem may
        // trigger finds a tab to style and scroll to.
        notifyDataSetChanged();
        // Skipped when there is no adapter or the index is past its pages; for example, currentTab
        // 5 with 3 pages leaves the pager where it is.
        if (vp.getAdapter() != null && currentTab < vp.getAdapter().getCount()) {
            vp.setCurrentItem(currentTab, false);
        }
    }

    /**
     * Rebuilds the tabs, for example after the pager adapter got new pages.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // The titles array takes precedence over the adapter's page titles; with neither, no tabs
        // are built.
        int count = titles != null ? titles.length : (adapter == null ? 0 : adapter.getCount());
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected tab only reports a reselect; the page does not change.
                    if (currentTab == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Example: currentTab 4 after rebuilding with 3 titles becomes 0, so a tab is always
        // marked when any exist.
        if (currentTab >= count) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    /**
     * Returns null for an index outside the built tabs.
     */
    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    /**
     * setCurrentItem scrolls smoothly and may fire onPageSelected, which restyles again and
     * centers the tab. The listener is told only from a click, not from here.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Height in dp.
     */
    public void setIndicatorHeight(float indicatorHeight) {
        // For example, 2 dp at density 3 gives 6 px.
        this.indicatorHeight = dp2px(indicatorHeight);
        invalidate();
    }

    /**
     * Width in dp; 0 or less spans the whole tab.
     */
    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = dp2px(indicatorWidth);
        invalidate();
    }

    /**
     * Size of unselected titles in sp.
     */
    public void setTextsize(float textsize) {
        // The sp conversion also applies the user's font scale.
        this.textSize = sp2px(textsize);
        updateTabStyles();
    }

    /**
     * Size of the selected title in sp.
     */
    public void setSelectTextsize(float selectTextsize) {
        this.selectTextSize = sp2px(selectTextsize);
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            // COMPLEX_UNIT_PX is used because the sizes are already pixels; passing them as sp
            // would scale them twice.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectTextSize : textSize);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centers the tab. For example, with the tab's left at 300, tab width 100 and view
            // width 400, the scroll goes to 300 - 150 = 150, so the tab spans 150 to 250 around
            // the view's center at 200. A negative result is clamped to 0 by the scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas uses content coordinates, so the indicator scrolls together with the tabs.
        View tab = tabsContainer.getChildAt(currentTab);
        // Nothing is drawn when there are no tabs or the height is 0 or less.
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidth > 0) {
            // A set width is centered on the tab. For example, 20 px on a tab from 100 to 200
            // draws from 140 to 160.
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
