/*
 * showEmpty, showMessage and showStatus all take the same path and differ only in name.
 * contentAdapter is shared between showStatus, which saves it, and showContent, which restores it.
 * showContent does nothing until a message has been shown.
 */
package com.zalronix.anquan.helper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;

/**
 * Shows a message (no data, an error) in place of a list's rows. The list's adapter is swapped for
 * a one-row message adapter and put back by showContent, so the list keeps its place in any
 * layout, including inside a refresh layout.
 */
public class EmptyStateHelper {

    private final RecyclerView recyclerView;
    private final MessageAdapter messageAdapter = new MessageAdapter();
    /**
     * Null until the first swap, and still null if the list had no adapter at that time.
     */
    private RecyclerView.Adapter<?> contentAdapter;

    public EmptyStateHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void showContent() {
        if (recyclerView.getAdapter() == messageAdapter) {
            recyclerView.setAdapter(contentAdapter);
        }
    }

    public void showEmpty(String message) {
        showStatus(message);
    }

    public void showMessage(String message) {
        showStatus(message);
    }

    public void showStatus(String message) {
        messageAdapter.message = message;
        // Saving only on the first swap matters: saving while the message is showing would
        // overwrite the content adapter with the message adapter and lose it.
        if (recyclerView.getAdapter() != messageAdapter) {
            contentAdapter = recyclerView.getAdapter();
            // Without a layout manager the list lays out no rows, so the message would stay
            // hidden.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Read at bind time, so showStatus sets it before the adapter is swapped in or notified.
         */
        private String message;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // The height matches the parent so the text centers in the list's area, for example
            // 800 pixels tall for an 800-pixel list. Before the parent is measured its height is
            // 0, so the row wraps its content.
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            int padding = parent.getResources().getDimensionPixelSize(R.dimen.base_empty_padding);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.base_text_hint));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(message);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
