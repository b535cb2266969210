/*
 * Lists chapter entries in RecyclerView rows and reports a tapped row's position to a
 * ZhangJieClickListener. Each row has a name, a done/total text and a progress bar, plus top and
 * bottom line views hidden at the list ends. Counts arrive as strings and are parsed to ints for
 * the bar. The list given to the constructor must be non-null, because getItemCount reads its size
 * directly.
 */
package com.zalronix.anquan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;

import java.util.List;

/**
 * ZhangJie Exam Adapter
 */

public class ZhangJieExamAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ZYZhangJieExamListBean.DataBean> zhangJies;
    public ZhangJieClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateZhangJieHolder(parent, viewType);
    }

    public ZhangJieExamAdapter(Context context, List<ZYZhangJieExamListBean.DataBean> dataBeans) {
        this.context = context;
        this.zhangJies = dataBeans;
    }

    @NonNull
    public ZhangJieViewHolder inflateZhangJieHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params of the row layout are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_smallzhangjie_examlist, null);
        ZhangJieViewHolder holder = new ZhangJieViewHolder(view);
        return holder;
    }

    public void bindZhangJie(@NonNull ZhangJieViewHolder holder, int position) {
        holder.nameText.setText(zhangJies.get(position).getBigZhangJieName());
        // For example, done "3" and total "10" show "3/10" and set the bar to max 10, progress 3.
        holder.progressText.setText(zhangJies.get(position).getBigYiZuoCount() + "/" + zhangJies.get(position).getBigZongCount());
        // Integer.parseInt throws NumberFormatException for any count that is not a plain integer,
        // including empty text.
        holder.progressBar.setMax(Integer.parseInt(zhangJies.get(position).getBigZongCount()));
        holder.progressBar.setProgress(Integer.parseInt(zhangJies.get(position).getBigYiZuoCount()));
        // The first row hides its top line and the last row its bottom line, so a single-row list
        // hides both. Both lines are set on every bind so recycled rows get the right visibility.
        holder.topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.bottomLine.setVisibility(position == zhangJies.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is reported, and the listener looks up the entry itself.
                // Taps are ignored until a listener is set.
                if (listener != null) {
                    listener.onZhangJieClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindZhangJie((ZhangJieViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list must never be null.
        return zhangJies.size();
    }

    public void setListener(ZhangJieClickListener listener) {
        this.listener = listener;
    }

    public interface ZhangJieClickListener {
        void onZhangJieClick(int position);
    }

    class ZhangJieViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView progressText;
        ProgressBar progressBar;
        TextView topLine;
        TextView bottomLine;

        @SuppressLint("CutPasteId")
        public ZhangJieViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_zhangjie_name);
            progressText = (TextView) itemView.findViewById(R.id.item_zhangjie_progress_textview);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_zhangjie_progressbar);
            topLine = (TextView) itemView.findViewById(R.id.item_zhangjieTop_line);
            bottomLine = (TextView) itemView.findViewById(R.id.item_zhangjieBottom_line);

        }
    }
}
