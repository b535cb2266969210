/*
 * Finds views in a dialog's layout by id, caches them, and offers shortcuts for click listeners
 * and text colours.
 */
package com.zalronix.anquan.customview.nicedialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks up and sets up the views of a NiceDialogBuilder's layout.
 */
public class DialogViewHolder {
    /**
     * Cache from view id to view, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public DialogViewHolder(View view) {
        convertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so the next call with that id searches the layout again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: a wrong target type fails with a ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setTextColor(int viewId, int color) {
        // The id must belong to a TextView.
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }
}
