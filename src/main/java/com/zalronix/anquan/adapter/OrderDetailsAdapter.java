/*
 * Shows an order's targets (name and price). The list is capped at five rows unless the expanded
 * flag is set. getItemCount alone applies the cap, and bindItem reads straight from the list by
 * position.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYOrderDetails;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter {
    private List<ZYOrderDetails.DataBean.TargetListBean> targets;
    private Context context;
    private boolean expanded;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ClassViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public OrderDetailsAdapter(Context context, List<ZYOrderDetails.DataBean.TargetListBean> targets) {
        this.context = context;
        this.targets = targets;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Changing the flag notifies nothing. The caller must refresh the adapter afterwards, for
     * example with notifyDataSetChanged, for the new row count to take effect.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ClassViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_details_class, null);
        return new ClassViewHolder(view);
    }

    public void bindItem(ClassViewHolder holder, int position) {
        //绑定子级科目等相关信息
        holder.priceText.setText("" + targets.get(position).getPrice());
        holder.nameText.setText(targets.get(position).getTargetName());
    }

    @Override
    public int getItemCount() {
        // The five-row cap applies only while collapsed. For example, 8 targets give 5 rows
        // collapsed and 8 expanded, while 3 targets give 3 either way.
        if (!expanded && targets.size() > 5) {
            return 5;
        }
        return targets.size();
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;

        public ClassViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.item_order_class_name);
            priceText = view.findViewById(R.id.item_order_class_price);
        }
    }
}
