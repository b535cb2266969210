/*
 * Lists mock-contest papers with title, exam time and one action button whose meaning depends on
 * the paper's sign-up state. For a signed-up paper a tap first opens the answering screen itself
 * and then still reports flag 1 to the listener. Otherwise it only reports flag 2 and leaves
 * sign-up to the owner. The exam launch reads the paper id and name and adds a fixed set of
 * extras.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;

import java.util.List;

/**
 * 模考大赛试卷列表。未报名的按钮是“报名”（flag 2，交给页面报名）；已报名的是“开始考试”
 * （flag 1），直接以考试模式打开做题页
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {

    private List<ZYDryCompeBeanExanListBean.DataBean> items;
    private Context context;
    private OnItemActionListener listener;

    public ExamListAdapter(List<ZYDryCompeBeanExanListBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ExamViewHolder holder, int position) {
        final ZYDryCompeBeanExanListBean.DataBean bean = items.get(position);
        holder.titleText.setText(bean.getPaperName());
        holder.timeText.setText(bean.getKaoShiShiJian());
        // Only the exact string "1" counts as signed up; null, "0" or any other value gives the
        // sign-up button.
        final boolean signedUp = "1".equals(bean.getIsBaoMing());
        holder.actionText.setText(signedUp ? R.string.answer_start_exam : R.string.answer_sign_up);
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state was captured at bind time, so a row keeps its button meaning until the
                // owner changes the data and the row is bound again.
                int flag = signedUp ? 1 : 2;
                if (signedUp) {
                    startExam(bean);
                }
                // For signed-up papers this runs after startExam, so the listener sees flag 1 once
                // the exam screen has already been requested.
                if (listener != null) {
                    listener.onItemAction(bean, holder.getAdapterPosition(), flag);
                }
            }
        });
    }

    private void startExam(ZYDryCompeBeanExanListBean.DataBean bean) {
        Intent intent = new Intent(context, ZYDatiActivity.class);
        // The paper id must be a decimal integer string, since parseInt throws
        // NumberFormatException on anything else, including null.
        intent.putExtra("key_paper_id", Integer.parseInt(bean.getPaperId()));
        intent.putExtra("key_paper_name", bean.getPaperName());
        intent.putExtra("key_paper_type", 4);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_redo", 1);
        intent.putExtra("activity_type", context.getString(R.string.answer_mock));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public interface OnItemActionListener {
        void onItemAction(ZYDryCompeBeanExanListBean.DataBean model, int position, int flag);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView actionText;

        public ExamViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_exam_title);
            timeText = (TextView) itemView.findViewById(R.id.item_exam_time);
            actionText = (TextView) itemView.findViewById(R.id.item_exam_action);
        }
    }
}
