/*
 * A RecyclerView that trades places with an optional empty view. Whenever the adapter is set or
 * reports a change, insertion or removal, the empty view is shown and this list hidden when the
 * adapter has no items, and the reverse otherwise.
 */
package com.zalronix.anquan.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZYMyRecyclerView extends RecyclerView {

    /**
     * Registered only on the current adapter. Range-changed and moved notifications are not
     * overridden, so they do not trigger a recheck.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    private View emptyView;


    public ZYMyRecyclerView(Context context) {
        super(context);
    }

    public ZYMyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZYMyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter exist. An adapter with 0 items
        // shows the empty view and sets this list to GONE.
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so the old adapter's updates no
        // longer toggle visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
