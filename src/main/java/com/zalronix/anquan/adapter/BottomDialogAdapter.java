/*
 * ListView adapter for a bottom dialog that shows one text row per ZYDialogBottomBean and, when a
 * row is tapped, reports that item's name and id together with the actionType given at
 * construction to a ValueChangeListener. The actionType lets one listener tell apart several
 * dialogs that use this adapter.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.ValueChangeListener;
import com.zalronix.anquan.httpbean.ZYDialogBottomBean;

import java.util.ArrayList;

public class BottomDialogAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ZYDialogBottomBean> items;
    private LayoutInflater inflater;
    final private ValueChangeListener listener ;
    private final int actionType ;

    /**
     * items is a raw ArrayList stored without a check, so every element must be a
     * ZYDialogBottomBean or the casts in getView fail.
     */
    public BottomDialogAdapter(Context context, ArrayList items, final ValueChangeListener listener ,int actionType) {
        this.listener = listener ;
        this.context = context;
        this.items = items;
        this.actionType = actionType;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a fresh row and builds a new holder, and
        // the holder is never stored as a tag.
        View view = inflater.inflate(R.layout.item_dialog_bottom, null);
        DialogItemHolder holder = new DialogItemHolder(view);
        holder.titleView.setText(items.get(position).getName());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is built, so the click reports the item at
                // that index in items as it stands at tap time.
                listener.onValueChanged(items.get(position).getName() , items.get(position).getId() , actionType);
            }
        });
        return view;
    }

    class DialogItemHolder {
        TextView titleView;
        RelativeLayout itemLayout;

        DialogItemHolder(View item) {
            titleView = (TextView) item.findViewById(R.id.item_dialog_bottom_tv);
            itemLayout = (RelativeLayout) item.findViewById(R.id.item_dialog_bottom);
        }
    }
}
