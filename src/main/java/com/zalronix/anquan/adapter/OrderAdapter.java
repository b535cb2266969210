/*
 * Binds sub-order rows of the order list and offers one click hook. Each row shows the name, order
 * id, service end date and course type, and tags refund or change orders by type code. The detail
 * link appears only when the process field is exactly "1", and clicks on it go to whatever
 * listener is set at click time.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.MyOrderNewBean;

import java.util.ArrayList;

/**
 * 我的订单列表
 */

public class OrderAdapter extends BaseListAdapter<MyOrderNewBean.ResultDataBean.SubOrderListBean> {

    /**
     * Read when the link is clicked, not when the row is bound. setListener may therefore be
     * called before or after the list is shown, and while it is null, clicks do nothing.
     */
    private OnOrderClickListener listener;

    public OrderAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<MyOrderNewBean.ResultDataBean.SubOrderListBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull CommonViewHolder holder, final MyOrderNewBean.ResultDataBean.SubOrderListBean order, int position) {
        holder.setText(R.id.tvOrderTitle, order.getResourceName());
        holder.setText(R.id.tvOrderNumTitle, "订单号：" + order.getOrderRelationId());
        holder.setText(R.id.tvOrderTime, "服务截止时间：" + order.getLongServiceLimitDate());
        View tvDetail = holder.getView(R.id.tvLookDetail);
        holder.setText(R.id.tvCourseType, order.getCourseTypeName());
        TextView tvOrderType = (TextView) holder.getView(R.id.tvOrderType);
        TextView tvFirstOrderNum = (TextView) holder.getView(R.id.tvFirstOrderNumTitle);
        //类型 2、退费单；3、4、改课单
        if ("2".equals(order.getOrderType())) {
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("退费单");
        } else if ("4".equals(order.getOrderType()) || "3".equals(order.getOrderType())) {
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("改课单");
        } else {
            tvOrderType.setVisibility(View.GONE);
        }
        // A null or empty process hides the link, and so does any value other than "1".
        if (TextUtils.isEmpty(order.getProcess())) {
            tvDetail.setVisibility(View.GONE);
        } else {
            if ("1".equals(order.getProcess())) {
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                tvDetail.setVisibility(View.GONE);
            }

        }
        // A new click listener is attached on every bind and captures this row's order, so a click
        // reports the item the row is currently showing.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(order);
                }
            }
        });
    }

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(MyOrderNewBean.ResultDataBean.SubOrderListBean subOrderListBean);
    }
}
