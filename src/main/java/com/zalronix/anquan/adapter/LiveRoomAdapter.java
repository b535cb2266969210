/*
 * Binds course package records to rows of name and price and forwards taps as positions, leaving
 * the owner to look the package up in its own list. Positions are read when tapped, so they follow
 * inserts and removals made after binding.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;

import java.util.List;

/**
 * Course package rows of the paged course list: title and price. A tap reports the row's position.
 */
public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.RoomHolder> {
    private Context context;
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<APIKeChengAllListBean> packages;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public LiveRoomAdapter(Context context, List<APIKeChengAllListBean> packages) {
        this.context = context;
        this.packages = packages;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_curriculum_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RoomHolder holder, int position) {
        APIKeChengAllListBean bean = packages.get(position);
        // Type name and package name are joined with no separator; a null part prints as "null".
        holder.title.setText(bean.getPackageTypeName() + bean.getPackageName());
        // The price is shown as returned, after a yuan sign; a price of 199 reads ¥199.
        holder.price.setText("¥" + bean.getPackagePrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION comes back for a row that is being removed or not yet laid out, and
                // such taps are dropped.
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;

        RoomHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_curriculum_package_title);
            price = itemView.findViewById(R.id.tv_curriculum_package_price);
        }
    }
}
