/*
 * Child-click listener that drops any click arriving less than one second after the last accepted
 * one. A dropped click returns true, so it counts as handled. Every other click is forwarded to
 * onSafeChildClick.
 */
package com.zalronix.anquan.callback;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 防重复点击的子项点击：一秒内的第二次点击被忽略并视为已处理
 */
public abstract class SafeChildClickListener implements ExpandableListView.OnChildClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. Dropped clicks leave the timer
        // unchanged.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return onSafeChildClick(parent, v, groupPosition, childPosition, id);
    }

    public abstract boolean onSafeChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
}
