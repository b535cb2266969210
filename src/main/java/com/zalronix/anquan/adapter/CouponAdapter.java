/*
 * Binds coupon rows for a list in which every row shares one usage state, given once to the
 * constructor rather than read from each item. Each row shows the threshold text and discount
 * amount when they are present, and an expiry date cut at the first space. A background and state
 * label are chosen from that shared status.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 优惠券列表
 */

public class CouponAdapter extends BaseListAdapter<YouHuiQBean.DataBean.YouHuiQData> {
    /**
     * Shared by every row. 0 selects the unused look; 1 and all other values take the greyed
     * branch, where 1 is labelled used and anything else expired.
     */
    private int status;//0未使用，1已使用，其他已过期

    public CouponAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<YouHuiQBean.DataBean.YouHuiQData> mList, int mLayoutId, int status) {
        super(context, mList, mLayoutId);
        this.status = status;
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, YouHuiQBean.DataBean.YouHuiQData data, int position) {


        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        TextView tvMoney = (TextView) holder.getView(R.id.tvMoney);
        TextView tvFullMoney = (TextView) holder.getView(R.id.tvFullMoney);
        TextView tvState = (TextView) holder.getView(R.id.tvState);
        TextView tvDate = (TextView) holder.getView(R.id.tvDate);

        // Each text is set only when its bean field is non-empty; otherwise the view is left
        // untouched by this method.
        if (CommonUtils.isStringNotEmpty(data.getManKeYong())) {
            tvFullMoney.setText(String.format(context.getString(R.string.fullMoney), data.getManKeYong()));
        }
        if (CommonUtils.isStringNotEmpty(data.getJian())) {
            tvMoney.setText(data.getJian());
        }

        if (CommonUtils.isStringNotEmpty(data.getYouXiaoQi())) {
            try {
                // Keeps only the part before the first space, so a value like "day time" shows as
                // "day". A value with no space is shown whole.
                String[] time = data.getYouXiaoQi().split(" ");
                tvDate.setText("有效期至" + time[0]);
            } catch (Exception ignored) {
            }
        }
        // Only status 0 keeps the layout's own text colours. Every other status recolours the
        // amounts and the state label and swaps in the used-coupon background.
        if (status == 0) {
            rl.setBackgroundResource(R.drawable.bg_yhq_unuse);
        } else {
            tvMoney.setTextColor(Color.parseColor("#B3B3B3"));
            tvFullMoney.setTextColor(Color.parseColor("#B3B3B3"));
            rl.setBackgroundResource(R.drawable.bg_yhq_use);
            tvState.setTextColor(Color.parseColor("#BFBFBF"));
            if (status == 1) {
                tvState.setText("已使用");
            } else {
                tvState.setText("已过期");
            }
        }
    }
}
