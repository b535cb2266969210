/*
 * Shows tool shortcut entries in which each list element is a type code that picks a title string
 * and an icon. A tap on an entry passes that code, not the adapter position, to the listener given
 * at construction.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 工具入口适配器
 */
public class ToolEntryAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private ToolClickListener listener;

    public ToolEntryAdapter(List<Integer> data, ToolClickListener listener) {
        super(R.layout.jingang_item_view, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final Integer type) {
        // These defaults stay in place for any code outside 1 to 6: an empty title and an image id
        // of 0.
        String title = "";
        int imgId = 0;
        Context context = getContext();
        // Codes 1 to 6 map in order to the past-papers, smart-test, errors, favourites, history
        // and study-report string and drawable resources.
        switch (type) {
            case 1:
                title = context.getString(R.string.year_topic);
                imgId = R.drawable.lnzt;
                break;
            case 2:
                title = context.getString(R.string.Intelligent_test);
                imgId = R.drawable.znzj;
                break;
            case 3:
                title = context.getString(R.string.my_Error);
                imgId = R.drawable.wdct;
                break;
            case 4:
                title = context.getString(R.string.my_collection);
                imgId = R.drawable.wdsc;
                break;
            case 5:
                title = context.getString(R.string.my_history);
                imgId = R.drawable.ztjl;
                break;
            case 6:
                title = context.getString(R.string.Study_Report);
                imgId = R.drawable.xxbg;
                break;
        }
        helper.setText(R.id.jingang_item_tv, title);
        helper.setImageResource(R.id.jingang_item_iv, imgId);

        // The click is set on the entry's container layout, so a tap anywhere on the entry counts.
        helper.getView(R.id.jingang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The parameter is named position but receives the type code, so a tap on the
                    // history entry sends 5 whatever its place in the list.
                    listener.onToolClick(type);
                }
            }
        });
    }

    public interface ToolClickListener {
        void onToolClick(int position);
    }

}
