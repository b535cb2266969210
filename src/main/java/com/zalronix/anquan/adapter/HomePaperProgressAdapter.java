/*
 * Binds one row per top-level chapter in the home-page progress list. Each row shows the chapter
 * title, the done count, the total after a slash, and a progress bar whose maximum is that
 * chapter's total. For example, 12 done of 40 shows "12" and "/40", with the bar at 12 of 40.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo;

import java.util.ArrayList;

/**
 * 首页章节做题进度adapter
 */

public class HomePaperProgressAdapter extends BaseListAdapter<HomePaperFirstInfo> {

    public HomePaperProgressAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<HomePaperFirstInfo> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, HomePaperFirstInfo homePaperFirstInfo, int i) {

        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvNowRecord = (TextView) holder.getView(R.id.tvNowRecord);
        TextView tvTotalRecord = (TextView) holder.getView(R.id.tvTotalRecord);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressHome);
        ImageView ivContinue = (ImageView) holder.getView(R.id.ivContinue);
        TextView tvContinue = (TextView) holder.getView(R.id.tvContinue);

        tvTitle.setText(homePaperFirstInfo.getBigZhangJieName());
        tvNowRecord.setText(String.valueOf(homePaperFirstInfo.getBigYiZuoCount()));
        tvTotalRecord.setText("/" + homePaperFirstInfo.getBigZongCount());
        // The maximum is set before the progress, so the done count is clamped against this
        // chapter's total and not against whatever maximum the bar held before.
        progressBar.setMax(homePaperFirstInfo.getBigZongCount());
        progressBar.setProgress(homePaperFirstInfo.getBigYiZuoCount());

    }
}
