package com.zalronix.anquan.common.adapter;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseListAdapter that caches child views by id. Setters return this so calls can be
 * chained.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view is typed by the caller, so it can be assigned without a cast.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public CommonViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    /**
     * color is a string Color.parseColor accepts, for example "#FF0000".
     */
    public CommonViewHolder setTextColor(int id, String color) {
        TextView tv = getView(id);
        tv.setTextColor(Color.parseColor(color));
        return this;
    }
}
