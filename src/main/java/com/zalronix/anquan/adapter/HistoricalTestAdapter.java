/*
 * Lists past test records in RecyclerView rows. Each row shows the paper name, exam time, total
 * and correct counts and a completion state. Taps and long presses pass the row position and the
 * whole record list to a HistoricalTestClickListener. The list comes from the ZYHistoricalTest
 * given to the constructor, and a null list yields zero rows. Both handlers call the listener
 * directly, so setListener must be called before rows can be tapped.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;

import java.util.List;

/**
 * HistoricalTestAdapter
 */

public class HistoricalTestAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ZYHistoricalTest.DataBean> tests;
    private HistoricalTestClickListener listener;

    public HistoricalTestAdapter(Activity activity,ZYHistoricalTest zyHistoricalTest){
        context = activity;
        // The bean's list is used directly, so the listener receives the same list object this
        // adapter displays.
        tests = zyHistoricalTest.getData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateTestHolder(parent,viewType);
    }

    public HistoricalTestViewHolder inflateTestHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_historical_test,parent,false);
        HistoricalTestViewHolder holder = new HistoricalTestViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTest((HistoricalTestViewHolder)holder, position);
    }

    public void bindTest(final HistoricalTestViewHolder holder, int position){
        ZYHistoricalTest.DataBean dataBean = tests.get(position);
        holder.titleText.setText(dataBean.getPaperName());
        holder.timeText.setText(dataBean.getExamTime());
        // Completion comes from getIsBaoCun, compared as a string. "0" shows "已完成" in gray with
        // the record's correct count. "1" shows "未完成" in white with a fixed zero count and marks
        // the view selected. Any other value changes neither view, so a recycled row keeps what it
        // showed before.
        if (dataBean.getIsBaoCun().equals("0")){
            holder.completeText.setText("已完成");
            holder.completeText.setTextColor(context.getResources().getColor(R.color.text_gray_6));
            holder.rightText.setText("做对" + dataBean.getReallyNum() + "道");
            holder.completeText.setSelected(false);
        } else if (dataBean.getIsBaoCun().equals("1")) {
            holder.completeText.setText("未完成");
            holder.completeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.rightText.setText("做对0道");
            holder.completeText.setSelected(true);
        }
        // For example, a total of 20 gives "共20道".
        holder.totalText.setText("共" + dataBean.getAllNum() + "道");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time, not the position
                // captured at bind time. This stays correct after items are inserted or removed.
                listener.onTestClick(holder.getAdapterPosition(),tests);
            }
        });
        // 长按删除这条做题记录
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                listener.onTestLongClick(holder.getAdapterPosition(), tests);
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return tests == null ? 0 : tests.size();
    }

    public void setListener(HistoricalTestClickListener listener){
        this.listener = listener;
    }

    /**
     * Both callbacks get the tapped position and the full list, so the receiver looks up the item
     * itself.
     */
    public interface HistoricalTestClickListener{
        void onTestClick(int position, List<ZYHistoricalTest.DataBean> dataBeanList);

        void onTestLongClick(int position, List<ZYHistoricalTest.DataBean> dataBeanList);
    }

    public class HistoricalTestViewHolder extends RecyclerView.ViewHolder{

        TextView titleText;
        TextView timeText;
        TextView totalText;
        TextView rightText;
        TextView completeText;

        public HistoricalTestViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView)itemView.findViewById(R.id.item_historical_test_title);
            timeText = (TextView)itemView.findViewById(R.id.item_historical_test_time);
            totalText = (TextView)itemView.findViewById(R.id.item_historical_test_total);
            rightText = (TextView)itemView.findViewById(R.id.item_historical_test_right);
            completeText = (TextView)itemView.findViewById(R.id.item_historical_test_complete);
        }
    }
}
