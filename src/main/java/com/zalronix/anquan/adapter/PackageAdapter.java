/*
 * Shows purchased packages as a plain list, writing only each package name into the row's title
 * view. No other bean field is displayed, and rows get no click handling here.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.ZYOrderDetails;

import java.util.ArrayList;

/**
 * 已购商品
 */

public class PackageAdapter extends BaseListAdapter<ZYOrderDetails.DataBean> {

    public PackageAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<ZYOrderDetails.DataBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, ZYOrderDetails.DataBean dataBean, int position) {
        holder.setText(R.id.tvTitle, dataBean.getPackageName());
    }
}
