/*
 * Feeds a BaseAdapter-backed list from a raw list, inflating the bottom-dialog row layout once per
 * requested position. getCount treats a null list as empty, while getItem reads the list directly,
 * so it needs a position within a non-null list.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalronix.anquan.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list object itself, so changes the caller makes show up once the adapter
     * is told the data changed.
     */
    private List items;

    public BottomDialogAdapter2(ArrayList items, Activity mContext) {
        this.items = items;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no getView or getItem call follows for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on each call and convertView is not reused.
        View view = inflater.inflate(R.layout.item_dialog_bottom, null);
        TextView name = view.findViewById(R.id.item_dialog_bottom_tv);
        return view;
    }
}
