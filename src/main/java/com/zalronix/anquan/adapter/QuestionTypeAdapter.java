/*
 * Lists four question-bank categories whose titles come from the row position, and each list
 * element holds that category's question count. The view button on each row reports its position
 * to the listener. A type of 1 relabels that button for the favourites screen.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 专项题库适配器
 * 使用 getView()的方式处理了点击事件
 */
public class QuestionTypeAdapter extends BaseListAdapter<Integer> {

    /**
     * Compared only with 1; any other value keeps the layout's default button text.
     */
    private int type;// 1是收藏界面
    private OnItemClickListener listener;

    public QuestionTypeAdapter(@NotNull Context mContext, @NotNull ArrayList<Integer> mDataList, int item, int type) {
        super(mContext, mDataList, item);
        this.type = type;
    }


    @Override
    public void convert(@NotNull CommonViewHolder holder, Integer item, int position) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvTotal = holder.getView(R.id.tvTotal);
        // For example, an item of 35 shows 共计35道.
        tvTotal.setText("共计" + item + "道");
        // Positions beyond 3 set no title, so such a row keeps the layout's text or whatever a
        // recycled row last held.
        switch (position) {
            case 0:
                tvTitle.setText("历年真题");
                break;
            case 1:
                tvTitle.setText("章节练习");
                break;
            case 2:
                tvTitle.setText("智能组卷");
                break;
            case 3:
                tvTitle.setText("考点练习");
                break;
        }

        holder.getView(R.id.tvSee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state argument is always 0 here and pos is the category index. Precondition:
                // a listener is set before any tap, since it is called without a null check.
                listener.onItemClick(position, 0);
            }
        });

        if (type == 1) {
            holder.setText(R.id.tvSee, "查看收藏");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, int state);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
