/*
 * Binds each wrong-question paper to a row of title, count and two tap targets, and hands taps to
 * one listener set by the owner. Both tap handlers call the same listener method and differ only
 * in the clearIndex they pass, so the receiver needs no per-button callback. The listener gets the
 * whole backing list with the position and looks the paper up itself.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYErrorSubject;

import java.util.List;

/**
 * 错题本：每张试卷一行，显示错题数；“查看错题”传clearIndex 0，“重做错题”传1
 */
public class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ErrorViewHolder> {

    private Activity activity;
    private List<ZYErrorSubject.DataBean> items;
    /**
     * Read when a tap happens, not when the row is bound, so setting or replacing it after rows
     * exist still takes effect.
     */
    private ErrorAdapterListener listener;

    public ErrorAdapter(Activity activity, List<ZYErrorSubject.DataBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setListener(ErrorAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ErrorViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_error_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(final ErrorViewHolder holder, int position) {
        ZYErrorSubject.DataBean bean = items.get(position);
        holder.titleText.setText(bean.getPaperName());
        // A paper whose subject list is null counts as zero, so the text reads 错题0道 instead of
        // throwing; three subjects give 错题3道.
        holder.countText.setText("错题" + (bean.getSbjList() == null ? 0 : bean.getSbjList().size()) + "道");
        holder.reviewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it matches the current list even if
                    // rows moved after binding.
                    listener.onItemClick(holder.getAdapterPosition(), v.getId(), 0, items);
                }
            }
        });
        holder.redoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), v.getId(), 1, items);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public interface ErrorAdapterListener {
        void onItemClick(int position, int viewId, int clearIndex, List<ZYErrorSubject.DataBean> data);
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView countText;
        TextView reviewText;
        TextView redoText;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_error_title);
            countText = (TextView) itemView.findViewById(R.id.item_error_count);
            reviewText = (TextView) itemView.findViewById(R.id.item_error_review);
            redoText = (TextView) itemView.findViewById(R.id.item_error_redo);
        }
    }
}
