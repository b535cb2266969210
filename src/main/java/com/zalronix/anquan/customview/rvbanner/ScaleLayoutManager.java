/*
 * A horizontal LinearLayoutManager that rescales every child after each layout pass and each
 * horizontal scroll, based on the child's distance from the centre. The scale runs from 1 at the
 * centre down to minScale at a distance of half the width or more. Each child is measured with
 * itemSpace px of extra width marked as used.
 */
package com.zalronix.anquan.customview.rvbanner;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播图布局: a horizontal row whose items shrink towards minScale the further they are from the
 * centre, with itemSpace px between them. maxVisibleItemCount is how many items the banner shows
 * at once.
 */
public class ScaleLayoutManager extends LinearLayoutManager {
    /**
     * Added to widthUsed at measure time, so a match_parent child comes out itemSpace px narrower
     * than the list.
     */
    private final int itemSpace;
    private float minScale = 0.8f;
    private int maxVisibleItemCount = 1;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    /**
     * requestLayout makes the new scale show on the next layout pass.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setMaxVisibleItemCount(int maxVisibleItemCount) {
        this.maxVisibleItemCount = maxVisibleItemCount;
        requestLayout();
    }

    public int getMaxVisibleItemCount() {
        return maxVisibleItemCount;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling after layout matters because fresh children start at scale 1.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The distance scrolled is returned unchanged; scaling only changes how the children are
        // drawn.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed + itemSpace, heightUsed);
    }

    private void scaleChildren() {
        float centre = getWidth() / 2f;
        // Before measurement the width is 0. Returning here avoids dividing by zero.
        if (centre <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // distance is 0 at the centre and is capped at 1. For example, on a 1000 px wide list
            // (centre 500), a child centred at 750 gives 0.5.
            float distance = Math.min(1f, Math.abs(centre - childCentre) / centre);
            // Continuing that example with minScale 0.8: 1 - 0.2 * 0.5 = 0.9. A child 500 px or
            // more from the centre gets 0.8.
            float scale = 1f - (1f - minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
