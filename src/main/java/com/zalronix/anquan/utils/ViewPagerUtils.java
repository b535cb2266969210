/*
 * ViewPager whose swiping can be turned off: while scanScroll is false both touch handling and
 * touch interception return false, so drags never move the pages.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
public class ViewPagerUtils extends ViewPager {

    /**
     * True by default, so the pager swipes like a plain ViewPager until setScanScroll(false) is
     * called.
     */
    private boolean scanScroll = true;

    public ViewPagerUtils(Context context) {
        super(context);
    }

    public ViewPagerUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false turns swiping off; pages still change through setCurrentItem and the tabs.
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so super never sees the event while swiping is off.
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }
}
