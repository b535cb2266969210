package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.PlaySubjectBean;

import java.util.ArrayList;

/**
 * Each row shows only the entry's paper name.
 */
public class PlaySubjectAdapter extends BaseListAdapter<PlaySubjectBean.ResultDataBean> {

    public PlaySubjectAdapter(@org.b.a.d_2 Context context, @org.b.a.d_2 ArrayList<PlaySubjectBean.ResultDataBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.b.a.d_2 CommonViewHolder holder, PlaySubjectBean.ResultDataBean subjectBean, int position) {
        holder.setText(R.id.tvTitle, subjectBean.getPaperName());
    }
}
