/*
 * List adapter for a ranking table that shows, for each entry, its rank number, avatar, accuracy
 * percentage, date text and question count.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class AllModeRankAdapter extends BaseListAdapter<AllModeRankBean.DataBean.OrderBean> {

    public AllModeRankAdapter(@NotNull Context context, @NotNull ArrayList<AllModeRankBean.DataBean.OrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(@NotNull CommonViewHolder viewHolder, AllModeRankBean.DataBean.OrderBean orderBean, int position) {
        // this list starts at rank 4
        viewHolder.setText(R.id.tvRank, "" + (position + 4));

        ImageView ivUserHead = viewHolder.getView(R.id.ivUserHead);
        // CommonUtils.loadAvatarWithDefault loads the entry's image URL into the avatar view.
        CommonUtils.loadAvatarWithDefault(context, ivUserHead, orderBean.getImg());

        // The accuracy value is shown as is with a "%" appended, e.g. 85 becomes "85%".
        viewHolder.setText(R.id.tvCorrect, orderBean.getAccuracy() + "%");

        viewHolder.setText(R.id.tvYear, orderBean.getXueYuanDate());

        // The count gets the "道题" suffix, e.g. 12 becomes "12道题".
        viewHolder.setText(R.id.tvSubjectCount, orderBean.getCount() + "道题");
    }
}
