/*
 * Lists a user's orders by name and cash. The state string given at construction chooses how every
 * row behaves. With "1", tapping the row opens ZYOrderCompleteDetailsActivity. With "0", a visible
 * action button opens ZYOrderDetailsActivity for a result with request code 1000. With any other
 * value, only name and cash are set. Both screens receive the order id and a "True"/"False" State
 * extra.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYOrderCompleteDetailsActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.httpbean.ZYMyOrder;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter {
    private String state;
    private final List<ZYMyOrder.DataBean.OrderBean> orders;
    private Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * state must not be null, since bindItem calls equals on it for every row. It is fixed for the
     * adapter's whole life, so one adapter serves one order tab.
     */
    public MyOrderAdapter(Activity activity, List<ZYMyOrder.DataBean.OrderBean> orders, String state) {
        this.activity = activity;
        this.orders = orders;
        this.state = state;
    }

    public MyOrderViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_order, parent, false);
        return new MyOrderViewHolder(view);
    }

    public void bindItem(MyOrderViewHolder holder, final int position) {
        holder.nameText.setText(orders.get(position).getPackageName());
        holder.cashText.setText(orders.get(position).getCash());
        // The "1" branch hides the action button and puts the click on the whole item layout, so a
        // completed order opens its details from anywhere on the row.
        if (state.equals("1")) {
            holder.statusText.setText("");
            holder.actionButton.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ZYOrderCompleteDetailsActivity.class);
                    intent.putExtra("OrderId", orders.get(position).getOrderId());//订单编号传值
                    intent.putExtra("State", "True");
                    activity.startActivity(intent);
                }
            });
            holder.hintText.setText("");
        }
        // The two ifs are separate, but they test different values, so at most one runs per row.
        if (state.equals("0")) {
            holder.statusText.setText("");
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ZYOrderDetailsActivity.class);
                    intent.putExtra("OrderId", orders.get(position).getOrderId());//订单编号传值
                    intent.putExtra("State", "False");
                    // startActivityForResult sends the details screen's result to the hosting
                    // activity's onActivityResult under request code 1000. That screen is where a
                    // change made there gets reported back.
                    activity.startActivityForResult(intent, 1000);
                }
            });
            holder.hintText.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an id follows a slot rather than an order if the list is
        // reordered.
        return i;
    }

    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statusText;
        TextView cashText;
        Button actionButton;
        LinearLayout itemLayout;
        TextView hintText;

        public MyOrderViewHolder(View view) {
            super(view);
        }
    }
}
