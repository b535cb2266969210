/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed, slower pace and whose vertical
 * scrolling can be switched off with setCanScroll. With the flag false, canScrollVertically
 * reports false, so the RecyclerView does not scroll vertically until the flag is set back to
 * true.
 */
package com.zalronix.anquan.view.video;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ZYScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * When false, canScrollVertically() below returns false whatever the superclass would answer.
     */
    private boolean canScroll = true;

    public ZYScrollLinearLayoutManager(Context context) {
        super(context);
    }


    public ZYScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ZYScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The speed is a time per pixel: 150 ms per inch, so at densityDpi 480 each pixel
                // takes about 0.31 ms. LinearSmoothScroller's default of 25 ms per inch makes this
                // scroll six times slower.
                return 150f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * A smooth scroller that snaps its target to the start edge vertically and takes its direction
     * vector from the enclosing manager.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ZYScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            /*
             * 返回SNAP_TO_START 每次都会自动滚动到顶部
             */
            return SNAP_TO_START;
        }

    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Disable RecyclerView scroll
     */
    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal manager still reports false even when
        // canScroll is true.
        return canScroll && super.canScrollVertically();
    }

}
