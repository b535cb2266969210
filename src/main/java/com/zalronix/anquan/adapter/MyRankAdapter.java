/*
 * Lays out mock-exam rankings as a zigzag. Even positions fill the left block and hide the right
 * one; odd positions do the reverse. Each block shows the paper name and its site-wide rank, and a
 * top spacer is hidden only on the first row.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.MyModeRankBean;

import java.util.ArrayList;

/**
 * 我的模考排名
 */
public class MyRankAdapter extends BaseListAdapter<MyModeRankBean.DataBean.OrderBean> {

    public MyRankAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<MyModeRankBean.DataBean.OrderBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, MyModeRankBean.DataBean.OrderBean orderBean, int position) {

        View viewTop = holder.getView(R.id.viewTop);
        LinearLayout llLeft = holder.getView(R.id.llLeft);
        LinearLayout llRight = holder.getView(R.id.llRight);

        // Hiding the spacer on row 0 keeps the first card flush with the top of the list, while
        // every later row gets the gap.
        if (position == 0) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        // For example, position 3 is odd, so its name and rank go into the right-side views and
        // the left block is gone.
        if (position % 2 == 0) {
            holder.setText(R.id.tvMyRankTitle, orderBean.getPaperName());
            holder.setText(R.id.tvMyRank, "全站第" + orderBean.getMinCi() + "名");
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tvMyRankTitleRight, orderBean.getPaperName());
            holder.setText(R.id.tvMyRankRight, "全站第" + orderBean.getMinCi() + "名");
            llRight.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
        }

    }
}
