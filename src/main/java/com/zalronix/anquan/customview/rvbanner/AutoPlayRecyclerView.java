/*
 * A RecyclerView that scrolls itself to the next item every three seconds while it is attached to
 * a window. The index it keeps is its own count; a swipe by the user does not change it.
 */
package com.zalronix.anquan.customview.rvbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动轮播的RecyclerView: while attached it moves to the next item every three seconds and wraps
 * round to the first after the last.
 */
public class AutoPlayRecyclerView extends RecyclerView {
    private static final long INTERVAL = 3000;
    /**
     * Position last scrolled to by the timer. It starts at 0 for each new view.
     */
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            // With no adapter, or with 0 or 1 item, nothing scrolls, but the loop keeps
            // rescheduling, so it starts moving once items arrive.
            if (adapter != null && adapter.getItemCount() > 1) {
                // For example, with 3 items the positions go 0, 1, 2, 0.
                current = (current + 1) % adapter.getItemCount();
                smoothScrollToPosition(current);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a re-attach from starting a second loop.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the runnable from posting again while the view is off screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
