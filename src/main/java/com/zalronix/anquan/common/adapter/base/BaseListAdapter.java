package com.zalronix.anquan.common.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list with one row layout. Subclasses fill a row in convert. The list
 * is held, not copied, so callers change it in place and call notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;
    protected Context mContext;
    protected List<T> list;
    protected int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.mContext = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonViewHolder holder, int position) {
        convert(holder, list.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because rows move when the list changes.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(list.get(pos), pos);
                }
            }
        });
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
