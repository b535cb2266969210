/*
 * Lists playable subjects by writing each result's paper name into the row title. No other bean
 * field is shown, and rows get no click handling in this adapter.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.PlaySubjectBean;

import java.util.ArrayList;

public class PlaySubjectAdapter extends BaseListAdapter<PlaySubjectBean.ResultDataBean> {

    public PlaySubjectAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<PlaySubjectBean.ResultDataBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, PlaySubjectBean.ResultDataBean subjectBean, int position) {
        holder.setText(R.id.tvTitle, subjectBean.getPaperName());
    }
}
